package com.salesforce.android.sos.logging;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.logging.event.TimerEvent;

import java.util.Date;

public class StateTimer {
    public final String mDescription;

    @Nullable
    public Date mStarted;

    @Nullable
    public Date mEnded;

    public StateTimer(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * True if {@link #recordEnd()} has been called.
     */
    public boolean isEnded() {
        return mEnded != null;
    }

    /**
     * Records {@link Date} as end time.
     *
     * @return StateTimer
     */
    public StateTimer recordEnd() {
        mEnded = new Date();
        return this;
    }

    /**
     * Records {@link Date} as a start time.
     *
     * @return StateTimer
     */
    public StateTimer recordStart() {
        mStarted = new Date();
        return this;
    }

    public TimerEvent toLogMessage(String sessionId) {
        return new TimerEvent(sessionId, mDescription, mStarted, mEnded);
    }
}
