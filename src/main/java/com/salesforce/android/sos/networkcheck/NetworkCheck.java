package com.salesforce.android.sos.networkcheck;

/**
 * Interface to initiate and listen to the results of a network check.
 *
 */
public interface NetworkCheck {

    /**
     * Interface to communicate the results of a network test.
     */
    interface Statistics {
        /**
         * @return Ratio of packets lost.
         */
        double getPacketLoss();

        /**
         * @return Current detected connection bandwidth.
         */
        double getBandwidth();

        /**
         * @return If the test passed.
         */
        boolean passed();
    }

    /**
     * Listener to control a network check.
     */
    interface Listener {

        /**
         * Called periodically to inform about the progress of the connection check.
         *
         * @param progress An estimate of the progress made so far
         * @param total The progress value at which the network check is complete
         */
        void onProgressUpdate(int progress, int total);

        /**
         * Called when the network test is complete.
         *
         * @param statistics The results of the network test.
         */
        void onTestComplete(NetworkCheck.Statistics statistics);

        /**
         * Called if any error occurs during a network check test.
         */
        void onTestError();
    }

    /**
     * Begin a network check task and start receiving progress updates.
     *
     * @param listener The listener that receives progress updates.
     */
    void start(Listener listener);

    /**
     * Halt any current network check test in progress.
     */
    void cancel();
}
