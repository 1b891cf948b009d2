/*
 * Captures the foreground Activity's window into a Bitmap and hands its pixels, minus a top strip,
 * to a FrameHandler. setup must come first because it binds the handler and fetches the capture
 * settings that setScaledWindowSize then sizes. setScaledWindowSize builds the bitmap, the scaled
 * canvas and the pixel cache. Each run either reports no frame, resends the cached pixels when
 * nothing changed, or draws the window, toasts, dialogs and keyboard into the canvas, copies the
 * cropped rows into mPixelCache and dispatches them on mExecutor. mPixelCache is shared between
 * the capturing thread and that executor task.
 */
package com.salesforce.android.sos.capturer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.mask.FieldMasking;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.util.Scale;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.VideoActivity;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class ScreenCaptureRunnable implements CaptureRunnable {
    public static final a log = c.b(ScreenCaptureRunnable.class);

    public Lifecycle mLifecycle;

    public FieldMasking mFieldMasking;

    public Extras mExtras;

    public KeyboardOverlay mKeyboardOverlay;

    public ScreenChangeTracker mScreenChangeTracker;

    public Executor mExecutor;

    public ActivitySource mActivitySource;

    public AVProvider mAVProvider;

    public SosConfiguration mConfiguration;

    public AVCapturer.CaptureSettings mCaptureSettings;
    @Nullable
    public Canvas mCanvas;
    /**
     * Holds one int per pixel of the cropped frame. It is replaced whenever setScaledWindowSize
     * runs.
     */
    public int[] mPixelCache;
    public Size mCroppedWindowSize;
    /**
     * Set after a failed draw and cleared after a successful one, so a run of failures logs only
     * once.
     */
    public boolean mViewCaptureExceptionLogged;
    @Nullable
    public Bitmap mBitmap;
    public Runnable mFrameProcessorRunnable;
    /**
     * Number of rows at the top of the bitmap that fillPixelCache skips.
     */
    public int mTopOffset;
    public Scale mAgentScale;

    @Nullable
    public FrameHandler mFrameHandler;

    @Override
    public AVCapturer.CaptureSettings getCaptureSettings() {
        return mCaptureSettings;
    }

    @Override
    public int getVideoType() {
        return 2;
    }

    @Override
    public void run() {
        // Until setup binds a handler, a run does nothing.
        if (mFrameHandler == null) {
            return;
        }

        // No frame is produced when no activity is in front, while field masking reports exposed,
        // while the lifecycle is paused, or while a VideoActivity is in front.
        Activity capturedActivity = mActivitySource.getForegroundActivity();
        if (capturedActivity == null
                || mFieldMasking.isExposed()
                || mLifecycle.getCurrentState() == LifecycleState.PAUSED
                || capturedActivity instanceof VideoActivity) {
            mFrameHandler.noFrameReturned();
            return;
        }

        // Do not scrape if the screen didn't change
        if (!mScreenChangeTracker.isScreenChanged() && mExtras.isEmpty()) {
            // This path reuses the pixels from the last capture and reports them on the calling
            // thread, not through mExecutor.
            CaptureData frame = new CaptureData<>(mPixelCache, VideoFormat.ARGB, mCroppedWindowSize);
            mFrameHandler.frameReady(frame);
            return;
        }

        captureFrame(capturedActivity);
    }

    @Override
    public void setScaledWindowSize(Scale agentScale, Size snapshotSize, int topOffset, int bottomOffset) {
        // Need to know this for the entire process
        mAgentScale = agentScale;
        mTopOffset = topOffset;

        // We need to remove the offset for the actual final size
        mCroppedWindowSize = snapshotSize.plus(0, -topOffset);
        // mCaptureSettings comes from setup, so this method must run after setup.
        mCaptureSettings.setSize(mCroppedWindowSize);

        // We need to work with the full snapshot size for the bitmap and canvas
        setPixelCache(snapshotSize);
    }

    @Override
    public void setup(FrameHandler frameHandler) {
        mFrameHandler = frameHandler;

        // The FPS comes from configuration, while the no-frame runnables use fixed rates.
        mCaptureSettings = mAVProvider.captureSettings();
        mCaptureSettings.setExpectedDelay(0);
        mCaptureSettings.setFps(mConfiguration.getScreenCaptureFps());
        mCaptureSettings.setFormat(2);

        // This runnable hands the cached pixels to the frame handler
        mFrameProcessorRunnable = getFrameProcessorRunnable();

        // We only want to log one exception to the log
        mViewCaptureExceptionLogged = false;
    }

    /**
     * Later steps draw onto the same canvas in order: window first, then toasts and dialogs, then
     * the keyboard on top.
     */
    private void captureFrame(final Activity capturedActivity) {
        if (mFrameHandler == null) {
            return;
        }
        try {
            drawCanvas(capturedActivity);
            mViewCaptureExceptionLogged = false;
        } catch (Exception e) {
            if (!mViewCaptureExceptionLogged) {
                ((b) log).b(5, "Unable to capture screen", new Object[]{e});
                mViewCaptureExceptionLogged = true;
            }
            // A failed draw skips the overlays and dispatch, so mPixelCache keeps the previous
            // frame.
            mFrameHandler.noFrameReturned();
            return;
        }

        // Draw Extras on top
        drawOverlayMessages();

        // Draw Overlay keyboard onto frame
        if (mKeyboardOverlay.isKeyboardOverlayReady()) {
            mKeyboardOverlay.draw(mCanvas);
        }

        // Prepare the frame to be dispatched by picking out its vital bits.
        fillPixelCache();

        try {
            // The shared mFrameProcessorRunnable is reused for every frame. If the executor
            // refuses it, the handler is told no frame exists.
            mExecutor.execute(mFrameProcessorRunnable);
        } catch (RejectedExecutionException e) {
            ((b) log).b(5, "Unable to process screen capture. {}", new Object[]{e.getMessage()});
            mFrameHandler.noFrameReturned();
        }
    }

    private void drawCanvas(Activity capturedActivity) {
        capturedActivity.getWindow()
                .getDecorView()
                .draw(mCanvas);
    }

    private void drawOverlayMessages() {
        OverlayHelper.withToasts(mExtras, mCanvas);
        OverlayHelper.withDialogs(mExtras, mCanvas);
    }

    /**
     * Copies a region of the bitmap into mPixelCache. The stride is the full bitmap width, and
     * reading starts at row mTopOffset. Example: a 1080×1920 snapshot with mTopOffset 120 gives a
     * cropped height of 1800, so rows 120 through 1919 are copied. Bitmap.getPixels throws
     * IllegalArgumentException if the offset plus the cropped height exceeds the bitmap height.
     */
    private void fillPixelCache() {
        if (mBitmap == null) {
            return;
        }
        // Here we chop off the header we don't want
        mBitmap.getPixels(mPixelCache,
                0,
                mBitmap.getWidth(),
                0,
                mTopOffset,
                mCroppedWindowSize.getWidth(),
                mCroppedWindowSize.getHeight());
    }

    /**
     * The task reads mPixelCache and mCroppedWindowSize when it runs, not when the frame was
     * captured. A later setScaledWindowSize before it runs changes what it sends.
     */
    private Runnable getFrameProcessorRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (mFrameHandler == null) {
                    return;
                }

                CaptureData frame =
                        new CaptureData<>(mPixelCache, VideoFormat.ARGB, mCroppedWindowSize);
                mFrameHandler.frameReady(frame);
            }
        };
    }

    /**
     * The bitmap and canvas are rebuilt only when the size changes. The canvas scale is applied
     * only then, so a new agent scale with an unchanged size keeps the old canvas scale. The cache
     * size comes from a temporary bitmap of the cropped size. Example: 1080×1800 is 7,776,000
     * bytes, and (7,776,000 + 3) / 4 gives 1,944,000 ints.
     */
    private void setPixelCache(Size size) {
        if (mBitmap == null
                || size.getWidth() != mBitmap.getWidth()
                || size.getHeight() != mBitmap.getHeight()) {
            // This bitmap represent the entire size of the window
            mBitmap = Bitmap.createBitmap(size.getWidth(),
                    size.getHeight(),
                    Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
            mCanvas.scale(mAgentScale.getXScale(), mAgentScale.getYScale());
        }

        // One int per ARGB pixel of the cropped frame, rounded up to whole ints.
        mPixelCache = new int[(Bitmap.createBitmap(mCroppedWindowSize.getWidth(),
                mCroppedWindowSize.getHeight(),
                Bitmap.Config.ARGB_8888).getByteCount() + 3) / 4];
    }
}
