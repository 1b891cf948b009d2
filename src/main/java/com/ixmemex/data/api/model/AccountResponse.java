package com.ixmemex.data.api.model;

public class AccountResponse {
    public String mobileNumber;
    public String firstName;
    public String lastName;
    /** Decimal string, e.g. "1500.00". */
    public String balance;
}
