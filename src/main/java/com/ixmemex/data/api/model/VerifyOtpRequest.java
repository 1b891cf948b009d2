/*
 * Pairs the code the user typed with the otpId of the OtpResponse that sent it.
 */
package com.ixmemex.data.api.model;

public class VerifyOtpRequest {
    public String otpId;
    public String code;

    public VerifyOtpRequest() {
    }

    public VerifyOtpRequest(String otpId, String code) {
        this.otpId = otpId;
        this.code = code;
    }
}
