package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.Amount;

/** The backend's answers on padala (agent remittances): the sender looked up, the customer's code, the transfer. */
public final class PadalaResponses {

    private PadalaResponses() {
    }

    /** The sender, registered or to register, and the SMS code request sent to the sender's number. */
    public static class CustomerLookup {
        public boolean registered;
        public Customer customer;
        public Verification verification;
    }

    public static class Customer {
        public String id;
        public String firstName;
        public String middleName;
        public String lastName;
        public String mobileNumber;
    }

    public static class Verification {
        public String customerId;
        /** The SMS code request's id. */
        public String verificationCode;
        public String birthDate;
        public String address;
        public String firstName;
        public String lastName;
    }

    /** A customer the agent registered (KYC). */
    public static class Registration {
        public String customerId;
        public String mobileNumber;
        public String birthDate;
        public String firstName;
        public String middleName;
        public String lastName;
    }

    /** The customer's SMS code, accepted; for a claim also the remittance it opens. */
    public static class Code {
        public String code;
        public String referenceNumber;
        public Amount amount;
    }

    public static class OtpRequest {
        public String otpId;
    }

    /** A padala quoted (token set) or sent (reference set). */
    public static class Transfer {
        public String token;
        public String reference;
        public String customerId;
        public String recipientName;
        public String recipientMobileNumber;
        public String accountNumber;
        public Amount amount;
        public Amount fee;
        public Amount commission;
        /** The agent's balance once sent. */
        public Amount balance;
    }
}
