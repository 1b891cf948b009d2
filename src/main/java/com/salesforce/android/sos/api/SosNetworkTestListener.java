package com.salesforce.android.sos.api;

/** Listens for network test events. */
public interface SosNetworkTestListener {
    /** Triggered when a network test has been started. */
    void onNetworkTestStarted();

    /**
     * Network test progress listener.
     * @param completed Current test completed percentage
     * @param total Total test completed
     */
    void onNetworkTestProgress(int completed, int total);

    /**
     * On network test ended.
     * @param audioVideoEnabled Audio video enabled
     * @param poorNetwork Poor network status
     */
    void onNetworkTestEnded(boolean audioVideoEnabled, boolean poorNetwork);
}
