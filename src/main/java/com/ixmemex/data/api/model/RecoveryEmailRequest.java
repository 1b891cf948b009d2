/*
 * Carries the backup email address to set for the account, as one string field.
 */
package com.ixmemex.data.api.model;

public class RecoveryEmailRequest {
    public String email;

    public RecoveryEmailRequest() {
    }

    public RecoveryEmailRequest(String email) {
        this.email = email;
    }
}
