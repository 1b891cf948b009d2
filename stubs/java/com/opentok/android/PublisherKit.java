/*
 * Holds a publisher's name, session, stream, listener and capturer, plus its audio, video and type
 * flags. destroy queues ended, which stops capture, unpublishes and notifies once.
 */
package com.opentok.android;

import android.content.Context;

import stubs.opentok.VideoService;

/** Stand-in for OpenTok's publisher: the device's stream, fed by its capturer. */
public class PublisherKit {

    public enum PublisherKitVideoType { PublisherKitVideoTypeCamera, PublisherKitVideoTypeScreen }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    String name;
    Session session;
    Stream stream;
    PublisherListener listener;
    BaseVideoCapturer capturer;
    private boolean publishAudio = true;
    private boolean publishVideo = true;
    private PublisherKitVideoType videoType = PublisherKitVideoType.PublisherKitVideoTypeCamera;

    protected PublisherKit(Context context, String name) {
        this.name = name;
    }

    public Session getSession() {
        return session;
    }

    public Stream getStream() {
        return stream;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    public void setCapturer(BaseVideoCapturer capturer) {
        this.capturer = capturer;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    /**
     * Ignored here, whereas OpenTok uses it to let a publisher fall back to audio only.
     */
    public void setAudioFallbackEnabled(boolean enabled) {
    }

    public void setPublisherVideoType(PublisherKitVideoType videoType) {
        this.videoType = videoType;
    }

    public PublisherKitVideoType getPublisherVideoType() {
        return videoType;
    }

    /** Stops publishing, if it was, and tells the listener the stream is gone. */
    public void destroy() {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                ended();
            }
        });
    }

    void ended() {
        if (stream == null) {
            return;
        }
        Stream gone = stream;
        stream = null;
        if (capturer != null && capturer.isCaptureStarted()) {
            capturer.stopCapture();
        }
        if (session != null) {
            session.unpublished(gone);
        }
        if (listener != null) {
            listener.onStreamDestroyed(this, gone);
        }
    }
}
