/*
 * Wraps one Metric as a FatalSessionErrorEvent that carries only a text description; type, domain,
 * code, severity and stack trace all come back null.
 */
package com.salesforce.android.sos.lifecycle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MetricTimeoutEvent implements FatalSessionErrorEvent {

    @NonNull
    public final Metric mMetric;

    public MetricTimeoutEvent(@NonNull final Metric metric) {
        mMetric = metric;
    }

    @Override
    @NonNull
    public String getDescription() {
        // Uses the metric's own timeout, so LiveAgentSessionCreated reads "Metric
        // LiveAgentSessionCreated unsatisfied after 10000ms."
        return "Metric " + mMetric.name() + " unsatisfied after " + mMetric.getTimeoutMs() + "ms.";
    }

    @Override
    @Nullable
    public String getType() {
        return null;
    }

    @Override
    @Nullable
    public String getDomain() {
        return null;
    }

    @Override
    @Nullable
    public String getCode() {
        return null;
    }

    @Override
    @Nullable
    public Integer getSeverity() {
        return null;
    }

    @Override
    @Nullable
    public String getStackTrace() {
        return null;
    }
}
