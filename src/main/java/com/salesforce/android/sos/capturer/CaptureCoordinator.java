package com.salesforce.android.sos.capturer;

import de.greenrobot.event.EventBus;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.av.AVPublisherEvent;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.ScreenEvent;
import com.salesforce.android.sos.tracker.ActivitySource;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * Listens for capture requests and carries them out
 */
public class CaptureCoordinator implements Component, FrameHandler, AVCapturer.CaptureController {
    /**
     * Class comment: listens for capture requests and carries them out. Only one capture runnable
     * is active at a time. It is chosen from the lifecycle state and the share type. All frame
     * scheduling goes through mHandler.
     */
    public static final a log = c.b(CaptureCoordinator.class);
    /**
     * Injected members
     */
    public EventBus mBus;
    public ActivitySource mActivitySource;
    public ScaleManager mScaleManager;
    public SosConfiguration mConfiguration;
    public Provider<ScreenCaptureRunnable> mScreenCaptureRunnableProvider;
    public Provider<CameraCaptureRunnable> mCameraCaptureRunnableProvider;
    public NetworkTestRunnable mNetworkTestRunnable;
    public ShareType mShareType;
    public Handler mHandler;
    public Lifecycle mLifecycle;

    @Nullable
    public CaptureDataListener mCaptureDataListener;
    @Nullable
    public CaptureRunnable mCaptureRunnable;

    public CaptureData mLastCaptureData;

    /**
     * Milliseconds between frames. Starts at 200, which is 5 fps. setCaptureRunnable resets it
     * from the runnable's fps using integer division, so 15 fps gives 1000 / 15 = 66.
     */
    public int mInterFrameDelay = 200;
    public boolean mIsCaptureActive = false;
    public boolean mVideoStreamActive = false;
    /**
     * True while a frame is queued or being captured. Both schedule methods refuse to post while
     * it is set. frameReady, noFrameReturned, onPause and haltVideoCapture clear it.
     */
    public AtomicBoolean mIsCaptureFramePending = new AtomicBoolean(false);

    /**
     * The network test state takes priority over the share type. A current runnable of the wanted
     * class is reused; otherwise the provider builds a new one.
     */
    private CaptureRunnable getNextRunnable() {
        // Get the next running capture based on the desired share type.
        if (mLifecycle.getCurrentState() == LifecycleState.NETWORK_TEST) {
            return mNetworkTestRunnable;
        } else if (mShareType.getCurrentShareType().isCamera()) {
            return mCaptureRunnable instanceof CameraCaptureRunnable ? mCaptureRunnable : mCameraCaptureRunnableProvider.get();
        } else {
            return mCaptureRunnable instanceof ScreenCaptureRunnable ? mCaptureRunnable : mScreenCaptureRunnableProvider.get();
        }
    }

    /**
     * Clearing the pending flag lets a later startCapture or onResume schedule again. If it stayed
     * set, every schedule call would be ignored.
     */
    private void haltVideoCapture() {
        mHandler.removeCallbacks(mCaptureRunnable);
        mIsCaptureFramePending.set(false);
        mIsCaptureActive = false;
    }

    /**
     * At most one frame may be pending. Removing earlier callbacks before posting keeps a single
     * copy of the runnable queued on the handler.
     */
    private void scheduleVideoCaptureDelay() {
        if (mIsCaptureFramePending.get()) {
            // A new capture request is being made, ignore it.
            ((b) log).a(4, "(Delayed) Multiple captures active.");
            return;
        }
        mIsCaptureFramePending.set(true);
        mHandler.removeCallbacks(mCaptureRunnable);
        mHandler.postDelayed(mCaptureRunnable, mInterFrameDelay);
    }

    /**
     * Same guard as the delayed variant, but it posts at once. Used on start, resume and share
     * type changes.
     */
    private void scheduleVideoCaptureNow() {
        if (mIsCaptureFramePending.get()) {
            // A new capture request is being made, ignore it.
            ((b) log).a(4, "Multiple captures active.");
            return;
        }
        mIsCaptureFramePending.set(true);
        mHandler.removeCallbacks(mCaptureRunnable);
        mHandler.post(mCaptureRunnable);
    }

    /**
     * Frames are dropped unless the publisher reported itself active and a listener is set.
     * Capture itself keeps running either way.
     */
    private void sendFrame(CaptureData frameData) {
        if (mVideoStreamActive && mCaptureDataListener != null) {
            mCaptureDataListener.onFrameCaptured(frameData);
        }
    }

    private void setCaptureRunnable() {
        // Get the next runnable and bail if we don't need to change/build the runnable
        CaptureRunnable nextRunnable = getNextRunnable();
        // If the class is the same, nothing changes. The runnable keeps its state and the listener
        // is not told of a video type change.
        if (mCaptureRunnable != null && mCaptureRunnable.getClass() == nextRunnable.getClass()) return;

        // Reset pending flag when replacing an existing runnable
        if (mCaptureRunnable != null) mIsCaptureFramePending.set(false);

        // Set the new runnable and the values based on the current scale factors
        mCaptureRunnable = nextRunnable;
        mCaptureRunnable.setup(this);
        mCaptureRunnable.setScaledWindowSize(mScaleManager.getScaleFactorToAgent()
                , mScaleManager.getAgentWindowSize()
                , mScaleManager.getAgentTopOffset()
                , mScaleManager.getAgentLeftOffset());

        // Render at the expected delay
        mInterFrameDelay = 1000 / mCaptureRunnable.getCaptureSettings().getFps();

        // The listener hears of the video type only when the runnable is actually replaced.
        if (mCaptureDataListener != null) {
            mCaptureDataListener.onVideoTypeChanged(mCaptureRunnable.getVideoType());
        }
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void init() {
        // Do Nothing
    }

    /**
     * Services the last known frame request
     */
    @Override
    public void frameReady(CaptureData capture) {
        sendFrame(capture);
        // The flag must be cleared before rescheduling. Otherwise scheduleVideoCaptureDelay would
        // refuse the next frame and the capture loop would stop.
        mIsCaptureFramePending.set(false);
        mLastCaptureData = capture;
        // Retry the capture now that we are free.
        scheduleVideoCaptureDelay();
    }

    /**
     * Called when a capture returned no frame
     */
    @Override
    public void noFrameReturned() {
        // An empty capture still frees the slot and retries after the inter-frame delay.
        mIsCaptureFramePending.set(false);
        // Retry the capture now that we are free.
        scheduleVideoCaptureDelay();
    }

    /**
     * Allows consumers to receive pipeline data.
     *
     * @param captureDataListener Listener to be informed on frame data.
     */
    public void setCaptureDataListener(@Nullable CaptureDataListener captureDataListener) {
        mCaptureDataListener = captureDataListener;
    }

    @Override
    public void destroy() {
        // Nothing to do
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    /**
     * @return True if video capture is active
     */
    public boolean isCaptureActive() {
        return mIsCaptureActive;
    }

    /**
     * Stops any video capture
     */
    @Override
    public int stopCapture() {
        ((b) log).a(1, "Capture stopped");
        haltVideoCapture();
        return 0;
    }

    /**
     * Pauses video capture
     */
    @Override
    public void onPause() {
        ((b) log).a(1, "Capture Paused");
        // Unlike stopCapture, pausing leaves mIsCaptureActive true, so isCaptureActive still
        // reports true while paused.
        if (mCaptureRunnable != null) {
            mHandler.removeCallbacks(mCaptureRunnable);
            mIsCaptureFramePending.set(false);
        }
    }

    @Override
    public void onResume() {
        ((b) log).a(1, "Capture Resumed");
        scheduleVideoCaptureNow();
    }

    /**
     * Starts capture of video content
     */
    @Override
    public int startCapture() {
        ((b) log).a(1, "Capture started");
        scheduleVideoCaptureNow();
        mIsCaptureActive = true;
        return 0;
    }

    /**
     * @return True if video capture has been started
     */
    @Override
    public boolean isCaptureStarted() {
        return mIsCaptureActive;
    }

    public CaptureData getLastCaptureData() {
        return mLastCaptureData;
    }

    /**
     * @return the capture settings being used by the coordinator
     */
    @Override
    public AVCapturer.CaptureSettings getCaptureSettings() {
        // Null until a share type or lifecycle event has chosen a runnable.
        return mCaptureRunnable != null ? mCaptureRunnable.getCaptureSettings() : null;
    }

    /**
     * @return the capture runnable in use
     */
    @Nullable
    public CaptureRunnable getCaptureRunnable() {
        return mCaptureRunnable;
    }

    /**
     * Changes between non-screen share types keep the current runnable.
     */
    public void onEvent(CaptureEvent.ShareTypeChange event) {
        // Only changes to or from screen sharing need a new capture runnable
        if (event.getCurrentShareType() == SosShareType.ScreenSharing || event.getPreviousShareType() == SosShareType.ScreenSharing) {
            setCaptureRunnable();
            // If the runnable was not replaced and a frame is still pending, this call is ignored.
            scheduleVideoCaptureNow();
        }
    }

    /**
     * INITIALIZING and NETWORK_TEST pick a runnable, and AV_CLEANUP stops scheduling. Other states
     * only reach the check below.
     */
    public void onEvent(LifecycleEvent.NewState event) {
        switch (event.getState()) {
            case INITIALIZING:
            case NETWORK_TEST:
                setCaptureRunnable();
                break;
            case AV_CLEANUP:
                haltVideoCapture();
                break;
        }

        // Leaving NETWORK_TEST for any state that is not post-session swaps the network test
        // runnable for a camera or screen runnable.
        if (!event.getState().isPostSession() && event.getOldState() == LifecycleState.NETWORK_TEST) {
            // Rebuild the runnable after leaving the network test
            setCaptureRunnable();
        }
    }

    public void onEvent(AVPublisherEvent stateEvent) {
        mVideoStreamActive = stateEvent.isPublisherActive();
    }

    public void onEvent(ScreenEvent.ScaledWindowSizeChanged event) {
        // Before any runnable exists the event is dropped. A new runnable reads its sizes from
        // ScaleManager instead.
        if (mCaptureRunnable != null) {
            mCaptureRunnable.setScaledWindowSize(event.getScale()
                    , event.getScaledWindowSize()
                    , event.getScaledTopOffset()
                    , event.getScaledLeftOffset());
        }
    }

    public interface CaptureDataListener {
        void onFrameCaptured(CaptureData captureData);

        void onVideoTypeChanged(int videoType);
    }
}
