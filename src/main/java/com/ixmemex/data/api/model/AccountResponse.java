package com.ixmemex.data.api.model;

public class AccountResponse {
    public String mobileNumber;
    public String firstName;
    public String lastName;
    /** Decimal string, e.g. "1500.00". */
    public String balance;
    /** ISO code of the balance's currency, e.g. "PHP"; only GET v1/account gives it. */
    public String currency;
    /** Whether the account passed the identity check; only GET v1/account gives it. */
    public boolean verified;
    /** Which upgrade the account goes through: "v2" is the eKYC flow, anything else the plus upgrade. */
    public String upgradeFlowVersion;
    /** The loan the account is pre-approved for, or null; only GET v1/account gives it. */
    public LoanOffer loanOffer;
    /** "agent" for a negosyo (agent) account, which the app opens on the agent dashboard; only the login gives it. */
    public String accountType;

    public static class LoanOffer {
        public String productKey;
        /** Decimal string, in the balance's currency. */
        public String maxAmount;
    }
}
