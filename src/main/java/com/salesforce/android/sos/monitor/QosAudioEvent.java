/*
 * Exposes one audio quality sample through the AudioStats interface by passing every getter
 * through to a wrapped BaseQosStats. That object is built either from raw counters or passed in
 * ready-made.
 */
package com.salesforce.android.sos.monitor;

import com.salesforce.android.sos.api.AudioStats;

public class QosAudioEvent implements AudioStats {
    public final BaseQosStats mBaseQosStats;

    public QosAudioEvent(String sessionId, double timestamp,
                  int packetsReceived, int packetsLost, int bytesReceived) {
        mBaseQosStats = new BaseQosStats(sessionId, timestamp, packetsReceived, packetsLost, bytesReceived);
    }

    /**
     * The given stats object is stored as is and every getter reads it. A null argument only shows
     * up later, as a NullPointerException when a getter runs.
     */
    public QosAudioEvent(BaseQosStats baseQosStats) {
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
}
