/*
 * Keeps the agent avatar in a floating application window over the foreground activity and turns
 * lifecycle and media changes into events on an injected EventBus. start() registers for activity
 * lifecycle and AV callbacks, then attaches the view; each qualifying resumed activity gets the
 * view on a freshly built window with its position carried over; stop() undoes the registrations
 * and detaches, after a hide animation if the view is still shown. Drags, flings and programmatic
 * moves all end in updatePosition, which writes the shared mLayoutParams x and y and relayouts
 * only while attached.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosAVListener;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.component.Components;
import com.salesforce.android.sos.container.Container;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.tracker.ActivityTracker;
import com.salesforce.android.sos.ui.ViewAttacher;
import com.salesforce.android.sos.ui.nonblocking.views.Agent;
import com.salesforce.android.sos.util.ActivityReference;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.VideoActivity;


import de.greenrobot.event.EventBus;

import lombok.NonNull;

/**
 * Responsible for managing/animating avatar view.
 */
public class AgentController implements Container, TouchTracker.Listener, Application.ActivityLifecycleCallbacks, PositionAnimator.Listener, SosAVListener {
    public static final e.l.a.a.a.e.f.a log = e.l.a.a.a.e.f.c.b(AgentController.class);

    /**
     * Drives setPosition and fling animations; its frames come back through onAnimationFrame.
     */
    public final PositionAnimator mAnimator;
    public final ViewAttacher mViewAttacher;
    /**
     * Diameter of the agent circle in pixels; the square window side mFullUiSize is derived from
     * it in the constructor.
     */
    public int mAgentHolderSize;
    public int mFullUiSize;
    public Context mContext;
    public ScaleManager mScaleManager;
    public EventBus mUxBus;
    public WindowManager mWindowManager;
    /**
     * Holds the window's top-left position in x and y, the controller's record of where the avatar
     * is; resetWindow replaces the whole object, so callers save x and y first.
     */
    public WindowManager.LayoutParams mLayoutParams;

    public Agent mAgent;
    public ActivitySource mActivitySource;
    /**
     * Non-null from hide() until that animation ends; stop() checks it to decide whether detaching
     * must wait.
     */
    @Nullable
    public Animator mHideAnimator;
    /**
     * Activity the window was last attached for; onActivityStopped detaches only when this one
     * stops.
     */
    @NonNull public ActivityReference mCurrActivity;
    /**
     * Set once the lifecycle reaches PAUSED or CONNECTED; it changes how the connecting states map
     * and whether the end-of-session event fires.
     */
    public boolean mSessionConnected = false;
    /**
     * True while the avatar is invisible, either because the connecting UI is disabled or after a
     * hide animation has finished.
     */
    public boolean mHidden = false;
    /**
     * Last state code posted on the UX bus; starts at zero.
     */
    public int mCurrentState;
    public SosConfiguration mSosConfiguration;

    public AgentController(Context context, ScaleManager scaleManager, SosConfiguration configuration,
                            CameraValidator cameraValidator, int containerSize) {
        this.mCurrActivity = ActivityReference.none();
        this.mContext = context;
        this.mSosConfiguration = configuration;

        // The injected fields, mAgent among them, are used by the lines below, so injection must
        // come first.
        DaggerHaloComponent.builder()
                            .haloModule(new HaloModule(mContext, scaleManager, cameraValidator))
                            .build()
                            .inject(this);

        mAgentHolderSize = containerSize;
        // The window is sized so that the agent holder takes up 0.6156 of its width
        mFullUiSize = (int) Math.ceil((double) containerSize / 0.6156);
        // The tracker is built on mAgent with this controller as its listener.
        new TouchTracker(mAgent, this);
        mAnimator = new PositionAnimator(this);
        // With the connecting UI disabled the view starts invisible and flagged hidden, so stop()
        // skips the hide animation.
        if (!configuration.isConnectingUiEnabled()) {
            mAgent.setVisibility(View.INVISIBLE);
            mHidden = true;
        }
        mViewAttacher = new ViewAttacher(mAgent);

        // resetWindow must create mLayoutParams before setDefaultPosition writes its x and y, and
        // both need mFullUiSize set above.
        resetWindow();
        setDefaultPosition();
        mAgent.setup();
    }

    public static AgentController attach(Context context, ScaleManager scaleManager,
                                         @Nullable SosConfiguration configuration,
                                         @Nullable CameraValidator cameraValidator) {

        SosConfiguration configurationOver;
        if  (configuration == null) {
            // Overwrite with Defaults if null
            configurationOver = SosConfiguration.DEFAULT_CONFIGURATION;
        } else {
            configurationOver = configuration;
        }

        // The container diameter is read from the dimension resource in pixels for the current
        // density.
        int agentContainerSize = context.getResources().getDimensionPixelSize(R.dimen.sos_agent_container_diameter);

        return new AgentController(context, scaleManager, configurationOver, cameraValidator, agentContainerSize);
    }

    private boolean isAttachedToWindow() {
        // A window token exists only while the view is attached to a window.
        return mAgent.getWindowToken() != null;
    }

    private void addViewToWindow() {
        ((e.l.a.a.a.e.f.b) log).a(1, "container has been started");
        // Attaches to the tracker's foreground activity, not to any activity a caller has in hand;
        // with none in front nothing is attached.
        Activity currentActivity = ActivityTracker.getInstance().getForegroundActivity();
        if (currentActivity == null) {
            return;
        }
        mViewAttacher.attachTo(currentActivity, mLayoutParams);
    }

    private void removeViewFromWindow() {
        mViewAttacher.detach();
    }

    private void resetWindow() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Square window of mFullUiSize per side, not focusable and not touch-modal, so keys stay
        // with the activity and touches outside the window reach what lies behind; new params
        // leave x and y at 0.
        mLayoutParams = new WindowManager.LayoutParams(
                mFullUiSize, mFullUiSize,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.RGBA_8888);

        // With top-start gravity, x and y are offsets of the window's top-left corner from the
        // screen's top-start edge.
        mLayoutParams.gravity = Gravity.TOP | Gravity.START;

        if (mSosConfiguration.isKeepScreenOn()) {
            mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
    }

    private void setDefaultPosition() {
        // The corner is computed for the full window square, not for the smaller agent circle.
        Rect container = new Rect(0, 0, mFullUiSize, mFullUiSize);
        Rect screenDimens = PositionHelper.boundsForWindow(mAgent);

        Point initialCorner =
                PositionHelper.positionForViewInCorner(mSosConfiguration.getDefaultContainerPosition(),
                                                       container, screenDimens);
        mLayoutParams.x = initialCorner.x;
        mLayoutParams.y = initialCorner.y;
    }

    /**
     * Called with drag release and fling end points; nothing is reported while no activity is
     * recorded.
     */
    private void setRemoteAgentPosition(Point point) {
        // Only update the position while there is a current activity
        if (mCurrActivity.get() != null) {
            Point centerPoint = PositionHelper.adjustToCenter(mAgent, point);
            Sos.setPosition(centerPoint.x, centerPoint.y);
        }
    }

    private void updatePosition(Coordinate coordinate) {
        mLayoutParams.x = coordinate.getX();
        mLayoutParams.y = coordinate.getY();
        // A detached view has no parent; then only mLayoutParams changes and the new x and y take
        // effect on the next attach.
        if (mAgent.getParent() != null) {
            mWindowManager.updateViewLayout(mAgent, mLayoutParams);
        }
    }

    @Override
    public void show() {
        // Shows at once, with no animation.
        mHidden = false;
        mAgent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Animate a circular reveal
            mHideAnimator = ViewAnimationUtils.createCircularReveal(
                    mAgent,
                    mAgent.getWidth() / 2,
                    mAgent.getHeight() / 2,
                    Math.max(mAgent.getWidth(), mAgent.getHeight())/2,
                    0);
        } else {
            // Animate a scale down
            AnimatorSet scaleDown = new AnimatorSet();
            ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(mAgent, "scaleX", 1f, 0f);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(mAgent, "scaleY", 1f, 0f);
            scaleDown.playTogether(scaleDownX, scaleDownY);
            mHideAnimator = scaleDown;
        }

        // The view becomes invisible and mHidden true only when the animation finishes, so until
        // then the controller still counts as shown.
        mHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAgent.setVisibility(View.INVISIBLE);
                mHideAnimator = null;
                mHidden = true;
            }
        });
        mHideAnimator.start();
    }

    @Override
    public void setAgentName(String name) {
        mAgent.setAgentName(name);
    }

    @Override
    public void setVideoView(View videoView) {
        // Must remove the view before adding it to the agent view.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        // A view can have only one parent, which is why it was taken out of its old one above.
        mAgent.setVideoView(videoView);
    }

    @Override
    public void setContextMessage(String message) {
        mAgent.getStatus().setContextMessage(message);
    }

    @Override
    public void start() {
        ((Application) mContext.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        // stop() removes both this registration and the lifecycle callbacks.
        Sos.addAVListener(this);
        // Recording the foreground activity here lets onActivityStopped match it later.
        mCurrActivity = ActivityReference.create(ActivityTracker.getInstance().getForegroundActivity());
        addViewToWindow();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The video activity itself never hosts the agent window.
        if (activity instanceof VideoActivity) {
            return;
        }

        try {
            // A NameNotFoundException here is ignored, leaving the window where it was.
            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            // Only show the Window over the Activity if the Activity is not a no display theme,
            // and it's not a floating activity.
            if (activityInfo.theme != android.R.style.Theme_NoDisplay && !activity.getWindow().isFloating()) {
                // Save the position for the new window
                Coordinate coordinate = Coordinate.create(mLayoutParams.x, mLayoutParams.y);
                // Reset the window for the new activity.
                removeViewFromWindow();
                // The new params reset x and y to 0, so the saved coordinate is written back; the
                // view is detached at this point, so updatePosition only changes the params.
                resetWindow();
                updatePosition(coordinate);
                mCurrActivity = ActivityReference.create(activity);
                addViewToWindow();
            }
        } catch (PackageManager.NameNotFoundException e) {
            /* Do Nothing */
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Stops of other activities, and stops while no activity is recorded, leave the window
        // attached.
        if (activity.equals(mCurrActivity.get())) {
            removeViewFromWindow();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void stop() {
        Components.teardownAll(this);
        ((Application) mContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        Sos.removeAVListener(this);

        // A shown view that is attached or has a parent is animated out first; a view with no
        // parent needs nothing more; a hidden view still in a parent is detached straight away
        // below.
        if (!mHidden && (isAttachedToWindow() || mAgent.getParent() != null)) {
            hide();
        } else if (mAgent.getParent() == null) {
            return;
        }

        // Wait for a running hide animation before detaching the view
        if (mHideAnimator != null && mHideAnimator.isRunning()) {
            // Detaching waits for the end of the animation so the view does not vanish
            // mid-animation.
            mHideAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeViewFromWindow();
                }
            });
        } else {
            removeViewFromWindow();
        }
    }

    @Override
    public Coordinate getAgentContainerPosition() {
        // Centre of the window in window pixels, then converted to agent coordinates; a 163 px
        // window at (10, 20) gives (91, 101) before scaling, using integer halving.
        return mScaleManager.scaleToAgent(Coordinate.create(
                mLayoutParams.x + mFullUiSize / 2,
                mLayoutParams.y + mFullUiSize / 2));
    }

    @Override
    public Size getAgentContainerSize() {
        return mScaleManager.scaleToAgent(Size.create(mAgentHolderSize, mAgentHolderSize));
    }

    @Override
    public Size getContainerSize() {
        // Unlike the two methods above, this returns raw window pixels with no scaling.
        return Size.create(mLayoutParams.width, mLayoutParams.height);
    }

    @Override
    public void setLifecycleStatus(LifecycleState state) {
        int oldState = mCurrentState;

        // Calculate the new state
        switch (state) {
            case INITIALIZING:
                mCurrentState = 4097;
                break;
            case LONG_POLLING:
            case AV_CONNECTION:
            case JOINING:
                // The connecting states map by whether a session has connected: INITIALIZING then
                // JOINING gives 4104, but after CONNECTED a later JOINING gives 8194.
                if (!mSessionConnected) {
                    mCurrentState = 4104;
                    break;
                }
                mCurrentState = 8194;
                break;
            case NETWORK_TEST:
                mCurrentState = 4098;
                break;
            case WAITING:
                mCurrentState = 4100;
                break;
            case HOLD:
                mCurrentState = 8193;
                break;
            case PAUSED:
            case CONNECTED:
                // Both PAUSED and CONNECTED mark the session as connected, which later enables the
                // end-of-session event.
                mCurrentState = 8192;
                mSessionConnected = true;
                break;
            // Other states leave mCurrentState unchanged, so they post nothing unless the
            // end-of-session branch fires.
            default:
                break;
        }

        // Send updates depending on lifecycle state
        if (state.isPostSession() && mSessionConnected) {
            mSessionConnected = false;
            mUxBus.post(new UserLifecycleEvent(16384, oldState));
        } else if (mCurrentState != oldState) {
            // Repeating the same state posts nothing.
            mUxBus.post(new UserLifecycleEvent(mCurrentState, oldState));
        }
    }

    @Override
    public void setRecordingEnabled(boolean enable) {
        mUxBus.post(new RecordingEnabledEvent(enable));
    }

    @Override
    public void setAgentVideoEnabled(boolean enable) {
        mUxBus.post(new AVStatusEvent(AVStatusEvent.MEDIA_VIDEO, enable));
    }

    @Override
    public void setTwoWayVideoEnabled(boolean enable) {
    }

    @Override
    public void onAgentAudioToggled(boolean enable) {

    }

    @Override
    public void onVideoToggled(boolean enable) {
    }

    @Override
    public void onAudioLevel(float audioAlpha) {
    }

    @Override
    public void onLocalAudioToggled(boolean enable) {
        // Local audio changes and agent video changes reach listeners as the same AVStatusEvent
        // type, told apart by the media kind.
        mUxBus.post(new AVStatusEvent(AVStatusEvent.MEDIA_AUDIO, enable));
    }

    @Override
    public void setPosition(Point point) {
        // The animation starts from the window's current top-left point.
        Point start = new Point(mLayoutParams.x, mLayoutParams.y);
        mAnimator.animateMovement(start, point);
    }

    @Override
    public void onIntermediatePosition(Point point) {
        // Drag updates move the window directly, without animation.
        updatePosition(Coordinate.create(point));
    }

    @Override
    public void onRelease(Point point) {
        // The remote side hears of a drag only when it ends, not on every intermediate point.
        setRemoteAgentPosition(point);
    }

    @Override
    public boolean onTap(Point point) {
        return mAgent.onTapped(point);
    }

    @Override
    public void onAnimationFrame(int x, int y) {
        updatePosition(Coordinate.create(x, y));
    }

    @Override
    public void onFling(Point start, float angle, float magnitude) {
        AnimationPath path = PositionHelper.buildFlickPath(mAgent, angle, magnitude);
        mAnimator.animateFlick(path);
        // The end position is reported as soon as the fling starts, not when the animation
        // finishes.
        setRemoteAgentPosition(path.getEndPosition());
    }

    @Override
    public void onTouch(View v, MotionEvent event) {
        // Check if the touch event is outside of the Agent's circle, if it is, dispatch it to
        // the current activity, if any.
        int x = mAgent.getWidth()/2;
        int y = mAgent.getHeight()/2;
        double outerRadius = Math.sqrt(Math.pow(event.getY()-y,2)+Math.pow(event.getX()-x,2));

        if (outerRadius > mAgent.getCurrentRadius()) {
            // A copy is moved to raw screen coordinates for dispatch and recycled afterwards,
            // leaving the original event untouched.
            MotionEvent globalEvent = MotionEvent.obtain(event);
            globalEvent.setLocation(globalEvent.getRawX(), globalEvent.getRawY());
            // The foreground activity comes from the injected activity source here, not from
            // ActivityTracker.
            Activity currentActivity = mActivitySource.getForegroundActivity();
            if (currentActivity != null) {
                currentActivity.dispatchTouchEvent(globalEvent);
            }
            globalEvent.recycle();
        }
    }
}
