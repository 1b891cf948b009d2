package com.ixmemex.data.api.model;

/** A friend's invite code, entered for the signed-in account. */
public class InviteCodeRequest {
    public String inviteCode;

    public InviteCodeRequest() {
    }

    public InviteCodeRequest(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
