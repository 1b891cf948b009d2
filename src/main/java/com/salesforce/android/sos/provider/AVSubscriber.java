package com.salesforce.android.sos.provider;

import android.view.View;

import com.opentok.android.OpentokError;

/**
 * Represents an {@link AVStream} of an active chat in the agent's view. This stream is composed of an audio and video source
 * provided by a customer or agent.
 * <p>
 * For example: A subscriber provides streams from the Customer's View or the Agent's View.
 */
public interface AVSubscriber {

    /**
     * Destroys this subscriber on the underlying client
     */
    void destroy();

    /**
     * @return AV stream that this subscriber is associated with
     */
    AVStream getStream();

    AVSession getSession();

    /**
     * @return this subscribers view
     */
    View getView();

    /**
     * @param subscribeToAudio publisher's audio should be subscribed to
     */
    void setSubscribeToAudio(boolean subscribeToAudio);

    void setStyle(String style, String value);


    /**
     * Allows for overriding the renderer that this subscriber will write to
     *
     * @param renderer alternative implementation to render the subscribed video frames.
     */
    void setRenderer(AVRenderer renderer);

    void setAudioStatsListener(AudioStatsListener audioStatsListener);

    void setAudioLevelListener(AudioLevelListener audioLevelListener);

    void setVideoListener(VideoListener videoListener);

    void setSubscriberListener(SubscriberListener subscriberListener);

    void setVideoStatsListener(VideoStatsListener videoStatsListener);

    interface AudioStatsListener {
        void onAudioStats(AVSubscriber subscriber, double timeStamp, int audioPacketsReceived, int audioPacketsLost, int audioBytesReceived);
    }

    interface VideoStatsListener {
        void onVideoStats(AVSubscriber subscriber, double timeStamp, int videoPacketsLost, int videoPacketsReceived, int videoBytesReceived);
    }

    interface AudioLevelListener {
        void onAudioLevelUpdated(AVSubscriber subscriber, float audioLevel);
    }

    interface VideoListener {
        void onVideoDisabled(AVSubscriber subscriber, String reason);
        void onVideoEnabled(AVSubscriber subscriber, String reason);
    }

    interface SubscriberListener {
        void onConnected(AVSubscriber subscriber);
        void onDisconnected(AVSubscriber subscriber);
        void onError(AVSubscriber subscriber, OpentokError e);
    }
}
