package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.BankTransfer;

/**
 * The answer to a bank transfer: the transfer as filed (fee, reference, new balance), or, when the
 * recipient's names are not the account holder's, only the bank's message and nothing sent.
 */
public class BankTransferResponse {
    public BankTransfer transfer;
    public String copMessage;
}
