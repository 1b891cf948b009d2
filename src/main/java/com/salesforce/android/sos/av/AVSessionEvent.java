/*
 * Event objects posted on the EventBus for AV session activity: connect, disconnect, streams
 * received or dropped, and errors. Each carries the session and a connected flag set by its
 * subclass: Connected, StreamReceived and StreamDropped pass true, while Error and Disconnected
 * pass false. Error exposes its OpenTok error through the logging accessors and is also a fatal
 * session error event.
 */
package com.salesforce.android.sos.av;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.lifecycle.FatalSessionErrorEvent;
import com.salesforce.android.sos.logging.LoggableErrorEvent;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

/**
 * High level event bus events sent from our AV session listener
 */
public abstract class AVSessionEvent {
    public final AVSession mSession;
    public final boolean mSessionConnected;

    public AVSessionEvent(AVSession session, boolean isActive) {
        mSession = session;
        mSessionConnected = isActive;
    }

    public AVSession getSession() {
        return mSession;
    }

    public boolean isSessionConnected() {
        return mSessionConnected;
    }

    /**
     * Unlike publisher errors, session errors implement FatalSessionErrorEvent.
     */
    public static class Error extends AVSessionEvent implements FatalSessionErrorEvent {
        public final OpentokError mError;

        public Error(AVSession session, OpentokError error) {
            super(session, false);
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
            return "session";
        }

        @Override
        @Nullable
        public String getStackTrace() {
            return null;
        }

        @Override
        @Nullable
        public Integer getSeverity() {
            // Reported at error severity, one level above the warning that publisher errors use.
            return LoggableErrorEvent.SEVERITY_ERROR;
        }

        @Override
        @Nullable
        public String getType() {
            return "opentok";
        }
    }

    public static class Connected extends AVSessionEvent {
        public Connected(AVSession session) {
            super(session, true);
        }
    }

    public static class Disconnected extends AVSessionEvent {
        public Disconnected(AVSession session) {
            super(session, false);
        }
    }

    public static class StreamReceived extends AVSessionEvent {
        public final AVStream mStream;

        public StreamReceived(AVSession session, AVStream stream) {
            super(session, true);
            mStream = stream;
        }

        public AVStream getStream() {
            return mStream;
        }
    }

    public static class StreamDropped extends AVSessionEvent {
        public final AVStream mStream;

        public StreamDropped(AVSession session, AVStream stream) {
            super(session, true);
            mStream = stream;
        }

        public AVStream getStream() {
            return mStream;
        }
    }
}
