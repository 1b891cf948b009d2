package com.ixmemex.data.api.model;

/** Asks for one page of a category's partner merchants; a size of 0 asks for all of them. */
public class OnlinePartnersRequest {
    public final String category;
    public final int page;
    public final int size;

    public OnlinePartnersRequest(String category, int page, int size) {
        this.category = category;
        this.page = page;
        this.size = size;
    }
}
