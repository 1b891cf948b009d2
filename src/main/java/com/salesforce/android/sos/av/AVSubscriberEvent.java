/*
 * Events describing a subscriber's connection status. Connected and Disconnected carry only the
 * subscriber and a flag, while Error also wraps an OpentokError and exposes it through the
 * LoggableErrorEvent getters. Each subclass constructor sets the connected flag, which is true
 * only for Connected, so an Error counts as not connected.
 */
package com.salesforce.android.sos.av;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.logging.LoggableErrorEvent;
import com.salesforce.android.sos.provider.AVSubscriber;

public abstract class AVSubscriberEvent {

    public final AVSubscriber mSubscriber;
    public final boolean mConnected;

    public AVSubscriberEvent(AVSubscriber subscriber, boolean connected) {
        mSubscriber = subscriber;
        mConnected = connected;
    }

    public AVSubscriber getSubscriber() {
        return mSubscriber;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public static class Connected extends AVSubscriberEvent {

        public Connected(AVSubscriber subscriber) {
            super(subscriber, true);
        }

    }

    public static class Disconnected extends AVSubscriberEvent {

        public Disconnected(AVSubscriber subscriber) {
            super(subscriber, false);
        }

    }

    /**
     * Reports as a warning in domain "subscriber" of type "opentok", with no stack trace. Code and
     * description are read from the wrapped error each time they are requested.
     */
    public static class Error extends AVSubscriberEvent implements LoggableErrorEvent {

        public final OpentokError mError;

        public Error(AVSubscriber subscriber, OpentokError error) {
            super(subscriber, false);
            mError = error;
        }

        public OpentokError getError() {
            return mError;
        }

        @Nullable
        @Override
        public String getCode() {
            // The numeric code is rendered as decimal text, so a code of 1500 yields "1500". A
            // null wrapped error would throw here.
            return Integer.toString(mError.getErrorCode().getErrorCode());
        }

        @Nullable
        @Override
        public Integer getSeverity() {
            return SEVERITY_WARNING;
        }

        @Nullable
        @Override
        public String getDomain() {
            return "subscriber";
        }

        @NonNull
        @Override
        public String getDescription() {
            return mError.getMessage();
        }

        @Nullable
        @Override
        public String getStackTrace() {
            return null;
        }

        @Nullable
        @Override
        public String getType() {
            return "opentok";
        }
    }

}
