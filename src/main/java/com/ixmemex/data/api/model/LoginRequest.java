/*
 * Pairs the mobile number and password of a sign-in; both stay null after the no-argument
 * constructor.
 */
package com.ixmemex.data.api.model;

public class LoginRequest {
    public String mobileNumber;
    public String password;

    public LoginRequest() {
    }

    public LoginRequest(String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        this.password = password;
    }
}
