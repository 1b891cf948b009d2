package com.ixmemex.data.api.model;

/** The transfer as filed, or the otpId of the SMS code the backend waits for before sending it. */
public class BankTransferV2Response extends BankTransferResponse {

    public String otpId;
}
