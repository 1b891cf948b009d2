package com.ixmemex.data.api.model;

/** The account's password, for a change that asks for it again. */
public class PasswordRequest {
    public String password;

    public PasswordRequest() {
    }

    public PasswordRequest(String password) {
        this.password = password;
    }
}
