package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.api.SosShareType;

/**
 * Read-only view of the share state. ShareTypeManager changes it only through bus events.
 */
public interface ShareType {

    /**
     * In ShareTypeManager this is null until setup has run.
     */
    SosShareType getCurrentShareType();

    /**
     * Get the initial ShareType that this host begins with.
     *
     * @return Either SosShareType.ScreenSharing, SosShareType.BackFacingCamera, SosShareType.FrontFacingCamera,
     *          depending on multiple factors, including host settings and availability of services.
     */
    SosShareType getInitialShareType();

    /**
     * Get the last ShareType used that is one of the camera options. Null if the user has not
     * selected a camera option.
     * @return Either BackFacingCamera, FrontFacingCamera, or null if no camera has been selected.
     */
    SosShareType getLastUsedCamera();

    /**
     * Returns true if two-way video can be used on this device.
     */
    boolean isCameraAvailable();
}
