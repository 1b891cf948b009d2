package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.BankTransfer;

/** A transfer of the new bank transfer flow, with the SMS code that confirms it where one was sent. */
public class BankTransferV2Request extends BankTransferRequest {

    public String otpId;
    public String code;

    public BankTransferV2Request(BankTransfer transfer, String otpId, String code) {
        super(transfer, false);
        this.otpId = otpId;
        this.code = code;
    }
}
