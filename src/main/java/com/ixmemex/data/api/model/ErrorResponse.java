package com.ixmemex.data.api.model;

/** The body of a 4xx reply: a machine code (e.g. "invalid_otp") and a message to show the user. */
public class ErrorResponse {
    public String code;
    public String message;
}
