package com.salesforce.android.sos.networkcheck;

/**
 * Network check events.
 */
public abstract class NetworkCheckEvent {
    /**
     * Network check has started.
     */
    public static class Start extends NetworkCheckEvent {
        // Empty holder event.
    }

    /**
     * Progress update about the current network check.
     */
    public static class Progress extends NetworkCheckEvent {
        public final int mProgress;
        public final int mTotal;

        public Progress(int progress, int total) {
            mProgress = progress;
            mTotal = total;
        }

        /**
         * Get the current progress of the network check.
         * @return An estimate of the progress made so far.
         */
        public int getProgress() {
            return mProgress;
        }

        /**
         * The maximum value of the devised progress.
         * @return A value if used with {@link #getProgress()} to provide a percentage of
         * completion.
         */
        public int getTotal() {
            return mTotal;
        }
    }

    /**
     * The network check has completed.
     */
    public static class Complete extends NetworkCheckEvent {
        public final boolean mPassed;
        public final boolean mError;

        public Complete(boolean passed, boolean error) {
            mPassed = passed;
            mError = error;
        }

        /**
         * The network check has resulted in an error.
         * @return Return a boolean value indicating the networkcheck encountered an error and
         * failed.
         */
        public boolean isError() {
            return mError;
        }

        /**
         * The network check has passed.
         * @return Returns a boolean indicating if the network check was successful.
         * A value of false is an indicator the network check failed.
         */
        public boolean isPassed() {
            return mPassed;
        }
    }

    /**
     * Event containing the results of a network check.
     */
    public static class Statistics extends NetworkCheckEvent {
        public final NetworkCheck.Statistics mStatistics;

        public Statistics(NetworkCheck.Statistics stats) {
            mStatistics = stats;
        }

        /**
         * @return A {@link NetworkCheck.Statistics} object.
         */
        public NetworkCheck.Statistics getStatistics() {
            return mStatistics;
        }
    }
}
