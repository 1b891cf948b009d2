package com.salesforce.android.sos.av;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.provider.AVConnection;

/**
 * The agent's connection to the AV session: it joined ({@link Created}), left ({@link Destroyed}), came back
 * while the session waited for it ({@link Reconnected}), or stayed away too long ({@link TimedOut}).
 */
public abstract class AVConnectionEvent {

    @Nullable
    public final AVConnection mConnection;

    public final boolean mConnected;

    AVConnectionEvent(@Nullable AVConnection connection, boolean connected) {
        mConnection = connection;
        mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }

    @Nullable
    public AVConnection getConnection() {
        return mConnection;
    }

    public static class Created extends AVConnectionEvent {
        public Created(AVConnection connection) {
            super(connection, true);
        }
    }

    public static class Destroyed extends AVConnectionEvent {
        public Destroyed(AVConnection connection) {
            super(connection, false);
        }
    }

    public static class Reconnected extends AVConnectionEvent {
        public Reconnected(AVConnection connection) {
            super(connection, true);
        }
    }

    public static class TimedOut extends AVConnectionEvent {
        public TimedOut() {
            super(null, false);
        }
    }
}
