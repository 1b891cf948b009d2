package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.Amount;

import java.util.List;

/** One entry of the account's activity, as the backend sends it; the optional parts may be absent. */
public class ActivityResponse {
    public String id;
    public String type;
    public String code;
    public Description description;
    public String billerId;
    /** The biller paid, for bill payments: what the detail shows and shares. */
    public BillerInfo biller;
    public String status;
    public String recipient;
    public String accountType;
    public String accountNumber;
    public String productName;
    public Amount amount;
    public String fundSource;
    /** ISO-8601 date and time. */
    public String date;
    public List<DynamicField> dynamicFields;
    public String referenceId;
    public String receiptNo;
    public String reason;
    public String message;
    public Amount authorizedAmount;
    /** Taken off the home screen's recent list; the history still has it. */
    public boolean dismissed;
    public String authorizedDate;
    public FeeInfo fee;

    public static class Description {
        public String action;
        public String target;
    }

    public static class BillerInfo {
        public String id;
        public String name;
        public String logo;
    }

    public static class DynamicField {
        public String key;
        public String label;
        public String value;
    }

    public static class FeeInfo {
        public String label;
        public Amount amount;
    }
}
