package com.ixmemex.data.api.model;

/** A code was sent by SMS; verify it with this otpId. mobileNumber is only set by login. */
public class OtpResponse {
    public String otpId;
    public String mobileNumber;
}
