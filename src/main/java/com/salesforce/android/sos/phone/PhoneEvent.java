package com.salesforce.android.sos.phone;

import android.telephony.TelephonyManager;

/**
 * Describes the current state of the Android phone.
 */
public class PhoneEvent {

    public final int mState;

    /**
     * @param state TelephonyManager#CALL_STATE_#  state
     */
    public PhoneEvent(final int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }

    public boolean isOnCall() {
        return mState != TelephonyManager.CALL_STATE_IDLE;
    }

    public boolean isRinging() {
        return mState == TelephonyManager.CALL_STATE_RINGING;
    }
}
