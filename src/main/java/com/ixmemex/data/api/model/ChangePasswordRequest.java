/*
 * Carries the current and new password of a password change as plain strings; the two-argument
 * constructor sets both at once.
 */
package com.ixmemex.data.api.model;

public class ChangePasswordRequest {
    public String currentPassword;
    public String newPassword;

    public ChangePasswordRequest() {
    }

    public ChangePasswordRequest(String currentPassword, String newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }
}
