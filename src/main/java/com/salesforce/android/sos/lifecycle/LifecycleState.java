package com.salesforce.android.sos.lifecycle;

/**
 * Model of the session lifecycle. Each state lists the metrics that must be
 * satisfied in order to move to the next state.
 */
public enum LifecycleState {
    READY,
    CUSTOM_INTERACTION(Metric.UserConfirmed),
    PERMISSION_CHECK(Metric.PermissionsGranted),
    ONBOARDING(Metric.OnboardingComplete),
    INITIALIZING(Metric.LiveAgentSessionCreated, Metric.AVSessionConnected),
    LONG_POLLING(Metric.LongPollingEstablished),
    AV_CONNECTION(Metric.AvPublisherConnected),
    NETWORK_TEST(Metric.NetworkTestComplete),
    WAITING(Metric.AgentAccepted),
    JOINING(Metric.AVConnectionCreated, Metric.AVSubscriberConnected, Metric.AVSessionReconnected),
    HOLD(Metric.NoActivePhoneCall, Metric.NotForcePausedByUser, Metric.NotForcePausedByAgent),
    PAUSED(Metric.InForeground, Metric.ScreenSharingEnabled, Metric.NoExposedMaskedFields),
    CONNECTED(Metric.SessionEnding),
    CLEANUP(Metric.LiveAgentSessionDeleted),
    AV_CLEANUP(Metric.AvPublisherDestroyed, Metric.AVSubscriberDestroyed),
    ENDED; // terminal state

    public final Metric[] mMetrics;

    LifecycleState(final Metric... requiredMetrics) {
        this.mMetrics = requiredMetrics;
    }

    public Metric[] getMetrics() {
        return mMetrics;
    }

    public boolean isAfter(final LifecycleState state) {
        return ordinal() > state.ordinal();
    }

    public boolean isAtLeast(final LifecycleState state) {
        return ordinal() >= state.ordinal();
    }

    public boolean isBefore(final LifecycleState state) {
        return ordinal() < state.ordinal();
    }

    /**
     * @return true if this state is session cleanup or any state after it.
     */
    public boolean isPostSession() {
        return isAtLeast(CLEANUP);
    }

    /**
     * @return true iff all metrics for current state have been satisfied
     */
    public boolean isSatisfied() {
        for (final Metric metric : mMetrics) {
            if (!metric.isSatisfied()) {
                return false;
            }
        }
        return true;
    }
}
