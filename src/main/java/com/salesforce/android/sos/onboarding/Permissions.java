package com.salesforce.android.sos.onboarding;

/**
 * Stable interface for interacting with the current state of permissions, as well as modifying them.
 */
public interface Permissions {

    /**
     * If the provided permission has been explicitly denied.
     * @param permission The permission to check.
     * @return the state of the permission.
     */
    boolean isPermissionExplicitlyDenied(String permission);

    /**
     * If the provided permission has been granted.
     * @param permission The permission to check.
     * @return the state of the permission.
     */
    boolean isPermissionGranted(String permission);

    /**
     * Records that the given permission has been explicitly denied.
     * @param permission The permission to deny.
     */
    void setPermissionDenied(String permission);

    /**
     * If all permissions that should have been granted have been granted.
     * @return the state of all permissions.
     */
    boolean isAllPermissionsGranted();

    /**
     * Notify the user that we were unable to record the desired permissions, and can't continue.
     */
    void showPermissionDeniedAlert();
}
