package com.salesforce.android.sos.api;

/** Describes why the session ended. */
public enum SosEndReason {
    /** An error occurred that prevented the session from starting. */
    Error,
    /** Network bandwidth is insufficient to start a session. */
    InsufficientNetwork,
    /** There are no available agents. */
    Timeout,
    /** Unable to establish a connection within the configured timeout period. */
    ConnectionTimeout,
    /** There are no available agents that can field the request, e.g., offline, offline capacity is 0, or agent availability not overridden. */
    NoAgent,
    /** The connection was lost after the configured timeout period. */
    NetworkLost,
    /** The agent hung up. */
    Remote,
    /** The end-user ended the session. */
    Local
}
