package com.salesforce.android.sos.ui.nonblocking.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.ui.nonblocking.HaloStateEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import de.greenrobot.event.EventBus;

/**  Halo is a collection of interactable buttons within a circle. */
public abstract class Halo extends FrameLayout implements Component, Animator.AnimatorListener {

    // When maximized, wait this many milliseconds before minimizing the halo.
    public final int mHaloShrinkDelay;

    // If true, will shrink the halo after the mHaloShrinkDelay
    public final boolean mAutoMinimize;
    public Handler mHandler = new Handler();
    /**
     * Fires mHaloShrinkDelay ms after being posted; the state is checked again because the halo
     * may have left the maximized state meanwhile.
     */
    public Runnable mHaloShrinker = new Runnable() {
        @Override
        public void run() {
            if (getCurrentState() == STATE_MAXIMIZED) {
                toggleHaloZoom();
            }
        }
    };

    // bus to post HaloStateEvent
    public EventBus mUxBus;

    @Nullable
    public HaloButtonLayout mButtonLayout;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_HIDDEN, STATE_MINIMIZED, STATE_MAXIMIZED})
    public @interface HaloState {}
    public final static int STATE_HIDDEN         = 0;
    public final static int STATE_MINIMIZED      = 1;
    public final static int STATE_MAXIMIZED      = 2;

    /**
     * mCurrentState changes only through setCurrentState; mPendingState holds the target while a
     * size animation runs.
     */
    public @HaloState int mCurrentState = STATE_HIDDEN;
    public @HaloState int mPendingState = STATE_HIDDEN;

    public @Nullable OnHaloButtonPressedListener mOnHaloButtonPressedListener;
    public @Nullable ObjectAnimator mSizeAnimator;

    public
    @Size
    int mParentSize;

    public interface OnHaloButtonPressedListener {
        void onHaloButtonPressed(int resId);
    }

    /**
     * Creates a Halo
     *
     * @param context The view's context
     * @param autoMinimize If true, the Halo will shrink after mHaloShrinkDelay milliseconds when maximized.
     */
    public Halo(Context context, boolean autoMinimize) {
        super(context);
        mAutoMinimize = autoMinimize;
        setClipChildren(false);
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false);
        mHaloShrinkDelay = getResources().getInteger(R.integer.sos_button_hide_timeout);

        // Outline providers exist only from API 21; the oval makes the view's outline follow the
        // circle instead of the square bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
        }
    }


    @Override
    public void setup() {
    }

    @Override
    public void teardown() {
        // Cancels the size animation, tears down the buttons, then drops every queued callback so
        // the shrinker cannot fire after teardown.
        if (mSizeAnimator != null && mSizeAnimator.isStarted()) {
            mSizeAnimator.cancel();
        }
        if (mButtonLayout != null) {
            mButtonLayout.teardown();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Initializes the {@link HaloButtonLayout} used by this {@link Halo};
     *
     */
    public abstract void initializeButtonLayout();

    /**
     * Returns the size to use for the state.
     * @param state The state to check for
     * @return The size to be used for the state
     */
    @Size
    public abstract int getSizeForState(@HaloState int state);

    /**
     * @return true if this view is considered visible to the users, false otherwise
     */
    public abstract boolean isVisible();

    /**
     * Sets the size of the Halo based on the parent size
     * @param size The size of the parent layout
     */
    public void setParentSize(@Size int size) {
        mParentSize = size;
        // Resizes at once to the current state's size, with no animation, even if an animation
        // toward another state is running.
        setSize(getSizeForState(mCurrentState));
    }

    /**
     * Handles resizing the View to match the given size
     * @param size The new size of the view
     */
    public void setSize(@Size int size) {
        // Requires FrameLayout layout params to be set already. Width and height are set together
        // so the halo stays square and centered.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = size;
        layoutParams.width = size;
        setLayoutParams(layoutParams);
    }

    /**
     * @return the size of the Halo's parent
     */
    @Size
    public int getParentSize() {
        return mParentSize;
    }

    /**
     * Animates the Halo's width to the given value.
     * @param value The value to set the size to
     */
    private void animateToSize(@Size int value) {
        // A running size animation is canceled first so two animators never drive the size at
        // once.
        if (mSizeAnimator != null && mSizeAnimator.isStarted()) {
            mSizeAnimator.cancel();
        }
        // The "size" property makes the animator call setSize on every frame, so renaming setSize
        // breaks the animation. It runs 300 ms from the current width.
        mSizeAnimator = ObjectAnimator.ofInt(this, "size", getWidth(), value).setDuration(300);
        mSizeAnimator.addListener(this);
        mSizeAnimator.start();
    }

    /**
     * @return true if the Halo is animating (growing, shrinking, etc.); false otherwise.
     */
    public boolean isAnimating() {
        return ((mSizeAnimator != null) && (mSizeAnimator.isRunning()));
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Handle appearance/disappearance of the View.
     * @param animation the animation that has completed
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        // Is the Halo closing?
        if (mPendingState == STATE_HIDDEN) {
            // Hiding waits until the shrink has finished. Icons are shown only once the maximized
            // size is reached.
            setVisibility(INVISIBLE);
        }

        // are we showing the icons in the buttons?
        showButtonIcons((mPendingState == STATE_MAXIMIZED));
        setCurrentState(mPendingState);
        // A listener is added for each new animator, so it is removed once that run ends.
        animation.removeListener(this);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animation.removeListener(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Setter for whether the buttons show their icons or not.
     * @param showIcon whether the buttons in the Halo should show their icons.
     */
    public void showButtonIcons(boolean showIcon) {
        if (mButtonLayout != null) {
            mButtonLayout.showButtonIcons(showIcon);
        }
    }

    /**
     * Set the current visibility and state of the Halo
     * @param state the new state of the Halo
     */
    public void setCurrentState(@HaloState int state)
    {
        // Set the visibility before we modify the state
        setVisibility((state == STATE_HIDDEN)? INVISIBLE : VISIBLE);

        mCurrentState = state;
        // 1 marks the event as reporting the current state
        mUxBus.post(new HaloStateEvent(getClass(), mCurrentState, 1));
        // Every state change re-arms or clears the auto-shrink timer.
        setHaloShrinkTimer();
    }

    /**
     * Set the Halo to the pending state, which will begin animating towards that state.
     * @param state the Halo's desired state.
     */
    private void setPendingState(@HaloState int state) {
        // Show the halo while animating it to the new state
        setVisibility(VISIBLE);

        // were the icons in the buttons showing before?
        boolean showIcon = ((mCurrentState == STATE_MAXIMIZED) || (state == STATE_MAXIMIZED));
        // Icons stay visible if either end is maximized. For example, shrinking from maximized
        // keeps them shown until onAnimationEnd hides them.
        showButtonIcons(showIcon);

        mPendingState = state;
    }

    /**
     * Returns current state of the Halo.
     * @return the Halo's current state.
     */
    @HaloState
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * Toggle the Halo between minimized and maximized
     */
    public void toggleHaloZoom() {
        if (mButtonLayout == null) {
            return;
        }

        // Any state other than maximized, hidden included, expands. Maximized collapses to
        // minimized while a button is checked and hides otherwise.
        if (mCurrentState != STATE_MAXIMIZED) {
            setHaloState(STATE_MAXIMIZED);
        } else {
            // are any buttons currently checked?
            setHaloState(mButtonLayout.isAnyButtonSelected()? STATE_MINIMIZED : STATE_HIDDEN);
        }
    }

    /**
     * Sets the state of the Halo (Hidden, shrunk, or expanded)
     * @param state The new state of the Halo
     */
    public void setHaloState(@HaloState int state) {

        // If we are already in the specified state or only animating to it, don't bother
        if ((state == mCurrentState) || (state == mPendingState && isAnimating()))
        {
            return;
        }

        // 0 marks the event as a state request
        mUxBus.post(new HaloStateEvent(getClass(), state, 0));

        // If the target size already equals the width, no animation would run and onAnimationEnd
        // would never fire, so the state is applied directly.
        @Size int size = getSizeForState(state);
        if (size != getWidth()) {
            // The pending state is set before the animation starts because onAnimationEnd applies
            // whatever mPendingState holds.
            setPendingState(state);
            animateToSize(size);
        } else {
            setCurrentState(state);
        }
    }

    /**
     *  Sets the timer for the Halo to shrink
     */
    public void setHaloShrinkTimer() {
        if (!mAutoMinimize) {
            // we are doing manual minimization of the Halo.
            return;
        }

        // Any earlier post is removed first, so at most one shrink is queued, and one is armed
        // only while maximized.
        mHandler.removeCallbacks(mHaloShrinker);
        if (mCurrentState == STATE_MAXIMIZED) {
            mHandler.postDelayed(mHaloShrinker, mHaloShrinkDelay);
        }
    }

    /**
     * Checks to see if the touch event on the Halo was on a Halo button
     * @param x The x coordinate of the touch event
     * @param y The y coordinate of the touch event
     * @return Whether the Touch was on a button or not
     */
    public boolean handleTouch(float x, float y) {
        // Touches count only while maximized with a button layout; otherwise the touch is always
        // consumed.
        if (mCurrentState != STATE_MAXIMIZED || mButtonLayout == null) {
            return false;
        }

        setHaloShrinkTimer(); // reset so the halo doesn't shrink while they are pressing buttons
        // Buttons are picked by angle alone, so every counted touch maps to some button. The
        // listener receives that button's view id.
        HaloButton button = mButtonLayout.getButton(x, y);
        button.handleClick(x, y);
        if (mOnHaloButtonPressedListener != null) {
            mOnHaloButtonPressedListener.onHaloButtonPressed(button.getId());
        }
        return true;
    }

    public void setOnHaloButtonPressedListener(@Nullable OnHaloButtonPressedListener listener) {
        mOnHaloButtonPressedListener = listener;
    }

}
