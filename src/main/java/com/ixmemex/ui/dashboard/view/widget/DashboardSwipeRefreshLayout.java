package com.ixmemex.ui.dashboard.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;

import app.core.ui.dashboard.view.fragment.helper.DashboardSwipeListener;

/**
 * Swipe-refresh layout that also reads horizontal swipes. A long, fast swipe right opens payments
 * and a swipe left launches the shop. Any horizontal move past the touch slop stops the refresh
 * gesture from intercepting.
 */
public class DashboardSwipeRefreshLayout extends SwipeRefreshLayout {
    public DashboardSwipeRefreshLayoutListener mListener;
    public float mTouchDownX;
    public VelocityTracker mVelocityTracker;
    public int mTouchSlop;
    public boolean mIsDragging;

    public interface DashboardSwipeRefreshLayoutListener {
    }

    public DashboardSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // Slop is in density-scaled pixels, so the drag threshold adapts to the device, while the
        // 200 swipe distance below is in raw pixels.
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Record the x coordinate from a copy of the event and reset the drag state.
                MotionEvent downEvent = MotionEvent.obtain(ev);
                mTouchDownX = downEvent.getX();
                downEvent.recycle();
                mIsDragging = false;
                // One tracker for the whole gesture: the velocity needs its earlier moves.
                mVelocityTracker = VelocityTracker.obtain();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = ev.getX();
                mVelocityTracker.addMovement(ev);
                mVelocityTracker.computeCurrentVelocity(1000);
                float xVelocity = mVelocityTracker.getXVelocity();
                // A positive dx means the finger is right of where it went down.
                double dx = (double) currentX - mTouchDownX;
                // A fast, long horizontal swipe triggers the dashboard's swipe navigation once.
                if (mListener != null && Math.abs(dx) > 200 && Math.abs(xVelocity) > 1500) {
                    if (dx > 0) {
                        // The cast requires the listener to be a DashboardSwipeListener; any other
                        // implementation throws ClassCastException. Setting swipeHandled first
                        // means later move events skip the action until the home tab shows again.
                        DashboardFragment fragment = ((DashboardSwipeListener) mListener).fragment;
                        if (!fragment.swipeHandled) {
                            fragment.swipeHandled = true;
                            fragment.presenter.onSwipeToPayments();
                        }
                    } else {
                        DashboardFragment fragment = ((DashboardSwipeListener) mListener).fragment;
                        if (!fragment.swipeHandled) {
                            fragment.swipeHandled = true;
                            fragment.presenter.onSwipeToShop();
                        }
                    }
                }
                /*
                when there's a currently ongoing drag, ignore any coordinate difference.
                 */
                if (mIsDragging || Math.abs(dx) > mTouchSlop){
                    mIsDragging = true;
                    // Returning false leaves the move to the children, and mIsDragging keeps it
                    // that way until the next ACTION_DOWN, so a horizontal drag never becomes a
                    // pull-to-refresh.
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A null listener turns off swipe navigation but not the slop check.
     */
    public void setDashboardSwipeRefreshLayoutListener(DashboardSwipeRefreshLayoutListener listener) {
        mListener = listener;
    }
}
