package com.salesforce.android.sos.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Monitors the connection strength during a session.
 */
public interface SosConnectionListener {
    /** Default value. Indicates that the device platform does not support signal strength API. */
    int STRENGTH_UNKNOWN = 0;
    /** Connection speed is adequate. No attempt should be made to change the amount of data sent. */
    int STRENGTH_SUFFICIENT = 1;
    /** Connection speed is inadequate. An attempt should be made to reduce the amount of data sent. */
    int STRENGTH_POOR = 2;

    @IntDef({STRENGTH_UNKNOWN, STRENGTH_SUFFICIENT, STRENGTH_POOR})
    @Retention(RetentionPolicy.SOURCE)
    @interface Strength {}

    /**
     * On connection strength change
     * @param strength The new strength
     */
    void onConnectionStrengthChange(@Strength int strength);
}
