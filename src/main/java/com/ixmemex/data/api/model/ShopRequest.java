package com.ixmemex.data.api.model;

import java.util.Map;

/**
 * The body of the shop's calls; each call sets the fields it needs (a search its query and page, a
 * payment summary the product and what the user entered, an order its summary's reference) and
 * the others stay out of the JSON.
 */
public class ShopRequest {
    public String query;
    public Integer page;
    public String status;
    public String productId;
    public String referenceNumber;
    public String mobileNumber;
    public String accountNumber;
    public String fundSource;
    public String message;
    public Boolean gift;
    public Map<String, String> fields;
}
