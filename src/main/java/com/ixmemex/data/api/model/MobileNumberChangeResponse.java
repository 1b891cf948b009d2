package com.ixmemex.data.api.model;

/** The change of number that the password check opened. */
public class MobileNumberChangeResponse {
    public String requestId;
}
