package com.salesforce.android.sos.api;

/**
 * On session state changed.
 */
public interface SosListener {
    /** Called when a session is created. */
    void onSessionCreated();

    /**
     * On session state change
     * @param oldState Previous state
     * @param newState New state
     */
    void onSessionStateChange(SosState oldState, SosState newState);

    /**
     * On session ended.
     * @param reason Why the session ended, see {@link SosEndReason}
     */
    void onSessionEnded(SosEndReason reason);
}
