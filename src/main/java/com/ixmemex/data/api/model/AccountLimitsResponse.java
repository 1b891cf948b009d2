package com.ixmemex.data.api.model;

import java.util.List;

/**
 * How much the signed-in account may move in each period, and how much of it is used: one list of
 * limits per period ("daily", "monthly"). Sums are decimal strings in the account's currency.
 */
public class AccountLimitsResponse {
    /** "basic" for an account that has not passed the identity check, "upgraded" once it has. */
    public String accountLevel;
    /** Whether upgrading the account would raise these limits. */
    public boolean upgradable;
    public String currency;
    public List<Period> periods;

    public static class Period {
        /** "daily" or "monthly". */
        public String mode;
        /** When the period's usage starts over, as the user reads it. */
        public String refreshNote;
        public List<Limit> limits;
    }

    public static class Limit {
        public String id;
        public String title;
        public String description;
        /** The most the period allows. */
        public String limit;
        /** What the account moved so far in the period. */
        public String used;
        /** What is left: the limit less the usage, never below zero. */
        public String remaining;
    }
}
