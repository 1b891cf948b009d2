/*
 * Feeds camera frames to a FrameHandler for video capture. setup stores the handler, builds
 * capture settings from the AV provider and creates the frame-processing task; until then, run
 * does nothing. Each run checks that the camera preview is running and hands the task to the
 * injected executor. The task asks the camera for a frame and reports either the frame or that
 * none was returned.
 */
package com.salesforce.android.sos.capturer;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.util.Scale;
import com.salesforce.android.sos.util.Size;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class CameraCaptureRunnable implements CaptureRunnable {

    public static final a log = c.b(CameraCaptureRunnable.class);

    public AVProvider mAVProvider;
    public BaseCamera mCamera;
    public Executor mExecutor;
    public SosConfiguration mConfiguration;

    @Nullable
    public FrameHandler mFrameHandler;
    public AVCapturer.CaptureSettings mCaptureSettings;
    public Runnable mFrameProcessorRunnable;

    public CameraCaptureRunnable() {

    }

    @Override
    public int getVideoType() {
        // Camera video type.
        return 1;
    }

    @Override
    public void setup(@NonNull FrameHandler frameHandler) {
        mFrameHandler = frameHandler;

        // Settings come fresh from the AV provider on each setup, with no expected delay, the
        // configured camera frame rate, and the camera's format when a camera was injected.
        mCaptureSettings = mAVProvider.captureSettings();
        mCaptureSettings.setExpectedDelay(0);
        mCaptureSettings.setFps(mConfiguration.getCameraFps());
        if (mCamera != null) {
            mCaptureSettings.setFormat(mCamera.getVideoFormat().toAVFormat());
        }

        mFrameProcessorRunnable = getFrameProcessorRunnable();
    }

    /**
     * The task rechecks the handler because it runs later on the executor. A null frame, or one
     * with null data, is reported as no frame.
     */
    private Runnable getFrameProcessorRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (mFrameHandler == null) {
                    // Not ready to capture frames.
                    return;
                }
                CaptureData data = mCamera.getFrame();
                if (data != null && data.getData() != null) {
                    // Got a frame.
                    mFrameHandler.frameReady(data);
                } else {
                    // No frame available.
                    mFrameHandler.noFrameReturned();
                }
            }
        };
    }

    @Override
    public AVCapturer.CaptureSettings getCaptureSettings() {
        return mCaptureSettings;
    }

    @Override
    public void setScaledWindowSize(Scale scale, Size windowDimensions, int leftOffset, int topOffset) {
        mCaptureSettings.setSize(windowDimensions);
    }

    @Override
    public void run() {
        if (mFrameHandler == null) {
            // Not ready to capture frames.
            return;
        }
        if (mCamera == null || !mCamera.isPreviewRunning()) {
            // No camera frame available.
            mFrameHandler.noFrameReturned();
            return;
        }
        try {
            mExecutor.execute(mFrameProcessorRunnable);
        } catch (RejectedExecutionException ex) {
            // No camera frame available.
            ((b) log).b(Log.WARN, "Unable to process camera frames. {}", new Object[]{ex.getMessage()});
            mFrameHandler.noFrameReturned();
        }
    }
}
