/*
 * Holds one reading of cumulative QoS counters with its session id and timestamp. Subtracting an
 * earlier reading gives per-interval counts. The result keeps this reading's session id and
 * timestamp, and only the three counters are differenced.
 */
package com.salesforce.android.sos.monitor;

public class BaseQosStats {
    public final double mTimestamp;
    public final String mSessionId;
    public final int mPacketsLost;
    public final int mPacketsReceived;
    public final int mBytesReceived;

    public BaseQosStats(String sessionId, double timestamp, int packetsLost, int packetsReceived, int bytesReceived) {
        mSessionId = sessionId;
        mTimestamp = timestamp;
        mPacketsLost = packetsLost;
        mPacketsReceived = packetsReceived;
        mBytesReceived = bytesReceived;
    }

    public int getBytesReceived() {
        return mBytesReceived;
    }

    public int getPacketsLost() {
        return mPacketsLost;
    }

    public int getPacketsReceived() {
        return mPacketsReceived;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public double getTimestamp() {
        return mTimestamp;
    }

    public BaseQosStats subtract(BaseQosStats other) {
        return new BaseQosStats(
                getSessionId(),
                getTimestamp(),
                subtractWithRollover(getPacketsLost(), other.getPacketsLost()),
                subtractWithRollover(getPacketsReceived(), other.getPacketsReceived()),
                subtractWithRollover(getBytesReceived(), other.getBytesReceived()));
    }

    /**
     * If previous exceeds current, the counter is taken to have wrapped from Integer.MAX_VALUE
     * back to 0. Example: previous 2147483645 and current 3 give 3 + 2147483647 - 2147483645 + 1 =
     * 6.
     */
    private int subtractWithRollover(int current, int previous) {
        if (previous > current) {
            // Handle rollover by performing math as if an overflow occurred
            return current + Integer.MAX_VALUE - previous + 1;
        } else {
            return current - previous;
        }
    }

}
