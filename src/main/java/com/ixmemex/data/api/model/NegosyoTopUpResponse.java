package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.Amount;

/** A top-up by code as the backend gives it: looked up (token set) or sent (reference and balance set). */
public class NegosyoTopUpResponse {
    public String token;
    public String reference;
    public String senderName;
    public String senderMobileNumber;
    public String recipientName;
    public String recipientMobileNumber;
    public Amount amount;
    public Amount fee;
    /** The agent's balance after the top-up; only once sent. */
    public Amount balance;
}
