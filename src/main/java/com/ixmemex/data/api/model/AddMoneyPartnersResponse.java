package com.ixmemex.data.api.model;

import java.util.List;

/** The ways to add money, in the order the list shows them, and the account's incoming limit. */
public class AddMoneyPartnersResponse {
    public List<Partner> partners;
    /** Whether the account is upgraded: methods marked upgradeRequired are open to it. */
    public boolean upgraded;
    public Limit limit;

    public static class Partner {
        public String id;
        public String name;
        public String type;
        public String category;
        public String icon;
        public String steps;
        public String minAmount;
        public String maxAmount;
        public String note;
        public boolean upgradeRequired;
    }

    /** The account's incoming limit as the list's limit row tells it. */
    public static class Limit {
        public String header;
        public String text;
    }
}
