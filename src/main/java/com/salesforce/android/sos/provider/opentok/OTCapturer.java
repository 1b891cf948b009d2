/*
 * Bridges the AVCapturer abstraction to OpenTok's BaseVideoCapturer. OpenTok's lifecycle calls
 * (init, start, stop, pause, resume, destroy) are delegated to a CaptureController. Frames that
 * come back through the AVCapturer provide methods go to the base class with the format translated
 * and the Size split into width and height. OTCaptureSettings wraps one OpenTok settings object,
 * so format, size, fps and delay set through the app interface land in the object OpenTok reads.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.BaseVideoCapturer;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.util.Size;

/**
 * Wrapper around OTs {@link BaseVideoCapturer}.
 *
 * @see com.salesforce.android.sos.provider.opentok.OTPublisher
 */
public class OTCapturer extends BaseVideoCapturer implements AVCapturer {

    /** Maps an OpenTok frame format to a {@link VideoFormat}; anything other than 1 is treated as ARGB. */
    @VideoFormat
    public static int fromOpenTokFormat(int format) {
        // Example: OpenTok format 1 gives NV21; 2, 0 or any other value gives ARGB.
        switch (format) {
            case 1: return AVCapturer.NV21;
            default:
                return AVCapturer.ARGB;
        }
    }

    /** Maps a {@link VideoFormat} to an OpenTok frame format; anything other than NV21 is treated as ARGB. */
    public static int toOpenTokFormat(@VideoFormat int format) {
        // Example: NV21 gives 1 and ARGB gives 2, so a round trip through both mappers keeps
        // either app format.
        switch (format) {
            case AVCapturer.NV21: return 1;
            default:
                return  2;
        }
    }

    /**
     * Holds no capture logic itself; every lifecycle call is forwarded to this controller.
     */
    @NonNull
    public final CaptureController mCaptureController;

    public OTCapturer(@NonNull CaptureController controller) {
        if (controller == null) {
            throw new NullPointerException("mCaptureController");
        }
        mCaptureController = controller;
    }

    @Override
    public void destroy() {
        this.mCaptureController.destroy();
    }

    @Override
    public BaseVideoCapturer.CaptureSettings getCaptureSettings() {
        // OpenTok receives settings only when the controller uses OTCaptureSettings, the only
        // class here that holds an OpenTok settings object; any other implementation yields null.
        if (mCaptureController.getCaptureSettings() instanceof OTCaptureSettings) {
            return ((OTCaptureSettings) mCaptureController.getCaptureSettings()).toOpenTokCaptureSettings();
        }
        return null;
    }

    @Override
    public void init() {
        mCaptureController.init();
    }

    @Override
    public boolean isCaptureStarted() {
        return mCaptureController.isCaptureStarted();
    }

    @Override
    public void onPause() {
        mCaptureController.onPause();
    }

    @Override
    public void onResume() {
        mCaptureController.onResume();
    }

    @Override
    public void provideByteArrayFrame(byte[] data, @VideoFormat int format, Size size, int orientation,
                                      boolean isMirror) {
        // Calls the base class overload that takes the OpenTok format plus width and height, so
        // size must be non-null.
        provideByteArrayFrame(data, toOpenTokFormat(format), size.getWidth(), size.getHeight(),
                orientation, isMirror);
    }

    @Override
    public void provideIntArrayFrame(int[] data, @VideoFormat int format, Size size, int orientation,
                                     boolean isMirror) {
        provideIntArrayFrame(data, toOpenTokFormat(format), size.getWidth(), size.getHeight(),
                orientation, isMirror);
    }

    @Override
    public int startCapture() {
        return mCaptureController.startCapture();
    }

    @Override
    public int stopCapture() {
        return mCaptureController.stopCapture();
    }

    /**
     * Wrapper around OTs {@link BaseVideoCapturer.CaptureSettings}.
     */
    public static class OTCaptureSettings implements AVCapturer.CaptureSettings {

        /**
         * Backing object that every getter and setter reads or writes and that
         * toOpenTokCaptureSettings returns as the same reference, so later setter calls change
         * what OpenTok holds.
         */
        public final BaseVideoCapturer.CaptureSettings mCaptureSettings;

        public OTCaptureSettings() {
            mCaptureSettings = new BaseVideoCapturer.CaptureSettings();
        }

        @Override
        public int getExpectedDelay() {
            return mCaptureSettings.expectedDelay;
        }

        @Override
        public void setExpectedDelay(final int expectedDelay) {
            mCaptureSettings.expectedDelay = expectedDelay;
        }

        @Override
        @VideoFormat
        public int getFormat() {
            // The stored OpenTok value is mapped back, so this returns only NV21 or ARGB whatever
            // integer the field holds.
            return fromOpenTokFormat(mCaptureSettings.format);
        }

        @Override
        public void setFormat(@VideoFormat int format) {
            mCaptureSettings.format = toOpenTokFormat(format);
        }

        @Override
        public Size getSize() {
            // Builds a new Size from the stored width and height on each call.
            return Size.create(mCaptureSettings.width, mCaptureSettings.height);
        }

        @Override
        public void setSize(Size size) {
            // The Size object is not kept; only its two dimensions are copied.
            mCaptureSettings.width = size.getWidth();
            mCaptureSettings.height = size.getHeight();
        }

        @Override
        public int getFps() {
            return mCaptureSettings.fps;
        }

        @Override
        public void setFps(final int fps) {
            mCaptureSettings.fps = fps;
        }

        public BaseVideoCapturer.CaptureSettings toOpenTokCaptureSettings() {
            return mCaptureSettings;
        }
    }
}
