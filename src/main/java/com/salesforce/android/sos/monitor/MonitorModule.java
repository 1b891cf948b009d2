package com.salesforce.android.sos.monitor;

/**
 * Provides the connection strength binding for the monitor package.
 */
public class MonitorModule {

    /**
     * Returns the same object, so ConnectionStrength callers see the monitor's live state.
     */
    public ConnectionStrength provideConnectionStrength(ConnectionMonitor connectionMonitor) {
        return connectionMonitor;
    }
}
