/*
 * Turns raw touch events into gesture callbacks, adding a long-press-up event that the gesture
 * detector alone does not report. onCreate builds a detector that sends its gesture and double-tap
 * callbacks back to this activity, with long press enabled. When the detector reports a long
 * press, a flag is set and onLongPressDown runs. onTouchEvent then watches for the release that
 * ends that press and calls onLongPressUp. Every other event is passed on to the detector.
 */
package com.salesforce.android.sos.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

/**
 * Used as a base to handle touch events, including long press down and up.
 */

public abstract class TouchableActivity extends Activity implements GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    public GestureDetectorCompat mGestureDetector;

    /**
     * Set in onLongPress and cleared in onTouchEvent when the release arrives, so each long press
     * yields at most one onLongPressUp.
     */
    public boolean mIsLongPressDown;

    /**
     * Action of the last event passed to the detector; the release that ends a long press is not
     * recorded here.
     */
    public int mPreviousAction;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the first touch event, as onTouchEvent uses it without a null check.
        mGestureDetector = new GestureDetectorCompat(this, this);
        mGestureDetector.setOnDoubleTapListener(this);
        mGestureDetector.setIsLongpressEnabled(true);
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(final MotionEvent motionEvent) {
        //no op
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent1,
                            final float v, final float v1) {
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent motionEvent) {
        mIsLongPressDown = true;
        onLongPressDown();
    }

    @Override
    public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent1,
                           final float v, final float v1) {
        return false;
    }

    /**
     * Hook for subclasses; whatever it returns becomes onTouchEvent's result for the releasing
     * event.
     */
    public boolean onLongPressUp() {
        return false;
    }

    public void onLongPressDown() {
        //no op
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Example: DOWN, then the detector fires onLongPress, then UP with previous DOWN; the flag
        // clears, onLongPressUp's result is returned and the UP never reaches the detector.
        if (isLongPressUp(mIsLongPressDown, action, mPreviousAction)) {
            mIsLongPressDown = false;
            return onLongPressUp();
        }
        mPreviousAction = event.getAction();
        return this.mGestureDetector.onTouchEvent(event);
    }

    private boolean isLongPressUp(final boolean isLongPressDown, final int action,
                                  final int previousAction) {
        return ((action == MotionEvent.ACTION_UP) ||
                (action == MotionEvent.ACTION_CANCEL)) &&
                isLongPressDown &&
                ((previousAction == MotionEvent.ACTION_MOVE) ||
                        (previousAction == MotionEvent.ACTION_DOWN));
    }
}
