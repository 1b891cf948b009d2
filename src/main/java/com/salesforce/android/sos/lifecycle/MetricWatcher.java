package com.salesforce.android.sos.lifecycle;

import android.os.Handler;

import de.greenrobot.event.EventBus;

/**
 * Watches the metrics of the current lifecycle state: a metric with a timeout that is still unsatisfied when its
 * time runs out ends the session through a {@link MetricTimeoutEvent}. Each new state replaces the watched ones.
 */
public class MetricWatcher {

    public EventBus mBus;

    public Handler mHandler;

    public void watch(final LifecycleState state) {
        stop();
        for (final Metric metric : state.getMetrics()) {
            if (metric.getTimeoutMs() == null || metric.isSatisfied()) {
                continue;
            }
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    if (!metric.isSatisfied()) {
                        mBus.post(new MetricTimeoutEvent(metric));
                    }
                }
            }, this, android.os.SystemClock.uptimeMillis() + metric.getTimeoutMs());
        }
    }

    public void stop() {
        // Only this watcher's timeouts: the handler is shared with other parts of the session.
        mHandler.removeCallbacksAndMessages(this);
    }
}
