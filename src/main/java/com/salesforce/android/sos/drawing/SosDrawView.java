/*
 * Renders annotations as a Path plus separate dot points, both painted with the Paint given to
 * initialize(). Callers build the drawing with moveTo, lineTo, cubicTo and addPoint, then call
 * invalidate to redraw; onDraw paints the dots first and the path over them. A touch-down on a
 * painted view, or any call to clear(), resets both and notifies the listener.
 */
package com.salesforce.android.sos.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.util.Coordinate;

import java.util.LinkedList;
import java.util.List;

public class SosDrawView extends View {

    /**
     * Single dots from mouse-down events; a bare moveTo in the path draws nothing, so these are
     * painted with drawPoint.
     */
    public final List<Coordinate> mTouchPoints = new LinkedList<>();
    public final Path mDrawPath;

    // Set in initialize()
    public Paint mPaint;

    @Nullable
    public Listener mListener;

    public interface Listener {
        void onDrawingCleared();
    }

    public SosDrawView(final Context context, final Path path) {
        super(context);
        mDrawPath = path;
    }

    public void initialize(final Listener listener, final Paint paint) {
        // We want to trigger onDraw()
        setWillNotDraw(false);

        mPaint = paint;
        mListener = listener;

        // initialize must run before the view draws, because onDraw uses mPaint, which is null
        // until then.
        setOnTouchListener(getOnTouchListener());
    }

    // Clears the drawing when a touch starts on a painted-on view
    public OnTouchListener getOnTouchListener() {
        return new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN on a non-empty drawing clears it; returning false leaves the
                // touch unconsumed so other views can still handle it.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && isPaintedOn()) {
                    clear();
                }
                return false;
            }
        };
    }

    public boolean isPaintedOn() {
        return !mDrawPath.isEmpty() || !mTouchPoints.isEmpty();
    }

    public void lineTo(final Coordinate end) {
        mDrawPath.lineTo(end.getX(), end.getY());
    }

    public void moveTo(final Coordinate center) {
        mDrawPath.moveTo(center.getX(), center.getY());
    }

    public void cubicTo(final Coordinate controlPointA, final Coordinate controlPointB, final Coordinate drawPoint) {
        mDrawPath.cubicTo(controlPointA.getX(), controlPointA.getY(), controlPointB.getX(), controlPointB.getY(), drawPoint.getX(), drawPoint.getY());
    }

    // Draw the path
    @Override
    public void onDraw(Canvas canvas) {

        // Draw touch points and the path
        for (final Coordinate touchPoint : mTouchPoints) {
            canvas.drawPoint(touchPoint.getX(), touchPoint.getY(), mPaint);
        }
        canvas.drawPath(mDrawPath, mPaint);
        super.onDraw(canvas);
    }

    public List<Coordinate> getTouchPoints() {
        return mTouchPoints;
    }

    public void addPoint(final Coordinate touchPoint) {
        mTouchPoints.add(touchPoint);
    }

    /**
     * Clear all points and notify listener.
     */
    public void clear() {
        // The listener is told even if the view was already empty.
        mDrawPath.reset();
        mTouchPoints.clear();
        invalidate();

        if (mListener != null) {
            mListener.onDrawingCleared();
        }
    }

}
