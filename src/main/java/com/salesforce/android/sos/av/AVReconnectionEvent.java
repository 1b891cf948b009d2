/*
 * Event objects posted on the EventBus when an AV session starts or finishes reconnecting, each
 * one carrying the session and whether it is reconnected.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSession;

/**
 * High level event bus events sent from our AV reconnection listener
 */
public abstract class AVReconnectionEvent {
    public final AVSession mSession;
    /**
     * True only for Reconnected; Reconnecting carries false.
     */
    public final boolean mSessionReconnected;

    public AVReconnectionEvent(AVSession session, boolean isActive) {
        mSession = session;
        mSessionReconnected = isActive;
    }

    public AVSession getSession() {
        return mSession;
    }

    public boolean isSessionReconnected() {
        return mSessionReconnected;
    }

    public static class Reconnected extends AVReconnectionEvent {
        public Reconnected(AVSession session) {
            super(session, true);
        }
    }

    public static class Reconnecting extends AVReconnectionEvent {
        public Reconnecting(AVSession session) {
            super(session, false);
        }
    }
}
