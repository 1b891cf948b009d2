/*
 * Fans out subscriber stats callbacks to any number of registered audio and video listeners, so
 * one subscriber can feed several consumers. Listeners sit in hash sets: adding an equal listener
 * twice has no effect, and the call order is not defined.
 */
package com.salesforce.android.sos.monitor;

import com.salesforce.android.sos.provider.AVSubscriber;

import java.util.HashSet;
import java.util.Set;

public class StatsListener implements AVSubscriber.AudioStatsListener, AVSubscriber.VideoStatsListener {

    public final Set<AVSubscriber.AudioStatsListener> mAudioStatsListeners = new HashSet<>();
    public final Set<AVSubscriber.VideoStatsListener> mVideoStatsListeners = new HashSet<>();

    /**
     * Returns this so that registrations can be chained, as in
     * addAudioListener(a).addVideoListener(v).
     */
    public StatsListener addAudioListener(AVSubscriber.AudioStatsListener audioStatsListener) {
        mAudioStatsListeners.add(audioStatsListener);
        return this;
    }

    public StatsListener addVideoListener(AVSubscriber.VideoStatsListener videoStatsListener) {
        mVideoStatsListeners.add(videoStatsListener);
        return this;
    }

    @Override
    public void onAudioStats(AVSubscriber subscriber, double timestamp, int packetsReceived, int packetsLost, int bytesReceived) {
        // A listener registered from inside one of these callbacks changes the set during the
        // loop, and the HashSet iterator then throws ConcurrentModificationException.
        for (AVSubscriber.AudioStatsListener listener : mAudioStatsListeners) {
            listener.onAudioStats(subscriber, timestamp, packetsReceived, packetsLost, bytesReceived);
        }
    }

    @Override
    public void onVideoStats(AVSubscriber subscriber, double timestamp, int packetsReceived, int packetsLost, int bytesReceived) {
        for (AVSubscriber.VideoStatsListener listener : mVideoStatsListeners) {
            listener.onVideoStats(subscriber, timestamp, packetsReceived, packetsLost, bytesReceived);
        }
    }
}
