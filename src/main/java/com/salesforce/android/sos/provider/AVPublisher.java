package com.salesforce.android.sos.provider;

import androidx.annotation.IntDef;

import com.opentok.android.OpentokError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents a publisher of {@link AVStream}s to the connected {@link AVSession}
 * <p>
 * For example: A user publishing the camera's video feed to a Live Agent
 */
public interface AVPublisher {

    String getName();
    void setName(String name);
    void setCapturer(AVCapturer capturer);
    void setPublisherListener(PublisherListener publisherListener);
    void destroy();
    AVStream getStream();
    AVSession getSession();
    void setPublishVideo(boolean publishVideo);
    void setPublishAudio(boolean publishAudio);
    void setAudioFallbackEnabled(boolean fallbackEnabled);
    void setPublisherVideoType(@VideoType int type);
    /** The video source is a camera.  */
    int CAMERA = 1;
    /** The video source is a screen share. */
    int SCREEN = 2;

    /** Defines the video capture type. */
    @IntDef({CAMERA, SCREEN})
    @Retention(RetentionPolicy.SOURCE)
    @interface VideoType {}

    /**
     * Handles the lifecycle events of this publisher.
     */
    interface PublisherListener {
        void onStreamCreated(AVPublisher publisher, AVStream stream);
        void onStreamDestroyed(AVPublisher publisher, AVStream stream);
        void onError(AVPublisher publisher, OpentokError opentokError);
    }
}
