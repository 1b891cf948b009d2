/*
 * Sends the new mobile number with a requestId, the same kind of id that
 * MobileNumberChangeResponse returns for an opened change.
 */
package com.ixmemex.data.api.model;

public class MobileNumberChangeRequest {
    public String requestId;
    public String mobileNumber;

    public MobileNumberChangeRequest() {
    }

    public MobileNumberChangeRequest(String requestId, String mobileNumber) {
        this.requestId = requestId;
        this.mobileNumber = mobileNumber;
    }
}
