/*
 * Produces synthetic 300×400 frames of random bytes at 20 fps, for measuring the network path
 * without capturing the screen. setup must be called before run: it stores the handler and
 * configures the capture settings taken from the injected mAVProvider. Each run refills one buffer
 * and passes the same CaptureData to the handler.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.util.Scale;
import com.salesforce.android.sos.util.Size;

import java.util.Random;

public class NetworkTestRunnable implements CaptureRunnable {
    public static final int WIDTH = 300;
    public static final int HEIGHT = 400;
    public static final int FPS = 20;

    public final Random mRandom;
    public final byte[] mBytes;
    public final Size mSize;
    public final CaptureData mCaptureData;

    public FrameHandler mFrameHandler;
    public AVCapturer.CaptureSettings mCaptureSettings;
    public AVProvider mAVProvider;

    public NetworkTestRunnable() {
        // The fixed seed makes every instance produce the same byte sequence from its first frame
        // onward.
        mRandom = new Random(42);
        // Four bytes per pixel: 300 × 400 × 4 = 480,000 bytes, matching mSize.
        mBytes = new byte[WIDTH * HEIGHT * 4];
        mSize = Size.create(WIDTH, HEIGHT);
        mCaptureData = new CaptureData<>(mBytes, VideoFormat.ARGB, mSize);
    }

    @Override
    public AVCapturer.CaptureSettings getCaptureSettings() {
        return mCaptureSettings;
    }

    @Override
    public void run() {
        mRandom.nextBytes(mBytes);
        // The same CaptureData wrapping mBytes goes out every time, so the handler sees a buffer
        // that the next run overwrites.
        mFrameHandler.frameReady(mCaptureData);
    }


    @Override
    public void setup(FrameHandler frameHandler) {
        mFrameHandler = frameHandler;

        AVCapturer.CaptureSettings settings = mAVProvider.captureSettings();
        mCaptureSettings = settings;
        settings.setFps(FPS);
        settings.setSize(mSize);
        settings.setFormat(2);
    }

    @Override
    public void setScaledWindowSize(Scale agentScale, Size snapshotSize, int topOffset, int bottomOffset) {
        // Do Nothing
    }

    @Override
    public int getVideoType() {
        return 2;
    }
}
