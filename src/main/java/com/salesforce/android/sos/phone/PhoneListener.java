/*
 * Tracks the device's call state through an Android telephony listener and republishes each change
 * on an EventBus as a PhoneEvent. setup registers with TelephonyManager and seeds the cached
 * state. onCallStateChanged compares each report against that cache and posts only real changes.
 * teardown unregisters and drops the context and bus. mContext and mBus must be injected before
 * setup, and isOnCall answers from the cache rather than querying the phone again.
 */
package com.salesforce.android.sos.phone;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.salesforce.android.sos.component.Component;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * Listening to phone state changes
 */
public class PhoneListener extends PhoneStateListener implements Component, PhoneState {

    /** Phone Listener logger. */
    public static final a log = c.b(PhoneListener.class);
    /**
     * Last call state seen; it stays 0, the value of CALL_STATE_IDLE, until setup overwrites it.
     */
    public int mCurrentState;

    public EventBus mBus;
    public Context mContext;

    @Override
    public void onCallStateChanged(final int state, final String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Repeated reports are dropped: going from idle to ringing posts one PhoneEvent, and a
        // second ringing report posts nothing.
        if (state != mCurrentState) {
            ((b) log).b(1, "Changing phone state to {} ", new Object[]{state});
            mCurrentState = state;
            mBus.post(new PhoneEvent(mCurrentState));
        }
    }

    @Override
    public void setup() {
        final TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(this, LISTEN_CALL_STATE);
        // Seeding from getCallState means a later report of the state already in effect posts no
        // event.
        mCurrentState = manager.getCallState();
        ((b) log).a(1, "PhoneListener listening");
    }

    @Override
    public void teardown() {
        ((b) log).a(1, "PhoneListener disconnected");
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // Runs before mContext is cleared because the TelephonyManager lookup needs the context.
        manager.listen(this, LISTEN_NONE);
        mContext = null;
        mBus = null;
    }

    @Override
    public boolean isOnCall() {
        // True for both ringing and off-hook, since any non-idle state counts.
        return mCurrentState != TelephonyManager.CALL_STATE_IDLE;
    }
}
