/*
 * Event objects posted on the EventBus to report what happened to an AV publisher: an error, or a
 * stream it created or destroyed. Each one carries the publisher and an active flag, and each
 * subclass fixes that flag: true only for StreamCreated, false for Error and StreamDestroyed.
 * Error also exposes its OpenTok error through the LoggableErrorEvent accessors.
 */
package com.salesforce.android.sos.av;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.logging.LoggableErrorEvent;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVStream;

/**
 * High level event bus events sent from our AV publisher listener
 */
public abstract class AVPublisherEvent {
    public final AVPublisher mPublisher;
    /**
     * Set by each subclass constructor rather than by the poster, so subscribers can read it
     * without checking the event type.
     */
    public final boolean mPublisherActive;

    public AVPublisherEvent(AVPublisher publisher, boolean isActive) {
        mPublisher = publisher;
        mPublisherActive = isActive;
    }

    public AVPublisher getPublisher() {
        return mPublisher;
    }

    public boolean isPublisherActive() {
        return mPublisherActive;
    }

    public static class Error extends AVPublisherEvent implements LoggableErrorEvent {
        public final OpentokError mError;

        public Error(AVPublisher publisher, OpentokError error) {
            super(publisher, false);
            mError = error;
        }

        public OpentokError getError() {
            return mError;
        }

        @Override
        @Nullable
        public String getCode() {
            // Converts the numeric OpenTok error code to decimal text, so an error with code 1500
            // reports "1500".
            return Integer.toString(mError.getErrorCode().getErrorCode());
        }

        @Override
        @NonNull
        public String getDescription() {
            return mError.getMessage();
        }

        @Override
        @Nullable
        public String getDomain() {
            // Fixed domain that separates publisher errors from session errors, which report
            // "session" instead.
            return "publisher";
        }

        @Override
        @Nullable
        public String getStackTrace() {
            return null;
        }

        @Override
        @Nullable
        public Integer getSeverity() {
            // Publisher errors are reported as warnings, while session errors use error severity
            // and are also fatal session error events.
            return LoggableErrorEvent.SEVERITY_WARNING;
        }

        @Override
        @Nullable
        public String getType() {
            return "opentok";
        }
    }

    public static class StreamCreated extends AVPublisherEvent {
        public final AVStream mStream;

        public StreamCreated(AVPublisher publisher, AVStream stream) {
            // Only a created stream marks the publisher active.
            super(publisher, true);
            mStream = stream;
        }

        public AVStream getStream() {
            return mStream;
        }
    }

    public static class StreamDestroyed extends AVPublisherEvent {
        public final AVStream mStream;

        public StreamDestroyed(AVPublisher publisher, AVStream stream) {
            super(publisher, false);
            mStream = stream;
        }

        public AVStream getStream() {
            return mStream;
        }
    }
}
