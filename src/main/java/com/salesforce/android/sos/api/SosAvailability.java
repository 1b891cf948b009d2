/*
 * Offers a static front for availability polling. Each method forwards to the single instance
 * returned by getInstance, so polling state, listeners and the last status are shared by every
 * caller in the process.
 */
package com.salesforce.android.sos.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.availability.AvailabilityPoller;

public abstract class SosAvailability {

    public enum Status {
        UNKNOWN,
        AVAILABLE,
        UNAVAILABLE
    }

    public interface Listener {
        void onSosAvailabilityChange(Status status);
    }

    public static void startPolling(@NonNull Context context, @NonNull String apiBaseUrl, @NonNull String orgId, @NonNull String deploymentId) {
        // The poller takes the base URL last, so the arguments are reordered here. Keep this
        // mapping in step if either signature changes.
        AvailabilityPoller.getInstance().startPolling(context, orgId, deploymentId, apiBaseUrl);
    }

    public static void stopPolling() {
        AvailabilityPoller.getInstance().stopPolling();
    }

    public static boolean isPolling() {
        return AvailabilityPoller.getInstance().isPolling();
    }

    public static void addListener(@NonNull Listener listener) {
        AvailabilityPoller.getInstance().addListener(listener);
    }

    public static void removeListener(@NonNull Listener listener) {
        AvailabilityPoller.getInstance().removeListener(listener);
    }

    /**
     * Returns the poller's current status rather than a cached copy held here.
     */
    public static @NonNull Status getStatus() {
        return AvailabilityPoller.getInstance().getStatus();
    }

}
