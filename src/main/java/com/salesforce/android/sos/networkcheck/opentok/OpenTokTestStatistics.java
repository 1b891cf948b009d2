/*
 * Holds one result of a network check, with packet loss ratio, bandwidth and a pass flag, all read
 * from a single connection strength snapshot and fixed once built.
 */
package com.salesforce.android.sos.networkcheck.opentok;

import com.salesforce.android.sos.monitor.ConnectionStrength;
import com.salesforce.android.sos.networkcheck.NetworkCheck;

/**
 * Network test results using the OpenTok media servers.
 *
 */
public class OpenTokTestStatistics implements NetworkCheck.Statistics {

    public final double mPacketLossRatio;
    public final double mBandwidth;
    public final boolean mPassed;

    /**
     * Copies the snapshot's values into final fields, so later samples do not change this result;
     * a strength of 0, reached when the check has no retries left, gives a failed result.
     */
    public static OpenTokTestStatistics create(ConnectionStrength.Snapshot snapShot) {
        // A strength of 1 counts as passing.
        return new OpenTokTestStatistics(snapShot.getPacketLossRatio(),
                                         snapShot.getBandwidth(),
                                         snapShot.getStrength() == 1);
    }

    public OpenTokTestStatistics(double packetLoss, double bandwidth, boolean passed) {
        mPacketLossRatio = packetLoss;
        mBandwidth = bandwidth;
        mPassed = passed;
    }

    @Override
    public double getPacketLoss() {
        return mPacketLossRatio;
    }

    @Override
    public double getBandwidth() {
        return mBandwidth;
    }

    @Override
    public boolean passed() {
        return mPassed;
    }
}
