package com.salesforce.android.sos.api;

/**
 * Told when the session switches between screen sharing and a camera, and when screen sharing is turned on or off.
 */
public interface SosShareTypeListener {

    void onShareTypeChange(SosShareType shareType);

    void onScreenSharingToggled(boolean enabled);
}
