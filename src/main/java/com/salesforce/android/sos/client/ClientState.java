package com.salesforce.android.sos.client;

public enum ClientState {
    /**
     * The client is currently not in a session and may start one.
     */
    Disconnected,

    /**
     * The client is currently not in a session and _should not_ allow the application to start
     * one.
     */
    NoAgent,

    /**
     * The client is currently trying to start a new session and _should not_ allow applications to
     * attempt to start a new session.
     */
    Creating,

    /**
     * The client is trying to reconnect to an established session.
     */
    Reconnecting,

    /**
     * The client has an established session which can be ended to place it into the {@link #Ending}
     * state.
     */
    Created,

    /**
     * The sos session has been established.
     */
    Established,

    /**
     * The client is in the process of ending the session.
     */
    Ending,

    /**
     * The client session has ended.
     */
    Ended;

    /**
     * Can we send heartbeats?
     *
     * @return whether or not a heartbeat thread can be started.
     */
    public boolean canSendHeartbeats() {
        // Heartbeats are allowed in exactly the started states, including Creating but not Ending.
        return isStartedSession();
    }

    /**
     * Are we in a state which represents the end of our state model?
     *
     * @return whether we are in a state we will no longer experience any transitions from.
     */
    public boolean isEndState() {
        // Ended, Disconnected and NoAgent are the terminal states; Client.cleanup runs on entering
        // each of them.
        switch (this) {
            case Ended:
            case Disconnected:
            case NoAgent:
                return true;
            default:
                return false;
        }
    }

    /**
     * Creating and Ending are not counted as living.
     */
    public boolean isLivingSession() {
        switch (this) {
            case Established:
            case Reconnecting:
            case Created:
                return true;
            default:
                return false;
        }
    }

    /**
     * This decides whether Client.end() acts. Creating counts as started, while Ending does not.
     */
    public boolean isStartedSession() {
        return isLivingSession() || this == Creating;
    }
}
