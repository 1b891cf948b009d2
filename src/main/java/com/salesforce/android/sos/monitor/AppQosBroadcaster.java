package com.salesforce.android.sos.monitor;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.util.Size;

import de.greenrobot.event.EventBus;

/**
 * Turns raw QoS stats into deltas at the app level.
 * Generates {@link QosAudioEvent} and {@link QosVideoEvent}
 */
public class AppQosBroadcaster {

    public EventBus mBus;
    public BaseQosStats mPreviousVideoStats;
    public BaseQosStats mPreviousAudioStats;

    /**
     * Emits nothing for the first audio sample after construction or reset(). Each later sample
     * emits the change from the one before. Audio and video keep separate baselines.
     */
    public void handleAudioStats(double timestamp, int packetsReceived, int packetsLost,
            int bytesReceived) {
        String id = Sos.getId();
        // Despite its name, this holds the current sample. The constructor takes packets lost
        // before packets received, the reverse of this method's parameters.
        BaseQosStats previousStats = new BaseQosStats(id, timestamp, packetsLost, packetsReceived,
                bytesReceived);

        if (mPreviousAudioStats == null) {
            // Store stats for the first entry, so we have something to offset against.
            mPreviousAudioStats = previousStats;
        } else {
            // Calculate the offset between the current and previous
            BaseQosStats diff = previousStats.subtract(mPreviousAudioStats);
            // The delta keeps the current sample's timestamp and session id, not an elapsed
            // interval.
            mBus.post(new QosAudioEvent(diff));

            mPreviousAudioStats = previousStats;
        }
    }

    public void handleVideoStats(Size size, double timestamp, int packetsReceived, int packetsLost,
            int bytesReceived) {
        String id = Sos.getId();
        BaseQosStats previousStats = new BaseQosStats(id, timestamp, packetsLost, packetsReceived,
                bytesReceived);

        if (mPreviousVideoStats == null) {
            // Store stats for the first entry, so we have something to offset against.
            mPreviousVideoStats = previousStats;
        } else {
            // Calculate the offset between the current and previous
            BaseQosStats diff = previousStats.subtract(mPreviousVideoStats);
            // The size comes from the current call only and is not compared with earlier samples.
            mBus.post(new QosVideoEvent(size, diff));

            mPreviousVideoStats = previousStats;
        }
    }

    /**
     * The next audio and video samples only reseed their baselines and emit nothing.
     */
    public void reset() {
        mPreviousAudioStats = null;
        mPreviousVideoStats = null;
    }
}
