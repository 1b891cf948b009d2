/*
 * Exposes one video quality sample through VideoStats. Counters and session data come from a
 * wrapped BaseQosStats, and the frame size is held next to it and returned as is.
 */
package com.salesforce.android.sos.monitor;

import com.salesforce.android.sos.api.VideoStats;
import com.salesforce.android.sos.util.Size;

public class QosVideoEvent implements VideoStats {
    public final BaseQosStats mBaseQosStats;
    public final Size mVideoSize;

    public QosVideoEvent(String sessionId, double timestamp,
                  int packetsReceived, int packetsLost, int bytesReceived, Size videoSize) {
        mBaseQosStats = new BaseQosStats(sessionId, timestamp, packetsReceived, packetsLost, bytesReceived);
        mVideoSize = videoSize;
    }

    /**
     * Unlike the other constructor, this one reuses a caller-built stats object directly, so the
     * event reports whatever that object returns.
     */
    public QosVideoEvent(Size videoSize, BaseQosStats baseQosStats) {
        mVideoSize = videoSize;
        mBaseQosStats = baseQosStats;
    }

    @Override
    public int getBytesReceived() {
        return mBaseQosStats.getBytesReceived();
    }

    @Override
    public int getPacketsLost() {
        return mBaseQosStats.getPacketsLost();
    }

    @Override
    public int getPacketsReceived() {
        return mBaseQosStats.getPacketsReceived();
    }

    @Override
    public String getSessionId() {
        return mBaseQosStats.getSessionId();
    }

    @Override
    public double getTimestamp() {
        return mBaseQosStats.getTimestamp();
    }

    /**
     * The stored size is returned as is, with no null check and no copy made here.
     */
    @Override
    public Size getSize() {
        return mVideoSize;
    }
}
