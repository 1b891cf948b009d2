package com.opentok.android;

/** Stand-in for OpenTok's connection: one client's presence in a session. */
public class Connection {

    private final String connectionId;

    public Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
