/*
 * Owns the single publisher for the AV session and keeps its audio and video flags in step with
 * the lifecycle state. setup registers it on the bus and as the capture coordinator's frame
 * listener, and teardown undoes both. Entering AV_CONNECTION builds a publisher with audio and
 * video off, attaches a capturer built on the capture coordinator, and publishes it into the
 * session held by AVSessionManager; AV_CLEANUP destroys it. Each state change, audio toggle or
 * video type change recomputes the publish flags. Captured frames are passed to the capturer as
 * byte or int arrays.
 */
package com.salesforce.android.sos.av;

import android.content.Context;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.capturer.CaptureCoordinator;
import com.salesforce.android.sos.capturer.CaptureData;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVSession;

import de.greenrobot.event.EventBus;

/**
 * Manages the life cycle of our publisher
 */
public class AVPublisherManager implements Component, CaptureCoordinator.CaptureDataListener {
    public EventBus mBus;
    public AVProvider mProvider;
    public AVSessionManager mSessionManager;
    public Context mContext;
    public SosConfiguration mConfiguration;
    public CaptureCoordinator mCaptureCoordinator;
    public Lifecycle mLifecycle;
    public AVPublisherListener mPublisherListener;

    /**
     * Null before AV_CONNECTION and after AV_CLEANUP; the update methods do nothing while it is
     * null.
     */
    @Nullable public AVPublisher mPublisher;
    /**
     * Last video type reported by the capture coordinator, starting at 0; only the values 1 and 2
     * are applied to a newly created publisher.
     */
    public int mCurrentVideoType;

    // Preserving user setting state
    public boolean mAudioEnabledByUser = true;

    @Nullable public AVCapturer mCapturer;

    @Override
    public void setup() {
        // Bus registration is what routes the lifecycle and audio toggle events into the onEvent
        // methods below.
        mBus.register(this);

        mCaptureCoordinator.setCaptureDataListener(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);

        mCaptureCoordinator.setCaptureDataListener(null);
    }

    @Nullable
    public AVPublisher getPublisher() {
        return mPublisher;
    }

    /**
     * The publisher is created and published before the flags are updated, so on AV_CONNECTION the
     * updates act on the new publisher. On AV_CLEANUP they run after it is nulled and do nothing.
     */
    public void onEvent(LifecycleEvent.NewState event) {
        LifecycleState state = event.getState();
        if (state == LifecycleState.AV_CONNECTION) {
            createPublisher();
            publish();
        } else if (state == LifecycleState.AV_CLEANUP) {
            cleanup();
        }

        updatePublishAudio(state);
        updatePublishVideo(state, mCurrentVideoType);
    }

    /**
     * Stores the user's choice so later state changes respect it, then reapplies audio for the
     * current state. For example, muting while CONNECTED turns audio off at once, and a later move
     * to PAUSED keeps it off.
     */
    public void onEvent(ApiEvent.AudioToggled event) {
        mAudioEnabledByUser = event.isAudioEnabled();
        updatePublishAudio(mLifecycle.getCurrentState());
    }

    private void createPublisher() {
        mPublisher = mProvider.publisher(
                mContext.getApplicationContext(),
                "audioVideo");

        // A running capture is stopped before a new capturer is built on the same coordinator.
        if (mCaptureCoordinator.isCaptureStarted()) {
            mCaptureCoordinator.stopCapture();
        }

        mCapturer = mProvider.capturer(mCaptureCoordinator);

        // Default settings for the publisher
        mPublisher.setPublishVideo(false);
        // Audio starts off; updatePublishAudio turns it on later only when the state and the
        // settings allow it.
        mPublisher.setPublishAudio(false);
        mPublisher.setAudioFallbackEnabled(false);
        mPublisher.setPublisherListener(mPublisherListener);

        // Carries over a video type reported before this publisher existed; any other value leaves
        // the publisher's own default.
        if (mCurrentVideoType == 2
                || mCurrentVideoType == 1) {
            // If we changed our capture coordinator video type for our client, update it now
            mPublisher.setPublisherVideoType(mCurrentVideoType);
        }

        mPublisher.setCapturer(mCapturer);
    }

    private void publish() {
        // Throws when AVSessionManager holds no session, for example when no ClientEvent.Created
        // has been handled yet or the session has already disconnected.
        AVSession session = mSessionManager.getSession();
        if (session == null) {
            throw new IllegalStateException("Missing AVSession");
        }
        session.publish(mPublisher);
    }

    private void cleanup() {
        if (mPublisher != null) {
            // Destroying the publisher and then nulling it means a repeated cleanup finds null and
            // does nothing.
            mPublisher.destroy();
            mPublisher = null;
        }
    }

    private void updatePublishAudio(LifecycleState state) {
        if (mPublisher != null) {
            // Audio can be in either state
            boolean interruptible = state == LifecycleState.CONNECTED
                    || state == LifecycleState.PAUSED;
            // All three conditions must hold: the user has not muted, the state is CONNECTED or
            // PAUSED, and the configuration allows audio. In WAITING, for example, audio stays off
            // even when the user has enabled it.
            boolean canPublishAudio =
                    mAudioEnabledByUser && interruptible && mConfiguration.isAudioAllowed();
            mPublisher.setPublishAudio(canPublishAudio);
        }
    }

    private void updatePublishVideo(LifecycleState state, int videoType) {
        if (mPublisher != null) {
            // Video is published in the WAITING, JOINING, PAUSED, CONNECTED and NETWORK_TEST
            // states and is off in every other state, including AV_CONNECTION itself.
            boolean isActive = (state == LifecycleState.WAITING)
                    || (state == LifecycleState.JOINING)
                    || (state == LifecycleState.PAUSED)
                    || (state == LifecycleState.CONNECTED)
                    || (state == LifecycleState.NETWORK_TEST);

            if (videoType == 1
                    && (!isActive && state != LifecycleState.PAUSED)) {
                isActive = false;
            }

            mPublisher.setPublishVideo(isActive);
        }
    }

    @Override
    public void onFrameCaptured(CaptureData data) {
        // Frames that arrive before the first publisher is created are dropped.
        if (mCapturer == null) {
            // If we don't have a capturer, we bail here
            return;
        }

        // A byte array or an int array goes to the matching capturer method, along with its format
        // converted to the AV format, its dimensions and its orientation shift value. Data of any
        // other type is ignored.
        if (data.getData() instanceof byte[]) {
            byte[] array = (byte[]) data.getData();
            mCapturer.provideByteArrayFrame(
                    array,
                    data.getFormat().toAVFormat(),
                    data.getDimensions(),
                    data.getOrientationShift().getValue(),
                    false);
        } else if (data.getData() instanceof int[]) {
            int[] array = (int[]) data.getData();
            mCapturer.provideIntArrayFrame(
                    array,
                    data.getFormat().toAVFormat(),
                    data.getDimensions(),
                    data.getOrientationShift().getValue(),
                    false);
        }
    }

    /**
     * Stores the type so the next publisher gets it, then recomputes the video flag for the
     * current lifecycle state.
     */
    @Override
    public void onVideoTypeChanged(int videoType) {
        // Update video publishing for the new video type
        mCurrentVideoType = videoType;
        updatePublishVideo(mLifecycle.getCurrentState(), mCurrentVideoType);
    }
}
