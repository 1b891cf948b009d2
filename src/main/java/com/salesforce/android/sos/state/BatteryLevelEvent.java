/*
 * Carries one int battery reading, which the tracker fills with a rounded percentage.
 */
package com.salesforce.android.sos.state;

public class BatteryLevelEvent {

    public final int mPercentage;

    public BatteryLevelEvent(int percentage) {
        mPercentage = percentage;
    }

    public int getPercentage() {
        return mPercentage;
    }

}
