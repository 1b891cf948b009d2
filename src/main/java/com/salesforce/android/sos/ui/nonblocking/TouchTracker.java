/*
 * Turns touches on one view into drag, fling, tap and release callbacks on a Listener, reported in
 * screen coordinates. Each raw event goes first to the Listener, then a history-free copy goes to
 * a GestureDetector whose onScroll, onFling and onSingleTapUp callbacks land in this class.
 * ACTION_DOWN records the view's screen top-left as the drag origin. A fling or tap clears that
 * state, so ACTION_UP reports a release only when neither happened.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/*
 *  Translate touch events into various halo related actions.
 */

public class TouchTracker extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public interface Listener {
        void onIntermediatePosition(Point point);

        void onFling(Point actingPoint, float xv, float yv);

        boolean onTap(Point point);

        void onRelease(Point point);

        void onTouch(View v, MotionEvent event);
    }

    public static final a log = c.b(TouchTracker.class);

    //Point variables are in Screen Coordinates
    public final Listener mListener;
    public final GestureDetector mDetector;

    /**
     * Both points are null when no gesture is tracked; mCurrentPosition is mutated in place during
     * a drag, and the same object is passed to the listener.
     */
    public Point mStartPosition = null;
    public Point mCurrentPosition = null;

    public TouchTracker(View start, Listener listener) {
        mListener = listener;
        // The constructor also installs this object as the view's touch listener, replacing any
        // listener set before.
        mDetector = new GestureDetector(start.getContext(),
                this);
        start.setOnTouchListener(this);
    }

    public boolean isTracking() {
        return mCurrentPosition != null;
    }

    private void reset() {
        mCurrentPosition = null;
        mStartPosition = null;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent stop, float xv, float yv) {
        // Passes the last dragged position with the fling velocity, then resets so the ACTION_UP
        // handling in onTouch does not also report a release.
        mListener.onFling(mCurrentPosition,
                xv,
                yv);
        reset();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent start, MotionEvent stop, float xv, float yv) {
        // The view's new top-left is its origin plus the finger's total raw displacement since the
        // down event; for example, origin (50,300) with the finger moved by (+20,-10) gives
        // (70,290).
        mCurrentPosition.x = mStartPosition.x + (int)(stop.getRawX() - start.getRawX());
        mCurrentPosition.y = mStartPosition.y + (int)(stop.getRawY() - start.getRawY());
        mListener.onIntermediatePosition(mCurrentPosition);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // The tap point comes from the copy built in onTouch, whose x and y hold the raw screen
        // position.
        boolean handled = mListener.onTap(new Point(Math.round(event.getX()),
                Math.round(event.getY())));
        reset();
        return handled;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mListener.onTouch(v, event);
        switch (event.getAction()) {
            // These action codes pack the pointer index into bits 8 and up, so they match a second
            // or third finger going down or up; such events are declined before reaching the
            // detector.
            case MotionEvent.ACTION_POINTER_DOWN | (1 << 8):
            case MotionEvent.ACTION_POINTER_UP | (1 << 8):
            case MotionEvent.ACTION_POINTER_DOWN | (2 << 8):
            case MotionEvent.ACTION_POINTER_UP | (2 << 8):
                // Ignore multi touch events
                return false;
        }

        // Ignore touch event history, we simply arent that concerned about events that traversed
        MotionEvent event2 = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                event.getAction(), event.getRawX(), event.getRawY(), event.getMetaState());

        // The copy is built from raw coordinates so the detector works in screen space, and
        // finally returns the copy to the pool even when the detector throws.
        try {
            mDetector.onTouchEvent(event2);
        } catch (IllegalArgumentException iae) {
            ((b) log).b(4, "Error dispatching touch event to detector: {} for action: {}",
                    new Object[]{iae.getMessage(), event.getAction()});
            // Returning false leaves the event unconsumed.
            return false;
        } finally {
            event2.recycle();
        }


        switch (event.getAction()) {
            // Recording the view's screen top-left here starts tracking, which isTracking()
            // reports and later onScroll calls build on.
            case MotionEvent.ACTION_DOWN: {
                int[] topLeft = new int[2];
                v.getLocationOnScreen(topLeft);
                mStartPosition = new Point(topLeft[0], topLeft[1]);
                mCurrentPosition = new Point(mStartPosition);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Null here means a fling or tap already ended the gesture during the detector
                // call above, so no release is reported.
                if (mCurrentPosition != null) {
                    mListener.onRelease(mCurrentPosition);
                    reset();
                }
                break;
            }
        }

        return true;
    }
}
