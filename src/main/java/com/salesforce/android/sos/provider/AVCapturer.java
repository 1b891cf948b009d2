package com.salesforce.android.sos.provider;

import androidx.annotation.IntDef;

import com.salesforce.android.sos.util.Size;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Manages capturing video frames, via a {@link CaptureController}, and then providing those frames back to be sent out to
 * remote clients.
 * <p>
 * For example: an implementation that interfaces with the device's camera.
 */
public interface AVCapturer {

    /** The video format for YUV-NV21, sometimes referred to as YUV420SP or YUV420. */
    int NV21 = 1;
    /** Controlled by SurfaceTexture.  Can be converted into YUV by way of {@link android.graphics.Bitmap#getPixels(int[],
     * int, int, int, int, int, int)} */
    int ARGB = 2;
    /**
     * Defines which format of video is being captured.
     */
    @IntDef({NV21, ARGB})
    @Retention(RetentionPolicy.SOURCE)
    @interface VideoFormat {}

    /**
     * Controls capturing video.
     */
    interface CaptureController {

        /** Initialize the capturer */
        void init();

        /** Destroy the capturer */
        void destroy();

        /**
         * Start capturing frames.
         *
         * @return status code
         */
        int startCapture();

        /**
         * Stop capturing frames.
         *
         * @return status code
         */
        int stopCapture();

        /** Is frame capture in progress? */
        boolean isCaptureStarted();

        /** Retrieve the video capturer's capture settings. */
        CaptureSettings getCaptureSettings();

        /**
         * Called when the activity resumes
         */
        void onResume();

        /**
         * Called when the activity pauses
         */
        void onPause();
    }

    /**
     * Manages the video capture settings, for example: image format, height, width, frame rate.
     */
    interface CaptureSettings {
        /**
         * Delay in milliseconds between capturing 2 consecutive video frames.<p/>
         * This value is only used when delay isn't provided by Endpoints.
         *
         * @return The delay in milliseconds.
         */
        int getExpectedDelay();

        /**
         * Sets the delay in milliseconds between capturing 2 consecutive video frames.<p/>
         *
         * @param expectedDelay The delay in milliseconds.
         */
        void setExpectedDelay(int expectedDelay);

        /** @return the image format  */
        @VideoFormat
        int getFormat();

        /** @param format Sets the image format */
        void setFormat(@VideoFormat int format);

        /** @return the image size */
        Size getSize();

        /** @param size sets the image size */
        void setSize(Size size);

        /** @return frames per second */
        int getFps();

        /** @param fps set frames per second */
        void setFps(int fps);
    }

    /**
     * Use this method to provide a new frame to be sent out remotely.
     *
     * @param data byte array of the video frame
     * @param format frame format defined in {@link VideoFormat}
     * @param size frame size
     * @param orientation frame orientation purposes only
     * @param isMirror should this frame be flipped on the x axis.
     */
    void provideByteArrayFrame(byte[] data, @VideoFormat int format, Size size, int orientation, boolean isMirror);

    /**
     * Use this method to provide a new frame to be sent out remotely.
     *
     * @param data int array of the video frame
     * @param format frame format defined in {@link VideoFormat}
     * @param size frame size
     * @param orientation frame orientation purposes only
     * @param isMirror should this frame be flipped on the x axis.
     */
    void provideIntArrayFrame(int[] data, @VideoFormat int format, Size size, int orientation, boolean isMirror);
}
