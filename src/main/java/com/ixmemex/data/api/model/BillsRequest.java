package com.ixmemex.data.api.model;

import java.util.Map;

/**
 * Body of the pay bills calls: which billers (category, query), which biller, and a payment's input or id.
 */
public class BillsRequest {

    public String category;
    public String query;
    public String billerId;
    public String accountNumber;
    public String amount;
    public Map<String, String> fields;
    public String transactionId;
}
