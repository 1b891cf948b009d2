package com.salesforce.android.sos.monitor;

/**
 * ConnectionMonitor implements this, and MonitorModule binds it to this interface.
 */
public interface ConnectionStrength {

    /**
     * Minimum sample window size before connection strength is judged sufficient or poor
     */
    int SAMPLE_TIME = 5;

    /**
     * Resets the previous data and flags as unknown connection strength.
     */
    void reset();

    /**
     * @return Current connection strength snapshot
     */
    Snapshot getSnapshot();

    /**
     * ConnectionMonitor.Snapshot never changes after construction.
     */
    interface Snapshot {

        /**
         * @return Observed bandwidth
         */
        float getBandwidth();

        /**
         * @return Observed packet loss ratio
         */
        float getPacketLossRatio();

        /**
         * @return Reported connection strength: 0 unknown, 1 sufficient, 2 poor
         */
        int getStrength();
    }
}
