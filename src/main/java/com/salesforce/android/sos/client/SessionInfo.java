/*
 * Read-only contract for a session: client state, current Meta, two ids and a recording flag.
 */
package com.salesforce.android.sos.client;

public abstract class SessionInfo {
    public abstract ClientState getState();
    public abstract Meta getMeta();
    public abstract String getSessionId();
    public abstract String getInternalId();
    public abstract boolean isSessionRecordingEnabled();
}
