/*
 * Moves a view along a path over time and reports each rounded frame coordinate to a Listener.
 * animateFlick cancels any running move and follows a supplied curve. animateMovement queues a
 * straight-line move if one is already running, and onAnimationEnd then starts that queued move
 * from the previous end point. A non-null mAnimator means a move is in progress, and only the
 * latest queued target is kept.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.view.animation.DecelerateInterpolator;

public class PositionAnimator extends AnimatorListenerAdapter {
    public interface Listener {
        void onAnimationFrame(int x, int y);
    }

    public static final int ANIMATION_DURATION = 500;
    public final Listener mListener;
    public ValueAnimator mAnimator;
    public Point mEndPosition = null;
    public Point mQueuedPosition = null;

    public PositionAnimator(final Listener listener) {
        mListener = listener;
    }

    /**
     * Maps the animator's 0..1 fraction to a distance along the path and reports the point there;
     * for example, a 300 px path at fraction 0.5 reports the point 150 px along it.
     */
    private void doAnimation(Point newTopLeft, Path path) {
        mEndPosition = new Point(newTopLeft);
        final PathMeasure measure = new PathMeasure(path, false);
        mAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mAnimator.setDuration(ANIMATION_DURATION);
        // Decelerate interpolation makes the fraction advance quickly at first and slow toward the
        // end, so the view eases into its target.
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                float[] points = new float[2];
                measure.getPosTan(measure.getLength()*fraction, points, null);
                mListener.onAnimationFrame(Math.round(points[0]), Math.round(points[1]));
            }
        });
        mAnimator.addListener(this);
        mAnimator.start();
    }

    public void animateFlick(AnimationPath flickAnimation) {
        // The queue is cleared before cancel because cancelling fires onAnimationEnd on this
        // listener, which would otherwise start the queued straight move instead of the flick.
        if (mAnimator != null) {
            mQueuedPosition = null;
            mAnimator.cancel();
            mAnimator = null;
        }
        doAnimation(flickAnimation.getEndPosition(), flickAnimation.getPath());
    }

    public void animateMovement(Point start, Point desired) {
        if (mAnimator != null) {
            // A target equal to the running move's end is dropped rather than queued, since
            // reaching it needs no second animation.
            mQueuedPosition = desired.equals(mEndPosition) ? null : desired;
            return;
        }

        if (start.equals(desired)) {
            return;
        }

        doAnimation(desired, PositionHelper.linearPath(start, desired));
    }

    public boolean isAnimating() {
        return (mAnimator != null);
    }

    @Override public void onAnimationEnd(Animator animation) {
        // Starts the queued move from where the finished one ended; the end and queue fields are
        // cleared first, and doAnimation sets the new end.
        mAnimator = null;
        if (mQueuedPosition != null) {
            Point previous = mEndPosition;
            Point queued = mQueuedPosition;
            mEndPosition = null;
            mQueuedPosition = null;
            doAnimation(queued, PositionHelper.linearPath(previous, queued));
        }
    }
}
