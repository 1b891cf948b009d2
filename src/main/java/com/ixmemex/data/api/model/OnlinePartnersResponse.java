package com.ixmemex.data.api.model;

import java.util.List;

/** A page of the partner merchants of a category, and whether more pages follow. */
public class OnlinePartnersResponse {
    public List<Partner> partners;
    public boolean hasMore;

    public static class Partner {
        public String merchantId;
        public String name;
        public String logo;
        /** The banner behind the logo. */
        public String header;
        /** The merchant's store page, where the user pays. */
        public String url;
    }
}
