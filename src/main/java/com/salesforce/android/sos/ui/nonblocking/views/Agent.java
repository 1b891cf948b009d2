/*
 * Presents the agent as a square panel holding a pulsing connecting halo, four interactive halos
 * (session control, decision, cancel, paused), a circular video holder and a status view.
 * Injection fills the child fields, then setup registers on the event bus, adds the children and
 * publishes the static instance, and teardown reverses this. Setup must follow injection because
 * it and onSizeChanged dereference the children. At most one halo is current: expand swaps it in
 * and switches off the one it replaced. Dialog calls, halo button presses and bus events choose
 * which halo to expand, while onSizeChanged derives every size from the view's width.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import de.greenrobot.event.EventBus;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.component.Components;
import com.salesforce.android.sos.dialog.SosDialogPresenter;
import com.salesforce.android.sos.ui.nonblocking.UserLifecycleEvent;
import com.salesforce.android.sos.ui.nonblocking.UserResponseEvent;
import com.salesforce.android.sos.ui.nonblocking.UserSession;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class Agent extends FrameLayout implements Component, SosDialogPresenter, Halo.OnHaloButtonPressedListener {

    public static final a log = c.b(Agent.class);
    /**
     * Fraction of the view's width taken by the centre ring's diameter.
     */
    public static final double HOLDER_WIDTH_RATIO = 0.6156;
    public static final int TRANSITION_MS = 300;
    /**
     * Hit-box radius as a fraction of the centre ring radius, so the zoom toggle area is slightly
     * smaller than the ring itself.
     */
    public final static double HALO_WIDTH_ON_TOUCH = 0.9;
    public final static double MAX_HALO_WIDTH_RATIO = 0.95;
    /**
     * Maximum diameter of the pulsing connecting halo as a fraction of width: at width 1000 that
     * is round(814.15) = 814.
     */
    public final static double PULSING_HALO_WIDTH_RATIO = 0.8141499999999999;
    public final static double SMALL_HALO_WIDTH_RATIO = 0.6991999999999999;

    /**
     * Set at the end of setup and cleared in teardown, so getAgent returns null before setup and
     * after teardown; only the most recently set up Agent is held.
     */
    public static Agent mAgent;
    // Radius of the central holding circle, FrameLayout is a square
    public double mCentreRingRadius;
    // Radius of the extended hit-box to center control on press
    public double mCentreRingHitboxRadius;
    public SessionControlHalo mSessionControlHalo;
    public DecisionHalo mDecisionHalo;
    public CancelSessionHalo mCancelSessionHalo;
    public PausedSessionHalo mPausedSessionHalo;
    public AgentVideoHolder mAgentVideoHolder;
    public ConnectingAnimatedHaloView mConnectingHalo;
    public Status mStatus;
    public EventBus mUxBus;
    /**
     * Halo that expand last switched away from; null until a second, different halo is expanded.
     */
    @Nullable
    public Halo mPreviousHalo;
    /**
     * Halo in the expanded state; null until the first expand, and while null onTapped consumes no
     * touches.
     */
    @Nullable
    public Halo mCurrentHalo;
    /**
     * Reveal animation built on each size change and cancelled by teardown; null before the first
     * size change and after teardown.
     */
    @Nullable
    public Animator mShowAnimator;

    public Agent(Context context) {
        super(context);

        setWillNotDraw(false);
        setClipChildren(false);
        setId(R.id.sos_view_agent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The outline is an oval matching the centre ring, so shadows from the elevation set
            // in setup follow the ring rather than the square; it reads mCentreRingRadius, which
            // stays zero until the first size change.
            setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    // The cast binds before the halving, so the inset is integer-divided: at width
                    // 1000 and ring radius 307.8, (int) 384.4 = 384, halved to 192, giving an oval
                    // from 192 to 808.
                    int inset = (int) ((getWidth() - 2.0 * mCentreRingRadius)) / 2;
                    outline.setOval(inset, inset, getWidth() - inset, getHeight() - inset);
                }
            });
        }
    }

    /**
     * Makes nextHalo current and expanded, and the halo it replaces becomes previous and is set to
     * state 0. Passing the halo that is already current leaves mPreviousHalo unchanged, so the
     * current halo is expanded again and the previous one switched off again.
     */
    private void expand(@NonNull Halo nextHalo) {
        if (nextHalo != mCurrentHalo) {
            // Remember the halo being replaced
            mPreviousHalo = mCurrentHalo;

            // New halo becomes the current halo
            mCurrentHalo = nextHalo;
        }

        // Expanded state
        mCurrentHalo.setHaloState(2);

        // Switch off the previous halo
        if (mPreviousHalo != null) {
            mPreviousHalo.setHaloState(0);
        }
    }

    public static Agent getAgent() {
        // Return the single instance of the Agent view (if one exists)
        return mAgent;
    }

    /**
     * Acts only when the decision halo is current and some halo was shown before it: clears the
     * decision text, then expands that earlier halo, which makes the decision halo the previous
     * one and switches it off. With no previous halo the decision halo stays expanded.
     */
    private void hideDecisionHalo() {
        if (mCurrentHalo == mDecisionHalo) {
            if (mPreviousHalo != null) {
                mStatus.setDecisionText(null);
                expand(mPreviousHalo);
            }
        }
    }

    /**
     * Whatever type is named, the message is only logged and any showing decision halo is hidden.
     */
    @Override
    public void dismiss(Type type, Activity activity) {
        ((b) log).b(2, "Dismiss {} message: {}", new Object[]{type.name(), type.getMessage(activity)});

        // Hide the decision halo if it is showing
        hideDecisionHalo();
    }

    @Override
    public void dismissAll(Activity activity) {
        // Once the first iteration hides the decision halo it is no longer current, so the
        // remaining calls only log.
        for (Type type : Type.values()) {
            dismiss(type, activity);
        }
    }

    public AgentVideoHolder getAgentVideoHolder() {
        return mAgentVideoHolder;
    }

    public CancelSessionHalo getCancelSessionHalo() {
        return mCancelSessionHalo;
    }

    public ConnectingAnimatedHaloView getConnectingHalo() {
        return mConnectingHalo;
    }

    /**
     * Each halo reports a size for its current state; the largest is halved with integer division,
     * so a largest size of 615 yields 307.
     */
    public int getCurrentRadius() {
        // Largest size among all halos' current states
        int currentRadius = mSessionControlHalo.getSizeForState(mSessionControlHalo.getCurrentState());
        currentRadius = Math.max(currentRadius, mDecisionHalo.getSizeForState(mDecisionHalo.getCurrentState()));
        currentRadius = Math.max(currentRadius, mCancelSessionHalo.getSizeForState(mCancelSessionHalo.getCurrentState()));
        currentRadius = Math.max(currentRadius, mPausedSessionHalo.getSizeForState(mPausedSessionHalo.getCurrentState()));

        // Radius is 1/2 of the size
        return currentRadius / 2;

    }

    public DecisionHalo getDecisionHalo() {
        return mDecisionHalo;
    }

    public PausedSessionHalo getPausedSessionHalo() {
        return mPausedSessionHalo;
    }

    public SessionControlHalo getSessionControlHalo() {
        return mSessionControlHalo;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * Only the four interactive halos are checked; the connecting halo's visibility is not
     * considered.
     */
    public boolean isAnyHaloVisible() {
        boolean hasVisibleHalo = mDecisionHalo.isVisible()
                || mSessionControlHalo.isVisible()
                || mCancelSessionHalo.isVisible()
                || mPausedSessionHalo.isVisible();

        return hasVisibleHalo;
    }

    /**
     * Delivered by the event bus this view registers with in setup.
     */
    @SuppressWarnings("unused")
    public void onEvent(UserResponseEvent event) {
        // User responded to a decision, hide the decision halo.
        hideDecisionHalo();
    }

    @Override
    public void onHaloButtonPressed(int resId) {
        // Only the pause button is handled; presses with any other resource id are ignored.
        if (resId == R.id.sos_halo_pause) {
            // A user-only or two-sided hold shows the paused halo, an agent-only hold returns to
            // session control, and any other hold state leaves the current halo as it is.
            if (Sos.getHoldState() == SosHoldState.HoldUser || Sos.getHoldState() == SosHoldState.HoldBoth) {
                // Display the paused session halo
                expand(mPausedSessionHalo);
            } else if (Sos.getHoldState() == SosHoldState.HoldAgent) {
                // Return to the session control halo
                expand(mSessionControlHalo);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Agent view has been sized, calculate the size of content views
        mCentreRingRadius = HOLDER_WIDTH_RATIO * getWidth() / 2;
        // At width 1000 the ring radius is 0.6156 × 1000 / 2 = 307.8 and the hit-box 0.9 × 307.8 =
        // 277.02.
        mCentreRingHitboxRadius = HALO_WIDTH_ON_TOUCH * mCentreRingRadius;
        // Rounded diameter shared by the video holder, the status view and the pulsing halo's
        // minimum: round(615.6) = 616 at width 1000.
        int diameter = (int) Math.round(2 * mCentreRingRadius);

        // The same params object goes to both the video holder and the status view, so both become
        // the centred square of the ring's diameter.
        LayoutParams params = (LayoutParams) mAgentVideoHolder.getLayoutParams();
        params.width = diameter;
        params.height = diameter;
        params.gravity = Gravity.CENTER;
        // Set the size for the pulsing halo
        mConnectingHalo.setMinMaxHaloDiameter(diameter, (int) Math.round(PULSING_HALO_WIDTH_RATIO * getWidth()));
        mAgentVideoHolder.setLayoutParams(params);
        mStatus.setLayoutParams(params);
        // Halos receive the full width w rather than the ring size.
        mSessionControlHalo.setParentSize(w);
        mDecisionHalo.setParentSize(w);
        mCancelSessionHalo.setParentSize(w);
        mPausedSessionHalo.setParentSize(w);

        // Attach an animation reveal (grow in)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Grows a circle from the centre out to half the larger side; ViewAnimationUtils needs
            // Lollipop, so older devices instead scale the view from 0 to 1 on both axes together.
            mShowAnimator = ViewAnimationUtils.createCircularReveal(this,
                    w / 2,
                    h / 2,
                    0,
                    Math.max(w, h) / 2);
        } else {
            AnimatorSet scaleSet = new AnimatorSet();
            Animator animX = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 1.0f);
            Animator animY = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1.0f);
            scaleSet.playTogether(animX, animY);
            mShowAnimator = scaleSet;
        }
        // An animation is created and started on every size change, not only the first.
        mShowAnimator.start();
    }

    /**
     * Returns whether the touch was consumed. The absolute point becomes view-local, and its
     * distance from centre picks the target: inside the hit-box toggles the current halo's zoom,
     * inside the half-width circle the current halo handles it, and the square's corners outside
     * that circle are not consumed.
     */
    public boolean onTapped(Point absoluteXY) {
        if (mCurrentHalo == null) {
            return false;
        }

        // Convert the absolute screen touch location into a portion relative to the agent view layout
        int[] screenXY = new int[2];
        getLocationOnScreen(screenXY);
        final float touchX = absoluteXY.x - screenXY[0];
        final float touchY = absoluteXY.y - screenXY[1];

        // Touched point, relative to the view's center
        final float relativeX = touchX - getWidth() / 2.0f;
        final float relativeY = touchY - getHeight() / 2.0f;
        // Distance from center of view, using Pythagoras
        final double distance = Math.sqrt(relativeX * relativeX + relativeY * relativeY);
        // If the touch falls inside the centre ring, toggle the current halo's zoom
        if (distance < mCentreRingHitboxRadius) {
            mCurrentHalo.toggleHaloZoom();
            return true;
        }
        // If the touch falls inside the larger circle, delegate to the current Halo
        else if (distance < getWidth() / 2.0) {
            // At width 1000 with the view at screen (100, 200), a touch at (900, 700) is local
            // (800, 500), 300 from centre: past the 277.02 hit-box but inside 500, so the halo
            // receives (800, 500).
            return mCurrentHalo.handleTouch(touchX, touchY);
        }

        return false;
    }

    public void setAgentName(String name) {
        mStatus.setAgentName(name);
    }

    @Override
    public void setMessage(Type type, Activity activity, int identifier) {
        ((b) log).b(2, "Set {} message: {}", new Object[]{type.name(), type.getMessage(activity)});
    }

    /**
     * The video is added centred as a square whose side is the holder's width at the moment of the
     * call.
     */
    public void setVideoView(View videoView) {
        int containerWidth = mAgentVideoHolder.getWidth();
        LayoutParams params = new LayoutParams(containerWidth, containerWidth);
        params.gravity = Gravity.CENTER;
        mAgentVideoHolder.addView(videoView, params);
    }

    @Override
    public void setup() {
        // Listen for events
        mUxBus.register(this);

        // Connect up child components
        Components.setupAll(this);

        // Add and configure ConnectingHalo, SessionControlHalo, DecisionHalo, CancelSessionHalo, and PausedSessionHalo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation needs Lollipop; here only this view, the video holder, the connecting halo
            // and the status view are raised.
            float agentContainerElevation = getResources().getDimensionPixelSize(R.dimen.sos_agent_container_elevation);
            this.setElevation(agentContainerElevation);
            mAgentVideoHolder.setElevation(agentContainerElevation);
            mConnectingHalo.setElevation(agentContainerElevation);
            mStatus.setElevation(agentContainerElevation);
        }
        // FrameLayout draws children in the order added, so at equal elevation the video holder
        // and status added last sit above the halos; the connecting halo starts hidden until a
        // lifecycle event shows it.
        addView(mConnectingHalo);
        mConnectingHalo.setVisibility(GONE);
        addView(mSessionControlHalo);
        addView(mDecisionHalo);
        addView(mCancelSessionHalo);
        addView(mPausedSessionHalo);
        addView(mAgentVideoHolder);
        addView(mStatus);

        // Only these two halos report button presses back to onHaloButtonPressed.
        mSessionControlHalo.setOnHaloButtonPressedListener(this);
        mPausedSessionHalo.setOnHaloButtonPressedListener(this);

        // Publishing the instance last means getAgent returns it only once setup has finished.
        mAgent = this;
    }

    /**
     * Only the three prompt types show the decision halo, with the prompt text in the status view.
     * A connect prompt is accepted at once by calling the listener with true, so its listener must
     * be non-null. Any other type is only logged.
     */
    @Override
    public void show(Type type, Activity activity,
                     final OnSelectionListener selectionListener) {
        ((b) log).b(2, "Show {} message: {}", new Object[]{type.name(), type.getMessage(activity)});

        switch (type) {
            case DISCONNECT_PROMPT:
            case CONTINUE_WAITING_PROMPT:
            case NETWORK_TEST_ERROR_PROMPT:
                // Update decision text
                mStatus.setDecisionText(type.getMessage(activity));
                // The decisions get configured to the current type
                mDecisionHalo.initialize(type, activity, selectionListener);
                expand(mDecisionHalo);
                break;
            case CONNECT_PROMPT: {
                // Accept the connect prompt straight away
                selectionListener.onSelectionMade(type, true, activity);
            }
        }
    }

    /**
     * Reverses setup: child teardown, listener removal, clearing the static instance,
     * unregistering from the bus and cancelling the reveal; the child views added in setup stay
     * attached.
     */
    @Override
    public void teardown() {
        Components.teardownAll(this);

        // Remove content changing listeners
        mSessionControlHalo.setOnHaloButtonPressedListener(null);
        mPausedSessionHalo.setOnHaloButtonPressedListener(null);

        mAgent = null;

        // Stop listening for events
        mUxBus.unregister(this);

        // Cancel any reveal animation still in flight
        if (mShowAnimator != null) {
            mShowAnimator.cancel();
            mShowAnimator = null;
        }
    }

    /**
     * The connecting halo is visible only while the connection state equals 4104. Entering a
     * starting state from a non-starting one shows the cancel halo; otherwise a user-only or
     * two-sided hold shows the paused halo, an active state shows session control, and any other
     * state leaves the current halo unchanged.
     */
    @SuppressWarnings("unused")
    public void onEvent(UserLifecycleEvent event) {
        int currentState = event.getConnectionState();
        int previousState = event.getPreviousState();

        // Adjust the pulsing halo/monitoring message accordingly
        mConnectingHalo.setVisibility(currentState == 4104 ? VISIBLE : GONE);
        if (UserSession.isStarting(currentState)
                && !UserSession.isStarting(previousState)) {
            // Replace the session control halo with the cancel halo
            expand(mCancelSessionHalo);
        } else {
            // Swap out any halos based off the current hold state.
            if (Sos.getHoldState() == SosHoldState.HoldUser || Sos.getHoldState() == SosHoldState.HoldBoth) {
                expand(mPausedSessionHalo);
            } else {
                if (UserSession.isActive(currentState)) {
                    // Show the agent session control halo
                    expand(mSessionControlHalo);
                }
            }
        }
    }
}
