package com.salesforce.android.sos.logging.event;

import android.telephony.TelephonyManager;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tracks whether or not a phone call has interrupted an SOS session.
 *
 */
@a(groupId = "phoneCallEvents")
public class PhoneCallEvent extends b {

    /**
     * A call ended event.
     */
    public static final int ENDED = 0;

    /**
     * An incoming call event. Should be used when the phone is ringing.
     */
    public static final int RINGING = TelephonyManager.CALL_STATE_RINGING;

    /**
     * An ongoing call event. Should be used when the phone is off the hook.
     */
    public static final int STARTED = TelephonyManager.CALL_STATE_OFFHOOK;

    /**
     * One of our states: State.Started, State.Ended, State.Ringing
     */
    @IntDef(
            {
                    ENDED,
                    RINGING,
                    STARTED,
            }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }

    @SerializedName("state")
    public final String mState;

    public PhoneCallEvent(String organizationId, @PhoneCallEvent.State int CallState) {
        super("sos", organizationId);
        String state;
        switch (CallState) {
            case PhoneCallEvent.STARTED:
                state = "STARTED";
                break;
            case PhoneCallEvent.RINGING:
                state = "RINGING";
                break;
            case PhoneCallEvent.ENDED:
            default:
                state = "ENDED";
        }

        mState = state;
    }

    public String getState() {
        return mState;
    }
}
