package com.ixmemex.data.api.model;

/** The signed-in account as the profile menu shows it. */
public class ProfileResponse {
    public String mobileNumber;
    public String firstName;
    public String lastName;
    /** "basic", "verifying", "needs_action" or "verified". */
    public String accountStatus;
    /** Tagged as a second account of the same person. */
    public boolean duplicate;
    public String inviteCode;
    /** Whether the account already entered a friend's invite code. */
    public boolean inviteCodeEntered;
    /** The account holder opted out of tracking. */
    public boolean optedOut;
}
