package com.salesforce.android.sos.container;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.client.SessionInfoSource;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.ScreenEvent;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.Size;

import de.greenrobot.event.EventBus;

/**
 * The controller for the container lifecycle. Based on events received from various parts of the
 * SDK this will show, move and update the container accordingly
 */
public class ContainerManager implements Component {
    public Context mContext;
    public EventBus mBus;
    public SosConfiguration mConfiguration;
    public Lifecycle mLifecycle;
    public SessionInfoSource mSessionInfoSource;
    public ScaleManager mScaleManager;
    public ShareType mShareType;
    @Nullable
    public Boolean mAgentStreamActiveInMeta;
    /**
     * mStopped and mShown make stop() and show() run at most once per manager. Nothing here resets
     * either flag.
     */
    public boolean mStopped = false;
    public boolean mShown = false;

    @Nullable
    public Container mContainer;
    @Nullable
    public View mAgentVideoView;

    @Nullable
    public Container getContainer() {
        return mContainer;
    }

    public void onEvent(LifecycleEvent.NewState event) {
        final LifecycleState newState = event.getState();
        switch (newState) {
            case INITIALIZING: {
                // This is a codified line between 2-way video and screenshare.
                mContainer.setTwoWayVideoEnabled(mShareType.getCurrentShareType() != SosShareType.ScreenSharing);
                // Two-way mode is chosen before start(). A later ShareTypeChange can still switch
                // it.
                mContainer.start();
                break;
            }
            case CONNECTED:
            case PAUSED: {
                // A CONNECTED after PAUSED, or the reverse, does not show the container again or
                // refresh the recording flag.
                if (!mShown) {
                    // In case we resuming from a pause, we don't want to show more than once
                    mContainer.setRecordingEnabled(mSessionInfoSource.getSessionInfo().isSessionRecordingEnabled());
                    mContainer.show();
                    mShown = true;
                }
                break;
            }
        }

        // If we ever move into a post-session state, tell the container to shut itself off.
        if (newState.isPostSession() && !mStopped) {
            // This runs before setLifecycleStatus below, so the container still receives the
            // post-session state after stopping.
            mContainer.stop();
            mStopped = true;
        }
        mContainer.setLifecycleStatus(newState);
    }

    @Override
    public void setup() {
        // With field services enabled, ContainerModule provides a null container, and mBus.i is
        // skipped under the same condition.
        if (!mConfiguration.isFieldServicesEnabled()) {
            mBus.register(this);
        }
    }

    @Override
    public void teardown() {
        // Only unregister if this subscriber is currently registered on the bus
        boolean registered;
        // Teardown can run after setup skipped mBus.i. Reading mBus.b while holding mBus's lock
        // decides whether mBus.unregister is called.
        synchronized (mBus) {
            registered = mBus.isRegistered(this);
        }
        if (registered) {
            mBus.unregister(this);
        }
    }

    public void onEvent(ClientEvent.MetaChanged event) {
        final Meta oldMeta = event.getOldMeta();
        final Meta newMeta = event.getMeta();

        // Agent Name
        final String agentName = newMeta.getAgentName();
        final String oldAgentName = oldMeta == null ? null : oldMeta.getAgentName();
        // The name is pushed only when present and changed. With no old meta, any non-null name
        // counts as new.
        if (agentName != null && !agentName.equals(oldAgentName)) {
            mContainer.setAgentName(agentName);
        }

        // Agent Position
        final Coordinate position =
                (newMeta.getAgentVideo() == null) ? null : newMeta.getAgentVideo().getPosition();
        final Coordinate oldPosition =
                (oldMeta == null || oldMeta.getAgentVideo() == null) ? null : oldMeta.getAgentVideo().getPosition();
        // A new position moves the container only during screen sharing. A missing position leaves
        // it where it is.
        if (position != null && !position.equals(oldPosition)) {
            if (mShareType.getCurrentShareType() == SosShareType.ScreenSharing) {
                handleAgentPosition(position);
            }
        }

        // Agent Video State
        final Boolean newAgentStreamActive = !Boolean.FALSE.equals(newMeta.getAgentStreamActive());
        // VideoToggledMeta goes out only on a change, while setAgentVideoEnabled below runs on
        // every meta update.
        if (newAgentStreamActive != mAgentStreamActiveInMeta) {
            mBus.post(new ContainerEvent.VideoToggledMeta(newAgentStreamActive));
        }

        mAgentStreamActiveInMeta = newAgentStreamActive;
        mContainer.setAgentVideoEnabled(newAgentStreamActive);
    }

    private void handleAgentPosition(Coordinate coordinate) {
        Point agentPosition = mScaleManager.scaleToDevice(coordinate).toPoint();

        // Center the container on the agent
        final Size containerSize = mContainer.getContainerSize();
        // Integer halves centre the container on the agent. For example, agent (500, 800) with a
        // 200x120 container gives top-left (400, 740); an odd width of 201 still subtracts 100.
        agentPosition.x -= containerSize.getWidth() / 2;
        agentPosition.y -= containerSize.getHeight() / 2;

        mContainer.setPosition(agentPosition);
    }

    public void onEvent(AVSubscriberEvent event) {
        // The view is stored only on connect, so a disconnect keeps the previous view.
        if (event.isConnected()) {
            mAgentVideoView = event.getSubscriber().getView();
            mContainer.setVideoView(mAgentVideoView);
        }

        // If the meta-data payload has said whether to show the video stream, follow it.
        if (mAgentStreamActiveInMeta != null) {
            mContainer.setAgentVideoEnabled(mAgentStreamActiveInMeta);
        } else {
            // Otherwise fall back to whether the subscriber is connected.
            mContainer.setAgentVideoEnabled(event.isConnected());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ActivityEvent.Pause event) {

    }

    @SuppressWarnings("unused")
    public void onEvent(ActivityEvent.Resume event) {

    }

    public void onEvent(CaptureEvent.ShareTypeChange event) {
        // Two-way video follows whether the new share type is the camera.
        mContainer.setTwoWayVideoEnabled(event.getCurrentShareType().isCamera());
    }

    public void onEvent(ScreenEvent.OrientationChange event) {
        if (mContainer == null) {
            return;
        }
        // Move the container to the top left, then...
        final Point position = new Point(0, 0);
        mContainer.setPosition(position);
        if (mShareType.getCurrentShareType() == SosShareType.ScreenSharing) {
            // update the supportSession cursor position based on the new upper left coordinate.
            final Size containerSize = mContainer.getContainerSize();
            // Reports the container's centre after the reset. For example, a 200x120 container at
            // (0, 0) gives Sos.setPosition(100, 60).
            Sos.setPosition(position.x + containerSize.getWidth() / 2, position.y + containerSize.getHeight() / 2);
        }
    }

    public void onEvent(ApiEvent.CameraToggled event) {
        if (mContainer == null) {
            return;
        }
        // If there is no camera available, then do not need to update the users message.
        boolean isCameraAvailable = mShareType.isCameraAvailable();
        if (!isCameraAvailable) {
            return;
        }

        // The context message changes only while CONNECTED. The video restore below runs in any
        // lifecycle state.
        if (mLifecycle.getCurrentState().equals(LifecycleState.CONNECTED)) {
            final int messageId = event.isCameraEnabled() ? R.string.sos_start_camera_share : R.string.sos_start_screen_share;
            mContainer.setContextMessage(mContext.getResources().getString(messageId));
        }

        // When toggling back to screen-share video, defer back to the
        // standard video container behaviour
        if (!event.isCameraEnabled() && mAgentVideoView != null) {
            mContainer.setVideoView(mAgentVideoView);
            mContainer.setAgentVideoEnabled(true);
        }
    }

    public void onEvent(CameraEvent.CameraSwap cameraSwapEvent) {
        if (mContainer != null) {
            mContainer.setContextMessage(mContext.getResources().getString(R.string.sos_start_camera_share));
        }
    }
}
