package com.salesforce.android.sos.api;

/**
 * The session's public state, reported to {@link SosListener#onSessionStateChange}.
 */
public enum SosState {
    Idle,
    Initializing,
    WaitingForAgent,
    AgentJoining,
    Paused,
    Connected,
    PendingDisconnect,
    Reconnecting,
    Disconnected
}
