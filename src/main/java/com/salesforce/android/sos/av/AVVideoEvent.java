/*
 * Events for a subscriber's video being turned on or off. Each carries the subscriber, a reason
 * string and an enabled flag fixed by the subclass: true for Enabled, false for Disabled. The
 * reason is stored as passed, so a null reason is kept as null.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSubscriber;

public abstract class AVVideoEvent {

    public final AVSubscriber mSubscriber;
    public final boolean mVideoEnabled;

    public AVVideoEvent(AVSubscriber subscriber, boolean videoEnabled) {
        mSubscriber = subscriber;
        mVideoEnabled = videoEnabled;
    }

    public AVSubscriber getSubscriber() {
        return mSubscriber;
    }

    public boolean isVideoEnabled() {
        return mVideoEnabled;
    }

    public static class Enabled extends AVVideoEvent {

        public final String mReason;

        public Enabled(AVSubscriber subscriber, String reason) {
            super(subscriber, true);
            mReason = reason;
        }

        public String getReason() {
            return mReason;
        }

    }

    public static class Disabled extends AVVideoEvent {

        public final String mReason;

        public Disabled(AVSubscriber subscriber, String reason) {
            super(subscriber, false);
            mReason = reason;
        }

        public String getReason() {
            return mReason;
        }

    }

}
