/*
 * Asks for the SMS code again, naming it by the otpId an OtpResponse returned.
 */
package com.ixmemex.data.api.model;

public class ResendOtpRequest {
    public String otpId;

    public ResendOtpRequest() {
    }

    public ResendOtpRequest(String otpId) {
        this.otpId = otpId;
    }
}
