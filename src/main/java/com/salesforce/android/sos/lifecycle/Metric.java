package com.salesforce.android.sos.lifecycle;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * Units of completion on which the lifecycle states depend. A metric may carry a timeout
 * in milliseconds for its satisfaction.
 */
public enum Metric {
    UserConfirmed(null),
    PermissionsGranted(null),
    OnboardingComplete(null),
    LiveAgentSessionCreated(10_000),
    LongPollingEstablished(),
    NetworkTestComplete(null),
    AVSessionConnected(20_000),
    AVSessionReconnected(null),
    AvPublisherConnected(15_000),
    AgentAccepted(null),
    AVConnectionCreated(null),
    AVSubscriberConnected(null),
    NoActivePhoneCall(null),
    NotForcePausedByUser(null),
    NotForcePausedByAgent(null),
    InForeground(null),
    ScreenSharingEnabled(null),
    NoExposedMaskedFields(null),
    SessionEnding(null),
    LiveAgentSessionDeleted(), // cleanup
    AvPublisherDestroyed(), // cleanup
    AVSubscriberDestroyed(), // cleanup
    AVSessionDestroyed(), // cleanup
    ResourcesReleased(); // cleanup

    public static final a log = c.b(Metric.class);

    public static final int DEFAULT_METRIC_TIMEOUT = 30_000;
    public final Integer mTimeoutMs;
    public boolean mSatisfied;

    Metric() {
        this(DEFAULT_METRIC_TIMEOUT);
    }

    Metric(final Integer timeoutMs) {
        this.mTimeoutMs = timeoutMs;
    }

    /**
     * Milliseconds to wait for satisfaction of {@code this} metric.
     */
    public Integer getTimeoutMs() {
        return mTimeoutMs;
    }

    public boolean isSatisfied() {
        return mSatisfied;
    }

    public void setSatisfied(final boolean satisfied) {
        if (satisfied != mSatisfied) {
            ((b) log).b(1, "{} setSatisfied {}", new Object[]{this.name(), satisfied});
            mSatisfied = satisfied;
        }
    }
}
