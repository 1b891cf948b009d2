package com.salesforce.android.sos.internal;

import com.salesforce.android.sos.api.SosEndReason;

/**
 * Internal session end reasons, each with a public end reason and a loggable name.
 */
public enum SosInternalEndReason {
    // Mapped to matching public end reasons
    Error(SosEndReason.Error, "UNKNOWN"),
    InsufficientNetwork(SosEndReason.InsufficientNetwork, "FAILED_NETWORK_TEST"),
    Timeout(SosEndReason.Timeout, "TIMEOUT"),
    ConnectionTimeout(SosEndReason.ConnectionTimeout, "CONNECTING_TIMEOUT"),
    NoAgent(SosEndReason.NoAgent, "NO_AGENT_AVAILABLE"),
    NetworkLost(SosEndReason.NetworkLost, "NETWORK_LOST"),
    Remote(SosEndReason.Remote, "ENDED_BY_CONSOLE"),
    Local(SosEndReason.Local, "ENDED_BY_LOCAL"),
    // No matching public end reason; reported publicly as Error
    AvPublisherLost("AV_PUBLISHER_LOST"),
    AvSubscriberLost("AV_SUBSCRIBER_LOST"),
    AvDisconnect("AV_DISCONNECT"),
    AvError("AV_ERROR");


    public SosEndReason mPublicReason;
    public String mLoggableReason;

    SosInternalEndReason(SosEndReason publicReason, String loggableReason) {
        mPublicReason = publicReason;
        mLoggableReason = loggableReason;
    }

    SosInternalEndReason(String loggableReason) {
        mPublicReason = SosEndReason.Error;
        mLoggableReason = loggableReason;
    }

    public String toLoggableEndReason() {
        return mLoggableReason;
    }

    public SosEndReason toPublicEndReason() {
        return mPublicReason;
    }
}
