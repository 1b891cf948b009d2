package com.ixmemex.data.api.model;

/**
 * A send-money transfer as the app asks for it: the recipient's number, the account type
 * ("wallet" or "smart_money"), the amount as a decimal string, the message and, once the SMS code
 * was asked for, its otpId and the code.
 */
public class SendMoneyRequest {
    public String recipient;
    public String accountType;
    public String amount;
    public String message;
    public String otpId;
    public String code;
}
