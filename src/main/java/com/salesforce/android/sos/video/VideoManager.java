/*
 * Keeps the video activity's camera and agent views in step with the session lifecycle. Bus events
 * for subscriber connect, disconnect and error, activity create and destroy, share type changes
 * and lifecycle states update the shared fields mVideoActivity, mAgentVideoSurface and mIsMuted.
 * The activity then calls back through onLoaded, the gesture methods and onOrientationChange, and
 * each container reports its size through onVideoContainerMeasured. setup must run before any of
 * these events arrive and teardown undoes it. The class also reports the micro view's centre to
 * Sos and gives agent-scaled sizes and positions through AgentDimensions.
 */
package com.salesforce.android.sos.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosAVListener;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.client.SessionInfoSource;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.WindowSizeSource;
import com.salesforce.android.sos.service.AgentDimensions;
import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.ui.nonblocking.views.AudioLevelView;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.views.AgentVideoSurface;
import com.salesforce.android.sos.video.views.CameraVideoSurface;
import com.salesforce.android.sos.video.views.VideoContainer;

import de.greenrobot.event.EventBus;

/**
 * Manages the rendering of Agent and Customer Camera video in a {@link VideoActivity}.
 */
public class VideoManager implements Component, SosAVListener, VideoActivity.Listener,
        VideoContainer.OnMeasureListener, CameraVideoSurface.Listener, AgentDimensions {

    /**
     * The class never assigns these collaborators itself, so they must be set before setup runs;
     * the factory runs a members injector on each new instance.
     */
    public WindowSizeSource mWindowSizeSource;
    public ScaleManager mScaleManager;
    public BaseCamera mCamera;
    public CameraValidator mCameraValidator;
    public Typeface mTypeface;
    public AudioLevelView mAudioLevelView;

    /**
     * Gap kept between the micro view and the window's right and bottom edges in
     * getContainerPosition; it is also handed to each new activity.
     */
    public int mMicroViewMargin;
    public Lifecycle mLifecycle;
    public SessionInfoSource mSessionInfoSource;
    public SosConfiguration mConfiguration;
    public Context mContext;
    public Resources mResources;
    public EventBus mBus;

    public Injector mInjector;

    /**
     * Both start at 1 and are replaced from the validator in setup; evaluateLifecycleState reads
     * them to decide whether to show the gesture hint.
     */
    public int mCameraAvailability = 1;
    public int mTorchAvailability = 1;

    /**
     * Cached so onLoaded can apply the mute state to an activity that appears after the audio
     * toggle.
     */
    public boolean mIsMuted;
    public ShareType mShareType;

    /**
     * Set only when a VideoActivity's Create event arrives while none is held, and cleared on that
     * same activity's Destroy or in stopVideoActivity; most UI work returns early while it is
     * null.
     */
    @Nullable
    public VideoActivity mVideoActivity;

    /**
     * Unlike the agent surface this one is used without null checks in startVideoActivity,
     * stopVideoActivity, onLoaded and onOrientationChange.
     */
    public CameraVideoSurface mCameraVideoSurface;

    /**
     * Taken from the subscriber on connect and set back to null on disconnect or error, so a later
     * evaluation never re-attaches a dead surface.
     */
    @Nullable
    public AgentVideoSurface mAgentVideoSurface;

    @Override
    public void setup() {

        // Register with the event bus
        mBus.register(this);

        // Listen for AV changes
        Sos.addAVListener(this);

        // The torch check is given mCamera, so the camera must already be injected when setup
        // runs.
        mCameraAvailability = mCameraValidator.getCameraAvailability();
        mTorchAvailability = mCameraValidator.getTorchAvailability(mCamera);
    }

    @Override
    public void teardown() {
        // Get rid references
        Sos.removeAVListener(this);
        // Only undoes the registrations; any open activity and attached surfaces are left as they
        // are.
        mBus.unregister(this);
    }

    @Override
    public void onAgentAudioToggled(final boolean published) {
    }

    @Override
    public void onLocalAudioToggled(final boolean published) {
        // Mute is the reverse of published
        mIsMuted = !published;

        // With no activity yet, the value waits in mIsMuted until onLoaded applies it.
        if (mVideoActivity != null) {
            mVideoActivity.setMuted(mIsMuted);
        }
    }

    @Override
    public void onVideoToggled(final boolean published) {

    }

    @Override
    public void onAudioLevel(final float audioLevel) {

    }

    public void onEvent(AVSubscriberEvent.Connected evt) {

        // The cast expects the subscriber's view to be an AgentVideoSurface; any other view type
        // throws ClassCastException.
        final AgentVideoSurface surface = (AgentVideoSurface) evt.getSubscriber().getView();
        mAgentVideoSurface = surface;

        final LifecycleState state = mLifecycle.getCurrentState();
        // If the session is already PAUSED or CONNECTED, no new state event may follow, so the
        // surface is attached now; otherwise the next NewState event attaches it.
        if (state == LifecycleState.CONNECTED || state == LifecycleState.PAUSED) {
            evaluateLifecycleState(state, null);
        }
    }

    public void onEvent(AVSubscriberEvent.Disconnected evt) {
        // Removing the surface from its container lets a new subscriber's surface take its place,
        // and it also keeps it from being drawn after the link is gone.
        if (mAgentVideoSurface != null && mAgentVideoSurface.getParent() != null) {
            ((ViewGroup) mAgentVideoSurface.getParent()).removeView(mAgentVideoSurface);
        }
        mAgentVideoSurface = null;
    }

    public void onEvent(AVSubscriberEvent.Error evt) {
        // Clean up the surface of the failed subscriber.
        if (mAgentVideoSurface != null && mAgentVideoSurface.getParent() != null) {
            ((ViewGroup) mAgentVideoSurface.getParent()).removeView(mAgentVideoSurface);
        }

        mAgentVideoSurface = null;
    }

    public void onEvent(ActivityEvent.Create evt) {

        final Activity activity = evt.getActivity();
        // A second VideoActivity created while one is held is ignored, as is any other activity
        // type.
        if (activity instanceof VideoActivity && mVideoActivity == null) {
            // Activate instance and listen for it's events
            mVideoActivity = (VideoActivity) activity;
            mVideoActivity.setListener(this);
            mVideoActivity.setTypeface(mTypeface);
            mVideoActivity.setAudioLevelView(mAudioLevelView);
            // The micro view size and margin given here are the same values getContainerPosition
            // uses, so the on-screen view matches the position reported to Sos.
            mVideoActivity.setMicroViewSize(mScaleManager.getCameraMicroViewSize());
            mVideoActivity.setMicroViewMargin(mMicroViewMargin);
        }
    }

    public void onEvent(ActivityEvent.Destroy evt) {
        // Destroy events from other activities are ignored, so a stale Destroy cannot clear a
        // newer activity.
        if (evt.getActivity() != mVideoActivity) {
            return;
        }

        // Surfaces are detached from the dying activity's containers so the next activity can
        // adopt them.
        detachViews();
        mVideoActivity = null;
    }

    /**
     * Removes the video surfaces from their current parents.
     */
    private void detachViews() {
        if (mAgentVideoSurface != null && mAgentVideoSurface.getParent() != null) {
            ((ViewGroup) mAgentVideoSurface.getParent()).removeView(mAgentVideoSurface);
        }

        if (mCameraVideoSurface != null && mCameraVideoSurface.getParent() != null) {
            ((ViewGroup) mCameraVideoSurface.getParent()).removeView(mCameraVideoSurface);
        }
    }

    public void onEvent(CaptureEvent.ShareTypeChange evt) {

        final SosShareType current = evt.getCurrentShareType();
        final SosShareType previous = evt.getPreviousShareType();

        // Toggle Camera
        if (current.isCamera() && previous.isCamera() && current != previous) {

            // Flipping between front / back camera.
            mCamera.swapPhysicalCamera();
            if (mVideoActivity != null) {
                mVideoActivity.setCurrentCamera(current);
            }

        } else if (current.isCamera() && mVideoActivity == null) {
            startVideoActivity(current);
        }
    }

    public void onEvent(LifecycleEvent.NewState evt) {
        final LifecycleState state = evt.getState();
        final LifecycleState oldState = evt.getOldState();

        // Launch the activity if we are connecting for the purpose of sharing the camera.
        if (state.equals(LifecycleState.INITIALIZING) && mShareType.getCurrentShareType().isCamera()) {

            // Start video
            startVideoActivity(mCameraValidator.getDefaultShareType());

        } else if (state.isPostSession()) {

            // Start at the ending.
            stopVideoActivity();

        } else if (state.isAfter(LifecycleState.AV_CONNECTION) && mVideoActivity == null) {

            // Skip out on all AV state if the activity is not active.
            return;

        } else {

            // Anything in between
            evaluateLifecycleState(state, oldState);
        }
    }

    @Override
    public void activityShouldFinish() {
        // The back press is always posted, but the activity is closed and the camera toggle
        // announced only when field services are off.
        mBus.post(new CameraEvent.BackButtonPressed());

        if (!mConfiguration.isFieldServicesEnabled()) {
            stopVideoActivity();
            mBus.post(new ApiEvent.CameraToggled(false));
        }
    }

    /**
     * Handle all ui tasks related to starting up the {@link VideoActivity}
     */
    private void startVideoActivity(SosShareType shareType) {
        // The physical camera is chosen before launch. mVideoActivity stays null until the
        // activity's Create event arrives, so calls made between launch and Create find no
        // activity.
        mCamera.setPhysicalCamera(shareType);
        mCameraVideoSurface.setListener(this);
        mAudioLevelView.setup();
        VideoActivity.launch(mContext, shareType, mCameraAvailability, mTorchAvailability,
                !mConfiguration.isFieldServicesEnabled(),
                mConfiguration.isKeepScreenOn());
    }

    /**
     * Handle all ui tasks related to tearing down the {@link VideoActivity}
     */
    private void stopVideoActivity() {
        // Does nothing with no activity. The agent container's measure listener is removed before
        // finish, and the surfaces are detached afterwards so they can be reused.
        if (mVideoActivity != null) {
            mAudioLevelView.teardown();
            final VideoContainer agentContainer = (VideoContainer) mVideoActivity.findViewById(R.id.sos_video_agent);
            if (agentContainer != null) {
                agentContainer.setOnMeasureListener(null);
            }
            mVideoActivity.finish();
            mVideoActivity = null;
            mCamera.stopPreview();
            mCameraVideoSurface.setListener(null);
            detachViews();
        }
    }

    /**
     * Runs once the activity's views exist: it wires the camera container to the camera surface
     * and this listener, then restores the camera choice and mute state that were kept while no
     * activity existed.
     */
    @Override
    public void onLoaded() {
        if (mVideoActivity == null) {
            return;
        }

        mCameraVideoSurface.setSourceFrameSize(mCamera.getFrameSize());
        final VideoContainer cameraContainer = (VideoContainer) mVideoActivity.findViewById(R.id.sos_video_camera);
        cameraContainer.setVideoSurface(mCameraVideoSurface, mScaleManager.getCameraMicroViewSize());
        cameraContainer.setOnMeasureListener(this);
        mVideoActivity.addVideoContainer(cameraContainer);
        mVideoActivity.setCurrentCamera(mShareType.getCurrentShareType());
        mVideoActivity.setMuted(mIsMuted);

        final LifecycleState state = mLifecycle.getCurrentState();
        if (state == LifecycleState.CONNECTED) {
            // CONNECTED shows the hint here without the availability check that
            // evaluateLifecycleState makes; states before WAITING get a status line, where any
            // state other than WAITING or JOINING shows the connecting message.
            mVideoActivity.showGestureInformation();
        } else if (state.isBefore(LifecycleState.WAITING)) {
            updateVideoActivityStatus(state, null);
        }

        // Runs a full evaluation with a null old state to catch any state change that arrived
        // while the activity was being rebuilt.
        syncMicroPosition();

        // Double check state if we missed anything during configuration changes
        evaluateLifecycleState(state, null);
    }

    /**
     * Ensures the screen status and camera view is in sync with SOS state.
     */
    private void evaluateLifecycleState(LifecycleState state, LifecycleState oldState) {
        // Only WAITING, JOINING, PAUSED and CONNECTED change the UI; every other state falls
        // through with no effect.
        if (mVideoActivity == null) {
            return;
        }

        switch (state) {
            case WAITING:
            case JOINING:
                updateVideoActivityStatus(state, oldState);
                break;

            case PAUSED:
            case CONNECTED:

                // Only show gestures when there is something to control
                if ((mCameraAvailability == 2 || mTorchAvailability != 1)) {
                    // The hint shows when camera availability is 2 or torch availability is
                    // anything but 1; with both at their starting value 1 it is skipped.
                    mVideoActivity.showGestureInformation();
                }

                // Paused and Connected share the same dock state.
                mVideoActivity.showFullDock();

                // Do we have an agent surface to apply.
                if (mAgentVideoSurface != null && !(mAgentVideoSurface.getParent() instanceof VideoContainer)) {

                    // Unset the old surface.
                    if (mAgentVideoSurface.getParent() != null) {
                        ((ViewGroup) mAgentVideoSurface.getParent()).removeView(mAgentVideoSurface);
                    }

                    // Start with our own existing template and add this surface to the display.
                    final VideoContainer agentContainer = (VideoContainer) mVideoActivity.findViewById(R.id.sos_video_agent);

                    // The instanceof check above means a surface is added only once; after it sits
                    // in a VideoContainer, later PAUSED or CONNECTED evaluations leave it alone
                    // and just refresh the dock and the recording flag.
                    agentContainer.setVideoSurface(mAgentVideoSurface, mScaleManager.getCameraMicroViewSize());
                    agentContainer.setOnMeasureListener(this);
                    mVideoActivity.addVideoContainer(agentContainer);
                }

                // Reflect whether the session is being recorded.
                mVideoActivity.recordingEnabled(mSessionInfoSource.getSessionInfo().isSessionRecordingEnabled());
                break;

            default:
                break;
        }
    }

    /**
     * Shows the status message matching the current lifecycle state.
     */
    private void updateVideoActivityStatus(LifecycleState state, LifecycleState oldState) {
        if (mVideoActivity == null) {
            return;
        }

        final int statusResId;
        switch (state) {
            case WAITING:
                statusResId = R.string.sos_waiting_for_agent;
                break;

            // Example: if oldState is any state after JOINING, the reconnecting message shows; a
            // null oldState, as passed from onLoaded, always gives the agent joining message.
            case JOINING:
                // Joining again after having been further along means a reconnect
                statusResId = oldState != null && oldState.isAfter(LifecycleState.JOINING)
                        ? R.string.sos_reconnecting
                        : R.string.sos_agent_joining;
                break;

            default:
                statusResId = R.string.sos_ui_status_connecting;
                break;
        }

        mVideoActivity.setStatusMessage(statusResId);
    }

    @Override
    public void onCameraSurfaceReady(SurfaceTexture surface) {
        // The preview is bound to the texture only once the surface reports it is ready, sized to
        // the current window.
        mCamera.setPreviewSurface(surface, mWindowSizeSource.getWindowSize());
    }

    @Override
    public void onCameraSurfaceStopped() {
        mCamera.stopPreview();
    }

    @Override
    public void onDoubleTap() {

        final LifecycleState state = mLifecycle.getCurrentState();
        // Before JOINING the flip is local, after it the agent is asked; while exactly JOINING a
        // double tap does nothing.
        if (state.isBefore(LifecycleState.JOINING)) {
            // Swap locally before the agent joins
            mCamera.swapPhysicalCamera();

        } else if (state.isAfter(LifecycleState.JOINING)) {
            // Tell the agent
            mBus.post(new CameraEvent.CameraSwap());
        }
    }

    @Override
    public void onLongPressDown() {
        // The torch is turned on only if the preview runs, a torch exists, an activity is shown
        // and the torch is off; the activity's indicator is updated to match.
        if (mCamera.isPreviewRunning() && mCamera.isTorchAvailable()
                && mVideoActivity != null && !mCamera.isTorchOn()) {
            mCamera.setTorch(true);
            mVideoActivity.setTorchOn(true);
        }
    }

    @Override
    public boolean onLongPressUp() {
        // Returns whether the torch was turned off
        if (mCamera.isPreviewRunning() && mCamera.isTorchAvailable()
                && mVideoActivity != null && mCamera.isTorchOn()) {
            mCamera.setTorch(false);
            mVideoActivity.setTorchOn(false);
            return true;
        }

        return false;
    }

    @Override
    public void onOrientationChange() {
        // The camera's frame size may change with orientation, so it is read again for the
        // surface, and the micro position is recomputed from the current window size.
        mCamera.resetOrientation();
        mCameraVideoSurface.setSourceFrameSize(mCamera.getFrameSize());
        syncMicroPosition();
    }

    /**
     * Reports the micro view position to the SDK.
     */
    private void syncMicroPosition() {
        Coordinate coordinate = getContainerPosition();
        // The centre point from getContainerPosition is what Sos receives, not the top-left
        // corner.
        Sos.setPosition(coordinate.getX(), coordinate.getY());
    }

    /**
     * Sizes the container's video surface to fit the measured frame.
     */
    @Override
    public void onVideoContainerMeasured(VideoContainer container, Size frameSize) {

        // A container measured before its surface is set is ignored.
        if (container.getVideoSurface() == null) {
            return;
        }

        // With the frame, size the surface to fit.
        final Size size = mScaleManager.zoomToFit(frameSize, container.getContainerSize());

        // View state 1: shrunk
        if (container.getViewState() == 1) {
            // The shrunk container is raised above its sibling so the micro view is drawn over the
            // full-screen video.
            container.bringToFront();
        }

        // Apply scaled size
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                size.getWidth(), size.getHeight());
        // The scaled surface is centred in its container whatever size zoomToFit returns.
        params.gravity = Gravity.CENTER;

        container.getVideoSurface().asView().setLayoutParams(params);
    }

    // region AgentDimensions

    public Coordinate getContainerPosition() {
        final Size size = mWindowSizeSource.getWindowSize();
        final Size view = mScaleManager.getCameraMicroViewSize();

        // Example: a 1080 by 1920 window, a 300 by 400 micro view and a 30 margin give a corner at
        // 750, 1490 and a reported centre of 900, 1690.
        int x = Math.round(size.getWidth() - view.getWidth() - mMicroViewMargin);
        int y = Math.round(size.getHeight() - view.getHeight() - mMicroViewMargin);

        // The position represents the center of the frame (circle)
        return Coordinate.create(x + view.getWidth() / 2,
                y + view.getHeight() / 2);
    }

    @Override
    public Coordinate getAgentContainerPosition() {
        // The same centre as getContainerPosition, converted by the scale manager into the agent's
        // coordinates.
        return mScaleManager.scaleToAgent(getContainerPosition());
    }

    @Override
    public Size getAgentContainerSize() {
        // The camera micro view size rather than the agent container's own size, scaled to the
        // agent's coordinates.
        Size size = mScaleManager.getCameraMicroViewSize();
        return mScaleManager.scaleToAgent(size);
    }

    // endregion
}
