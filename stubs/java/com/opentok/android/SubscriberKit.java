package com.opentok.android;

import android.content.Context;
import android.view.View;

import stubs.opentok.VideoService;

/**
 * Stand-in for OpenTok's subscriber: receives one stream; while connected it reports the stream's statistics,
 * computed by the video service from the network it simulates.
 */
public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface AudioLevelListener {
        void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
    }

    public interface VideoStatsListener {
        void onVideoStats(SubscriberKit subscriber, SubscriberVideoStats stats);
    }

    public interface AudioStatsListener {
        void onAudioStats(SubscriberKit subscriber, SubscriberAudioStats stats);
    }

    public static class SubscriberVideoStats {
        public int videoPacketsLost;
        public int videoPacketsReceived;
        public int videoBytesReceived;
        public double timeStamp;
    }

    public static class SubscriberAudioStats {
        public int audioPacketsLost;
        public int audioPacketsReceived;
        public int audioBytesReceived;
        public double timeStamp;
    }

    private final Context context;
    private final Stream stream;
    Session session;
    private boolean connected;
    private View view;
    private BaseVideoRenderer renderer;
    private boolean subscribeToAudio = true;
    private SubscriberListener subscriberListener;
    private VideoListener videoListener;
    private AudioLevelListener audioLevelListener;
    private VideoStatsListener videoStatsListener;
    private AudioStatsListener audioStatsListener;

    protected SubscriberKit(Context context, Stream stream) {
        this.context = context;
        this.stream = stream;
    }

    public Session getSession() {
        return session;
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        if (view == null) {
            view = renderer != null ? renderer.getView() : new View(context);
        }
        return view;
    }

    public void setRenderer(BaseVideoRenderer renderer) {
        this.renderer = renderer;
    }

    public void setStyle(String key, String value) {
        if (renderer != null) {
            renderer.setStyle(key, value);
        }
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
        this.subscribeToAudio = subscribeToAudio;
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void setAudioLevelListener(AudioLevelListener listener) {
        audioLevelListener = listener;
    }

    public void setVideoStatsListener(VideoStatsListener listener) {
        videoStatsListener = listener;
    }

    public void setAudioStatsListener(AudioStatsListener listener) {
        audioStatsListener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void destroy() {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                disconnected();
            }
        });
    }

    void connected() {
        if (connected) {
            return;
        }
        connected = true;
        if (subscriberListener != null) {
            subscriberListener.onConnected(this);
        }
        if (videoListener != null) {
            // Fires as soon as the subscription connects, with no frames flowing, whereas the
            // OpenTok SDK calls it when the first video frame arrives.
            videoListener.onVideoDataReceived(this);
        }
        VideoService.startStats(this);
    }

    void disconnected() {
        if (!connected) {
            return;
        }
        connected = false;
        if (subscriberListener != null) {
            subscriberListener.onDisconnected(this);
        }
    }

    /** The video service's statistics for this subscription, given while it is connected. */
    public void deliverStats(SubscriberVideoStats video, SubscriberAudioStats audio) {
        if (videoStatsListener != null) {
            videoStatsListener.onVideoStats(this, video);
        }
        if (audioStatsListener != null && subscribeToAudio) {
            audioStatsListener.onAudioStats(this, audio);
        }
        if (audioLevelListener != null && subscribeToAudio) {
            // The level is always 0.5 in this stub, where the OpenTok SDK reports the measured
            // level of the received audio, from 0 to 1.
            audioLevelListener.onAudioLevelUpdated(this, 0.5f);
        }
    }
}
