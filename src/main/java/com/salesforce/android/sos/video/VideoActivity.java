/*
 * Runs the full-screen video session screen. launch packs the initial share type, the camera and
 * torch availability codes and two flags into intent extras, and onCreate reads them back to set
 * up the message view, dock, recording indicator and keep-screen-on flag. Touches, taps, long
 * presses and dock buttons go either to Sos session calls or to an optional Listener, which also
 * decides when the activity should finish. One Handler and one runnable form a timer that lowers
 * the dock once the dock's shift-state tag reads raised. Hold-state callbacks drive the pause
 * overlay, agent view visibility and camera container swaps, saving the camera container's view
 * state when a hold starts and restoring it when the hold ends.
 */
package com.salesforce.android.sos.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosHoldListener;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.dialog.DialogAction;
import com.salesforce.android.sos.dialog.DialogRestricted;
import com.salesforce.android.sos.dialog.SosDialogPresenter;
import com.salesforce.android.sos.ui.nonblocking.views.AudioLevelView;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.views.Dock;
import com.salesforce.android.sos.video.views.MessageView;
import com.salesforce.android.sos.video.views.VideoContainer;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

@SuppressWarnings("checkstyle:ClassFanOutComplexity")
public class VideoActivity extends TouchableActivity implements View.OnTouchListener, MessageView.Listener,
        Dock.ButtonListener, DialogRestricted, SosHoldListener {

    // Log
    public static final a log = c.b(VideoActivity.class);

    /**
     * Intent extra keys written by launch and read back in onCreate. The initial camera travels as
     * the share type's label string and is parsed again with SosShareType.fromString.
     */
    public static final String EXTRA_INITIAL_CAMERA = "com.salesforce.android.sos.video.INITIAL_CAMERA";
    public static final String EXTRA_CAMERA_AVAILABILITY = "com.salesforce.android.sos.video.CAMERA_AVAILABILITY";
    public static final String EXTRA_TORCH_AVAILABILITY = "com.salesforce.android.sos.video.TORCH_AVAILABILITY";
    public static final String EXTRA_BACK_TO_APP_BAR = "com.salesforce.android.sos.video.BACK_TO_APP_BAR";
    public static final String EXTRA_KEEP_SCREEN_ON = "com.salesforce.android.sos.video.KEEP_SCREEN_ON";
    /**
     * Read by loadRecordingIndicator to choose between showing and hiding the indicator; it
     * changes only through recordingEnabled.
     */
    public boolean mRecordingEnabled = false;
    public Dock mDock;
    /**
     * Created in the constructor, so containers and the micro view size can be handed to it before
     * onCreate runs.
     */
    public VideoContainerController mVideoContainerController;
    /**
     * Every call site checks this for null; with no listener, back presses fall through to the
     * default behaviour and gestures are ignored.
     */
    @Nullable
    public Listener mListener;
    public MessageView mMessageView;
    public boolean mIsBackToAppBarVisible;

    // Views
    public FrameLayout mRecordingIndicator;
    /**
     * Placed inside the agent container by addVideoContainer; onDestroy detaches it from whatever
     * parent it has.
     */
    @Nullable
    public AudioLevelView mAudioLevelView;
    /**
     * Pause overlay, revealed and hidden with circular animations; while it is visible,
     * hidePeripherals refuses to lower the dock.
     */
    public View mSessionPausedView;

    public Handler mHandler;
    /**
     * The handler and this runnable form the dock-hiding timer; the runnable is posted with
     * mDockHideTimeout as its delay in milliseconds.
     */
    public Runnable mHideDockRunnable;
    public int mDockHideTimeout;

    /**
     * Handed to the message view only inside loadViewRefs, so it has to be set before onCreate to
     * take effect there.
     */
    public Typeface mTypeface;

    public int mMicroViewMargin;
    /**
     * Replaced by its rotated form on every configuration change and pushed to the controller each
     * time.
     */
    public Size mMicroViewSize;

    /**
     * Codes read from the intent with a default of 1; setCurrentCamera and onDoubleTap compare
     * them against 2, 3 and 4.
     */
    public int mCameraAvailability;
    public int mTorchAvailability;

    public VideoActivity() {
        mVideoContainerController = new VideoContainerController();
    }

    /**
     * View state of the camera container saved by maximizeCameraView when a hold begins;
     * restorePrePauseState compares against it to decide whether to swap back.
     */
    public int mPrePauseCameraState;

    public static void launch(Context context, SosShareType message, int cameraAvailability,
            int torchAvailability, boolean showBackToAppBar, boolean keepScreenOn) {
        Intent intent = new Intent(context, VideoActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as an application or
        // service context, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_INITIAL_CAMERA, message.getLabel());
        intent.putExtra(EXTRA_CAMERA_AVAILABILITY, cameraAvailability);
        intent.putExtra(EXTRA_TORCH_AVAILABILITY, torchAvailability);
        intent.putExtra(EXTRA_BACK_TO_APP_BAR, showBackToAppBar);
        intent.putExtra(EXTRA_KEEP_SCREEN_ON, keepScreenOn);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //不存在当前连接直接返回
        if (!Sos.isSessionActive()) {
            finish();
            return;
        }

        // Views
        setContentView(R.layout.sos_video_activity);
        // Must run before setCurrentCamera and the message view calls below, since they all
        // dereference mMessageView.
        loadViewRefs();

        // Paired with removeHoldListener in onDestroy.
        Sos.addHoldListener(this);

        // Set starting camera
        final String message = getIntent().getStringExtra(EXTRA_INITIAL_CAMERA);
        SosShareType socStarted = SosShareType.fromString(message);
        // The default of 1 matches none of the checks in setCurrentCamera or onDoubleTap, so a
        // missing extra turns on no gesture hints and disables the double-tap camera action.
        mCameraAvailability = getIntent().getIntExtra(EXTRA_CAMERA_AVAILABILITY, 1);
        mTorchAvailability = getIntent().getIntExtra(EXTRA_TORCH_AVAILABILITY, 1);
        mIsBackToAppBarVisible = getIntent().getBooleanExtra(EXTRA_BACK_TO_APP_BAR, true);

        // Keep Screen on
        boolean keepScreenOn = getIntent().getBooleanExtra(EXTRA_KEEP_SCREEN_ON, false);
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        setCurrentCamera(socStarted);

        mMessageView.setBackToAppBarVisible(mIsBackToAppBarVisible);

        // The indicator starts hidden; loadRecordingIndicator animates it in only after
        // recordingEnabled(true).
        mRecordingIndicator.setVisibility(View.GONE);

        // Get resources
        mDockHideTimeout = getResources().getInteger(R.integer.sos_video_dock_hide_timeout);

        // Hiding runnable
        mHandler = new Handler();
        // Fires after the timeout and lowers the dock only if its shift-state tag still reads
        // raised at that moment, so a dock already lowered by a tap is left alone.
        mHideDockRunnable = new Runnable() {
            @Override
            public void run() {
                if (mDock.getTag(R.id.sos_key_shift_state).equals("shift_state:raised")) {
                    hidePeripherals();
                }
            }
        };

        // Callback
        if (mListener != null) {
            mListener.onLoaded();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token clears every pending callback and message, including the hide-dock
            // runnable, so it cannot fire after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Detaches the audio view so it is not left inside this destroyed hierarchy;
        // addVideoContainer uses the same detach before re-adding it.
        if (mAudioLevelView != null && mAudioLevelView.getParent() != null) {
            ((ViewGroup) mAudioLevelView.getParent()).removeView(mAudioLevelView);
        }

        Sos.removeHoldListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Cache the new micro view size
        mMicroViewSize = mMicroViewSize.rotate();
        mVideoContainerController.setMicroViewSize(mMicroViewSize);

        // Callback
        if (mListener != null) {
            mListener.onOrientationChange();
        }
    }

    @Override
    public void onBackPressed() {
        // With no listener the default back behaviour finishes the activity; with one, the
        // listener decides via activityShouldFinish.
        if (mListener == null) {
            super.onBackPressed();
        } else {
            mListener.activityShouldFinish();
        }
    }

    public void recordingEnabled(boolean enabled) {
        mRecordingEnabled = enabled;
        // Applies the new flag at once, animating the indicator in or out.
        loadRecordingIndicator();
    }

    public void setAudioLevelView(@Nullable final AudioLevelView audioLevelView) {
        mAudioLevelView = audioLevelView;
    }

    public void addVideoContainer(VideoContainer videoContainer) {
        videoContainer.setOnTouchListener(this);

        // Only the agent container receives the audio meter. Its width is half its height: with an
        // audio size dimension of 48px it becomes 24x48, pinned bottom-start with the same margin
        // on the left and bottom.
        if (videoContainer.getId() == R.id.sos_video_agent && mAudioLevelView != null) {
            //为代理视图添加音频指示器
            int length = getResources().getDimensionPixelSize(R.dimen.sos_video_activity_audio_size);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(length / 2, length);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.sos_video_activity_audio_margin);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.sos_video_activity_audio_margin);
            params.gravity = Gravity.START | Gravity.BOTTOM;
            // A view may have only one parent and addView throws if it already has one, so any
            // previous container releases it first.
            if (mAudioLevelView.getParent() != null) {
                ((ViewGroup) mAudioLevelView.getParent()).removeView(mAudioLevelView);
            }
            videoContainer.addView(mAudioLevelView, params);
        }

        // The touch listener is set before registration, so taps on a micro container reach
        // onTouch as soon as it is added.
        mVideoContainerController.add(videoContainer);
    }

    public void setStatusMessage(@StringRes final int stringId, @StringRes final int subtitleId) {
        // Shows the message view if it is hidden and clears gesture hints before setting the new
        // texts.
        if (!mMessageView.isVisible()) {
            mMessageView.show();
        }
        mMessageView.hideAllGestureElements();
        mMessageView.setStatusMessage(stringId, subtitleId);
    }

    public void setStatusMessage(@StringRes final int stringId) {
        // Passes 0 as the subtitle id.
        setStatusMessage(stringId, 0);
    }

    public void setListener(@Nullable Listener listener) {
        mListener = listener;
    }

    public void setTypeface(final Typeface typeface) {
        mTypeface = typeface;
    }

    public void setMicroViewMargin(final int margin) {
        mMicroViewMargin = margin;
    }

    public int getMicroViewMargin() {
        return mMicroViewMargin;
    }

    public void setMicroViewSize(final Size microViewSize) {
        mMicroViewSize = microViewSize;
    }

    public Size getMicroViewSize() {
        return mMicroViewSize;
    }

    public void setCurrentCamera(SosShareType camera) {
        // Availability code 2 turns on the camera gesture hint. For the torch hint, 2 shows it for
        // any camera, 3 only for the front camera and 4 only for the back camera: code 3 with
        // BackFacingCamera gives false, which hides the hint.
        if (mCameraAvailability == 2) {
            mMessageView.enableCameraGestureInformation();
        }

        boolean showTorchGestureInformation = (mTorchAvailability == 2)
                || (mTorchAvailability == 3 && camera == SosShareType.FrontFacingCamera)
                || (mTorchAvailability == 4 && camera == SosShareType.BackFacingCamera);
        mMessageView.setTorchGestureInformationVisibility(showTorchGestureInformation);
    }

    public void setTorchOn(boolean torchEnabled) {
        // Does nothing until a camera container has been registered with the controller.
        VideoContainer videoContainer = mVideoContainerController.getCameraVideoContainer();
        if (videoContainer == null) {
            return;
        }

        if (torchEnabled) {
            videoContainer.showTorchOverlay();
        } else {
            videoContainer.hideTorchOverlay();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // View state 1: the small (micro) container
        if (view instanceof VideoContainer && ((VideoContainer) view).getViewState() == 1) {
            mVideoContainerController.swapContainers();
            resetChildren();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Allow other views to get the event
        if (mDock.getTag(R.id.sos_key_shift_state).equals("shift_state:raised")) {
            hidePeripherals();
        } else if (mDock.getTag(R.id.sos_key_shift_state).equals("shift_state:lowered")) {
            showPeripherals();
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Acts only with a listener and camera availability 2; after the listener handles the
        // double tap, the torch overlay on the camera container is hidden and the event is
        // consumed.
        if (mListener != null && mCameraAvailability == 2) {
            mListener.onDoubleTap();
            VideoContainer videoContainer = mVideoContainerController.getCameraVideoContainer();
            if (videoContainer != null) {
                videoContainer.hideTorchOverlay();
            }
            return true;
        }

        return false;
    }

    // Private API

    /**
     * 显示暂停提示
     */
    private void showPauseScreen() {
        // Returning early keeps a second hold callback from restarting the reveal.
        if (mSessionPausedView.getVisibility() == View.VISIBLE) {
            // Already showing
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 确定动画开始的位置
            int x = (int) mDock.getPauseHolder().getX() + (mDock.getPauseHolder().getWidth() / 2);
            int y = (int) mDock.getPauseHolder().getY() + (mDock.getPauseHolder().getHeight() / 2);
            int startX = (int) (mDock.getX() + x);
            int startY = (int) (mDock.getY() + y);

            // 获取用于计算最终半径的大小
            int w = mSessionPausedView.getWidth();
            int h = mSessionPausedView.getHeight();

            // Create the animator
            int endRadius = Math.max(w, h);
            Animator animator = ViewAnimationUtils.createCircularReveal(mSessionPausedView, startX,
                    startY, 0, endRadius);

            // Reveal the view and start the animation
            mSessionPausedView.setVisibility(View.VISIBLE);
            animator.start();
        } else {
            mSessionPausedView.setVisibility(View.VISIBLE);
        }
        // Pulls the dock back above the newly visible overlay.
        resetChildren();
    }

    //隐藏暂停提示
    private void hidePauseScreen() {
        // Re-stacks the children first, then shrinks the overlay toward a point a quarter of the
        // dock's width in, at the pause button's height.
        resetChildren();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 确定动画开始的位置 
            int x = mDock.getWidth() / 4;
            int y = (int) mDock.getPauseHolder().getY() + (mDock.getPauseHolder().getHeight() / 2);
            int startX = (int) (mDock.getX() + x);
            int startY = (int) (mDock.getY() + y);

            // 获取用于计算起始半径的大小
            int w = mSessionPausedView.getWidth();
            int h = mSessionPausedView.getHeight();

            //创建一个Animator动画
            int startRadius = Math.max(w, h);
            Animator animator = ViewAnimationUtils.createCircularReveal(mSessionPausedView, startX,
                    startY, startRadius, 0);

            //动画结束后隐藏暂停视图
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mSessionPausedView.setVisibility(View.INVISIBLE);
                }
            });

            animator.start();
        } else {
            mSessionPausedView.setVisibility(View.INVISIBLE);
        }
    }

    private void removeAgentView() {
        // Only hides the agent container; it stays in the hierarchy, and showAgentView makes it
        // visible again.
        VideoContainer agentVideoContainer = (VideoContainer) VideoActivity.this.findViewById(R.id.sos_video_agent);
        if (agentVideoContainer == null) {
            //没有正在查看的代理摄像机
            return;
        }

        agentVideoContainer.setVisibility(View.INVISIBLE);
    }

    private void showAgentView() {
        VideoContainer agentVideoContainer = (VideoContainer) VideoActivity.this.findViewById(R.id.sos_video_agent);
        if (agentVideoContainer == null) {
            //没有正在查看的代理摄像机
            return;
        }

        agentVideoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Each bringToFront moves its view to the top of the parent, so after these three calls the
     * dock is topmost, then the pause overlay, then the message view.
     */
    private void resetChildren() {
        mMessageView.bringToFront(); 
        mSessionPausedView.bringToFront();       
        mDock.bringToFront();
    }

    /**
     * Caches view references and wires this activity as listener for the message view and dock;
     * the layout transition on the root animates children appearing and changing size.
     */
    private void loadViewRefs() {
        // 获取通用引用
        final RelativeLayout root = (RelativeLayout) findViewById(R.id.sos_video_root_view);

        // Message view
        mMessageView = (MessageView) findViewById(R.id.sos_video_message_view);
        mMessageView.setTypeface(mTypeface);
        mMessageView.setListener(this);

        // Local
        mRecordingIndicator = (FrameLayout) findViewById(R.id.sos_video_recording);

        // Dock
        mDock = (Dock) findViewById(R.id.sos_video_dock);
        mDock.setListener(this);

        // Session paused
        mSessionPausedView = findViewById(R.id.sos_pause_view);

        // Animate layout changes
        LayoutTransition lt = new LayoutTransition();
        lt.enableTransitionType(LayoutTransition.CHANGING);
        lt.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
        lt.enableTransitionType(LayoutTransition.APPEARING);
        root.setLayoutTransition(lt);
    }

    /**
     * 根据指定条件更新“录制指示器”。
     */
    private void loadRecordingIndicator() {
        // Elevation is set on every call on Lollipop and later so the indicator casts its shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mRecordingIndicator.setElevation(getResources().getDimension(R.dimen.sos_elevation));
        }

        // Load or hide it
        if (mRecordingEnabled && mRecordingIndicator.getVisibility() != View.VISIBLE) {
            //加载
            mRecordingIndicator.setVisibility(View.VISIBLE);
            mRecordingIndicator.bringToFront();

            ShiftAnimator.lowerFromRaised(mRecordingIndicator).with(mMessageView).start();
        } else if (!mRecordingEnabled && mRecordingIndicator.getVisibility() != View.GONE) {
            // Hide it
            ShiftAnimator animator = ShiftAnimator.raise(mRecordingIndicator).with(mMessageView);

            animator.getSet().addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    mRecordingIndicator.setVisibility(View.GONE);
                    // The message view moved with the indicator, so its Y translation is cleared
                    // once the indicator is gone.
                    mMessageView.setTranslationY(0);
                }
            });

            animator.start();
        }
    }

    /**
     * 显示外围元素，包括停靠和MessageView。
     */
    private void showPeripherals() {
        // Without a micro view nothing is shown and no hide timer is posted.
        VideoContainer microView = mVideoContainerController.getMicroView();
        if (microView == null) {
            return;
        }

        // Show the dock
        ShiftAnimator.raiseFromLowered(mDock).with(microView).start();

        // 展示消息视图
        mMessageView.show();

        // Delay hiding the dock
        mHandler.postDelayed(mHideDockRunnable, mDockHideTimeout);
    }

    /**
     * Removing before re-posting restarts the countdown, so each dock button press gives the full
     * timeout again.
     */
    public void resetDockHideTimeout() {
        // Reset hiding the dock again
        mHandler.removeCallbacks(mHideDockRunnable);
        mHandler.postDelayed(mHideDockRunnable, mDockHideTimeout);
    }

    /**
     * 隐藏MessageView和Dock。
     */
    private void hidePeripherals() {
        VideoContainer microView = mVideoContainerController.getMicroView();
        // The dock stays up while the pause overlay is visible and also when there is no micro
        // view.
        if (mSessionPausedView.getVisibility() == View.VISIBLE || microView == null) {
            return;
        }

        // 创建Dock隐藏动画
        ShiftAnimator animator = ShiftAnimator.lower(mDock);

        // Animate the micro view if it exists
        if (mVideoContainerController.getMicroView() != null) {
            animator.with(mVideoContainerController.getMicroView());
        }

        //开始动画
        animator.start();
        mMessageView.hide();

        //移除Dock隐藏Runnable
        mHandler.removeCallbacks(mHideDockRunnable);
    }

    /**
     * 当Dock的静音按钮被触摸时调用。
     *
     * @param isMuted 如果静音则为真，否则为假
     */
    @Override
    public void onMuteButtonPressed(boolean isMuted) {
        ((b) log).b(2, "Mute button pressed! {}", new Object[]{isMuted});
        resetDockHideTimeout();
        setMuted(isMuted);
        Sos.setAudioEnabled(!isMuted);
    }

    /**
     * 当Dock的暂停按钮被触摸时调用。
     *
     * @param isPaused 如果暂停则为真，否则为假
     */
    @Override
    public void onPauseButtonPressed(boolean isPaused) {
        ((b) log).b(2, "Pause button pressed! {}", new Object[]{isPaused});
        // Only forwards the new pause state to Sos; the pause overlay is shown or hidden from
        // onHoldStateChanged.
        resetDockHideTimeout();
        Sos.setSessionPaused(isPaused);
    }

    @Override
    public void onEndButtonPressed() {
        ((b) log).a(2, "End button pressed!");
        resetDockHideTimeout();
        // Ends the session through Sos with true; the screen itself is not closed here.
        Sos.endSession(true);
    }

    public void setMuted(boolean muteState) {
        // Looks up the camera container by id on each call, then updates the dock's button and the
        // container's muted display together.
        VideoContainer cameraContainer = (VideoContainer) VideoActivity.this.findViewById(R.id.sos_video_camera);

        mDock.setMuted(muteState);
        if (muteState) {
            cameraContainer.sourceMuted();
        } else {
            cameraContainer.sourceUnmuted();
        }
    }

    @Override
    public boolean onLongPressUp() {
        if (mListener != null) {
            // Without a listener the long-press release is reported as not handled.
            return mListener.onLongPressUp();
        }
        return false;
    }

    @Override
    public void onLongPressDown() {
        if (mListener != null) {
            mListener.onLongPressDown();
        }
    }

    public void showFullDock() {
        mDock.showAllButtons();
        // Starts the same hide countdown as showPeripherals after showing every dock button.
        mHandler.postDelayed(mHideDockRunnable, mDockHideTimeout);
    }

    public void showGestureInformation() {
        mMessageView.showGestureInformation();

        // Shows the hint elements, then makes the message view visible if it was hidden.
        if (!mMessageView.isVisible()) {
            mMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks through which a controller drives this screen; activityShouldFinish comes from
     * both the back key and the back-to-app bar.
     */
    public interface Listener {
        void onLoaded();

        void onOrientationChange();

        void onLongPressDown();

        boolean onLongPressUp();

        void onDoubleTap();

        void activityShouldFinish();
    }

    @Override
    public void onBackToAppBarPressed() {
        // Unlike onBackPressed, this does nothing when no listener is set.
        if (mListener != null) {
            mListener.activityShouldFinish();
        }
    }

    @Override
    public boolean isDialogActionSupported(final DialogAction event) {
        // Only Show actions for the disconnect prompt or the network-test error prompt count as
        // supported; every other action returns false.
        return (event instanceof DialogAction.Show) && (((DialogAction.Show) event)
                .getType() == SosDialogPresenter.Type.DISCONNECT_PROMPT
                || ((DialogAction.Show) event).getType() == SosDialogPresenter.Type.NETWORK_TEST_ERROR_PROMPT);
    }

    @Override
    public void onHoldStateChanged(SosHoldState oldState, SosHoldState newState) {
        // HoldUser from any state, or HoldBoth reached from HoldAgent, shows the pause overlay,
        // hides the agent view and the mute button. The camera is maximized only when coming from
        // NoHold; from HoldAgent the NoHold-to-HoldAgent branch has already maximized it and saved
        // its state.
        if (newState == SosHoldState.HoldUser || (newState == SosHoldState.HoldBoth && oldState == SosHoldState.HoldAgent)) {
            // 暂停
            // Show Pause screen
            showPauseScreen();

            // 最大化摄像头视图
            if (oldState == SosHoldState.NoHold) {
                maximizeCameraView();
            }

            // If exists, hide the agent view
            removeAgentView();

            // 隐藏静音按钮
            mDock.hideMuteButton();
        } else if (newState == SosHoldState.HoldAgent && oldState == SosHoldState.HoldBoth) {
            setStatusMessage(R.string.sos_video_agent_paused_header, R.string.sos_video_agent_paused_info);

            //显示静音按钮
            mDock.showMuteButton();

            //隐藏暂停画面
            hidePauseScreen();
        } else if (newState == SosHoldState.HoldAgent && oldState == SosHoldState.NoHold) {
            //代理暂停
            setStatusMessage(R.string.sos_video_agent_paused_header, R.string.sos_video_agent_paused_info);

            //最大化摄像头视图
            maximizeCameraView();

            //如果存在，则隐藏“代理”视图
            removeAgentView();

        } else if (newState == SosHoldState.NoHold && oldState == SosHoldState.HoldUser) {

            // 显示静音按钮
            mDock.showMuteButton();

            // 隐藏暂停画面
            hidePauseScreen();

            // 显示代理视图
            showAgentView();

            // 恢复暂停前的摄像头视图状态
            restorePrePauseState();

        } else if (newState == SosHoldState.NoHold && oldState == SosHoldState.HoldAgent) {
            // 显示静音按钮
            mDock.showMuteButton();

            // 显示代理视图
            showAgentView();

            // 恢复暂停前的摄像头视图状态
            restorePrePauseState();
        }

        // 将所有子元素移到正确的位置以进行交互
        resetChildren();
    }

    private void maximizeCameraView() {
        VideoContainer container = (VideoContainer) findViewById(R.id.sos_video_camera);
        // Saves the camera container's current view state before swapping; in view state 1 the
        // camera sits in the micro container, so a swap makes it the large view.
        mPrePauseCameraState = container.getViewState();
        if (container.getViewState() == 1) {
            mVideoContainerController.swapContainers();
        }
    }

    private void restorePrePauseState() {
        VideoContainer container = (VideoContainer) findViewById(R.id.sos_video_camera);
        // Swaps back only when the current state differs from the saved one: a saved 1 followed by
        // a maximizing swap gives a different state, so the containers swap again.
        if (mPrePauseCameraState != container.getViewState()) {
            mVideoContainerController.swapContainers();
        }
    }
}
