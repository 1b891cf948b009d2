package com.ixmemex.data.api.model;

/** Body of the loans calls: the offer's product, and an application's code request and code. */
public class LoanRequest {

    public String productKey;
    public String otpId;
    public String code;
}
