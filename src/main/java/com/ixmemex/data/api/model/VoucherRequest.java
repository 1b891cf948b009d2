package com.ixmemex.data.api.model;

/** Names one of the signed-in account's vouchers. */
public class VoucherRequest {
    public int voucherId;

    public VoucherRequest() {
    }

    public VoucherRequest(int voucherId) {
        this.voucherId = voucherId;
    }
}
