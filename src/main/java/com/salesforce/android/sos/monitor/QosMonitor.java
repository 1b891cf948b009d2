/*
 * Takes audio and video stats callbacks from a subscriber and throttles each media type on its
 * own, forwarding at most one sample per interval to both the log and app broadcasters. Audio and
 * video keep separate previous timestamps, so one type's updates never hold back the other. A
 * change of stream id resets both broadcasters before the sample is forwarded. Both broadcaster
 * fields must be set, as the members injector does, before any callback arrives.
 */
package com.salesforce.android.sos.monitor;

import com.salesforce.android.sos.provider.AVSubscriber;

/**
 * Forwards throttled audio and video stats to the qos log and app broadcasters.
 */
public class QosMonitor implements AVSubscriber.VideoStatsListener, AVSubscriber.AudioStatsListener {

    // Log stats every 30s 30000ms
    public static final int MIN_TIME_PER_MEASUREMENT = 30000;

    // Log Qos Stats
    public LogQosBroadcaster mQosLogMonitor;

    // Forward all qos event to the App.
    public AppQosBroadcaster mAppQosBroadcaster;

    public Double mPrevAudioTimestamp;
    public Double mPrevVideoTimestamp;
    public String mStreamId = null;

    /**
     * The first sample always passes because the previous timestamp is null. After that the gap
     * must be strictly greater than the minimum: with prev 1000, a sample at 31000 is skipped and
     * one at 31001 is forwarded. A timestamp that goes backwards gives a negative gap and is
     * skipped.
     */
    private boolean isTimeToUpdate(Double currentTimestamp, Double prevTimestamp) {
        return (prevTimestamp == null || currentTimestamp - prevTimestamp > MIN_TIME_PER_MEASUREMENT);
    }

    private void resetIfNeeded(String streamId) {
        // Reset both broadcasters whenever the stream changes
        if (mStreamId == null || !mStreamId.equals(streamId)) {
            mStreamId = streamId;
           mQosLogMonitor.reset();
           mAppQosBroadcaster.reset();
        }
    }

    @Override
    public void onAudioStats(AVSubscriber subscriber, double timestamp, int packetsReceived, int packetsLost, int bytesReceived) {
        // The previous timestamp moves only when a sample is forwarded, so the interval counts
        // from the last forwarded sample, not the last received one.
        if (isTimeToUpdate(timestamp, mPrevAudioTimestamp)) {
            resetIfNeeded(subscriber.getStream().getStreamId());
            mQosLogMonitor.handleNewStats(QosEvent.MEDIA_AUDIO, timestamp, packetsReceived, packetsLost, bytesReceived);
            mAppQosBroadcaster.handleAudioStats(timestamp, packetsReceived, packetsLost, bytesReceived);
            mPrevAudioTimestamp = timestamp;
        }
    }

    @Override
    public void onVideoStats(AVSubscriber subscriber, double timestamp, int packetsReceived, int packetsLost, int bytesReceived) {
        if (isTimeToUpdate(timestamp, mPrevVideoTimestamp)) {
            resetIfNeeded(subscriber.getStream().getStreamId());
            mQosLogMonitor.handleNewStats(QosEvent.MEDIA_VIDEO, timestamp, packetsReceived, packetsLost, bytesReceived);
            mAppQosBroadcaster.handleVideoStats(subscriber.getStream().getVideoSize(), timestamp, packetsReceived, packetsLost, bytesReceived);
            mPrevVideoTimestamp = timestamp;
        }
    }
}
