package com.ixmemex.data.api.model;

/** A reply that only tells the user how it went. */
public class MessageResponse {
    public String message;
}
