package com.ixmemex.data.api.model;

/** A request of the agent shop: a page of a tab's (or a search's) products, or a sale to price or buy. */
public class NegosyoShopRequest {
    public String category;
    public String productType;
    public String query;
    public Integer page;
    public String productId;
    public String mobileNumber;
    public String accountNumber;
    public String fundSource;
    public String message;
    public Boolean gift;
    public String referenceNumber;
}
