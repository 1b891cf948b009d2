package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.BankTransfer;

/**
 * A transfer to a bank account as POST v1/bank-transfers takes it; {@code checkName} asks the bank
 * to check the recipient's names against the account's holder first.
 */
public class BankTransferRequest {
    public String bankCode;
    public String accountNumber;
    public String firstName;
    public String middleName;
    public String lastName;
    public String recipientMobileNumber;
    public String purpose;
    public String amount;
    public boolean checkName;

    public BankTransferRequest(BankTransfer transfer, boolean checkName) {
        bankCode = transfer.bankCode;
        accountNumber = transfer.accountNumber;
        firstName = transfer.firstName;
        middleName = transfer.middleName;
        lastName = transfer.lastName;
        recipientMobileNumber = transfer.recipientMobileNumber;
        purpose = transfer.purpose;
        amount = transfer.amount;
        this.checkName = checkName;
    }
}
