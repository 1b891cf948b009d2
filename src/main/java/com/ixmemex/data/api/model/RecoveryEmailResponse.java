package com.ixmemex.data.api.model;

/** The backup email of the account, and whether its owner verified it. */
public class RecoveryEmailResponse {
    public String email;
    public boolean verified;
}
