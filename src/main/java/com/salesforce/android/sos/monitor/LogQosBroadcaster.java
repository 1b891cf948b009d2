package com.salesforce.android.sos.monitor;

import de.greenrobot.event.EventBus;

/**
 * Listens for call-in specific QoS stats. Used to generate {@link QosEvent} events.
 * Stream type 0 is audio, anything else is video.
 */
public class LogQosBroadcaster {

    public BaseQosStats mLastAudioStats = null;
    public BaseQosStats mLastVideoStats = null;

    public EventBus mBus;

    /**
     * Type 0 selects audio. Every other value shares the video slot.
     */
    private BaseQosStats getLastStats(int type) {
        if (type == 0) {
            return mLastAudioStats;
        } else {
            return mLastVideoStats;
        }
    }

    private void setLastStats(int type, BaseQosStats stats) {
        if (type == 0) {
            mLastAudioStats = stats;
        } else {
            mLastVideoStats = stats;
        }
    }

    /**
     * Calculates new QoS stats and sends them out via event bus.
     *
     * @param type type of stats - audio or video
     * @param timestamp time of stats
     * @param packetsReceived packets received
     * @param packetsLost packets lost
     * @param bytesReceived bytes received
     */
    public void handleNewStats(int type, double timestamp, int packetsReceived, int packetsLost, int bytesReceived) {
        // The first sample per type only seeds the baseline. Nothing is emitted until the second.
        BaseQosStats lastStats = getLastStats(type);
        // Store stats for the first time
        if (lastStats == null) {
            // The session id is null for these stats, unlike in AppQosBroadcaster.
            setLastStats(type, new BaseQosStats(null, timestamp, packetsLost, packetsReceived, bytesReceived));
        } else {
            // Store current stats
            BaseQosStats baseStats = new BaseQosStats(null, timestamp, packetsLost, packetsReceived, bytesReceived);

            // Check interval
            int interval = (int) (timestamp - lastStats.getTimestamp());

            // Calculate statistics
            BaseQosStats diff = baseStats.subtract(lastStats);

            // Store previous stats
            setLastStats(type, baseStats);

            // Create QoS event and broadcast
            QosEvent evt = new QosEvent(type,
                    Math.max(0, diff.getPacketsReceived()),
                    Math.max(0, diff.getPacketsLost()),
                    Math.max(0, diff.getBytesReceived()),
                    interval);
            // The interval is the timestamp gap truncated to int, e.g. 5.9 becomes 5. Negative
            // deltas are clamped to 0.
            mBus.post(evt);
        }
    }

    /**
     * Both types reseed on their next sample.
     */
    public void reset() {
        mLastVideoStats = null;
        mLastAudioStats = null;
    }
}
