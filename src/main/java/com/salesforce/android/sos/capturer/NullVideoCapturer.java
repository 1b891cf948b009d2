/*
 * A capture controller that never captures. Its constructor fixes the settings at a 1×1 frame, 1
 * fps and an expected delay of 1000. startCapture and stopCapture return 0, isCaptureStarted
 * always returns false, and the lifecycle methods do nothing.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.util.Size;

public class NullVideoCapturer implements AVCapturer.CaptureController {
    private static final int NUM_FPS = 1;
    public final AVCapturer.CaptureSettings mCaptureSettings;

    public NullVideoCapturer(AVProvider avProvider) {
        // The settings object comes from the provider once and is kept, so getCaptureSettings
        // returns the configured instance.
        mCaptureSettings = avProvider.captureSettings();
        mCaptureSettings.setExpectedDelay(1000);
        mCaptureSettings.setFps(NUM_FPS);
        mCaptureSettings.setSize(Size.create(1, 1));
        mCaptureSettings.setFormat(2);
    }

    @Override
    public AVCapturer.CaptureSettings getCaptureSettings() {
        return mCaptureSettings;
    }

    @Override
    public void init() {
        // Nothing to do here
    }

    @Override
    public int startCapture() {
        return 0;
    }

    @Override
    public int stopCapture() {
        return 0;
    }

    @Override
    public boolean isCaptureStarted() {
        return false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        // Do Nothing
    }

    @Override
    public void destroy() {

    }
}
