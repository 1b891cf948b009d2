package com.ixmemex.data.api.model;

/** The signed-in account's own invite code. */
public class ReferralCodeResponse {
    public String inviteCode;
}
