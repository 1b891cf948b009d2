package com.ixmemex.data.api.model;

/** Asks for a cash-in code (or 7-Eleven reference) of {@code amount} at the partner. */
public class CashInRequest {
    public final String partnerId;
    public final String amount;

    public CashInRequest(String partnerId, String amount) {
        this.partnerId = partnerId;
        this.amount = amount;
    }
}
