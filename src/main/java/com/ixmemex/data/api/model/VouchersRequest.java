package com.ixmemex.data.api.model;

/** A page of the signed-in account's vouchers of one status ("all", "available", "used"); pages count from 1. */
public class VouchersRequest {
    public String status;
    public int page;
    public int size;

    public VouchersRequest() {
    }

    public VouchersRequest(String status, int page, int size) {
        this.status = status;
        this.page = page;
        this.size = size;
    }
}
