package com.salesforce.android.sos.drawing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.WindowSizeSource;
import com.salesforce.android.sos.signals.SignalEvent;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.CoordinateF;

import de.greenrobot.event.EventBus;

/**
 * Manages the lifecycle of the Drawing View
 */
public class DrawingManager implements Component, SosDrawView.Listener {
    public Context mContext;
    public EventBus mBus;
    public SosDrawView mSosDrawView;
    public Resources mResources;
    public ActivitySource mActivitySource;
    public Lifecycle mLifecycle;
    public ScaleManager mScaleManager;
    public WindowSizeSource mWindowSizeSource;
    public ShareType mShareType;
    public boolean mAnnotationEnabled = true;

    @Override
    public void onDrawingCleared() {
        // SosDrawView calls this from clear(), so attach, lifecycle changes, share-type changes
        // and user touches all end up sending a Clear event.
        mBus.post(new DrawingEvent.Clear());
    }

    /**
     * Subscribe to events
     */
    @Override
    public void setup() {
        mBus.register(this);
        // This must run before attach(): the paint has to exist before any onDraw, and the
        // listener must be set so that attach's clear() is reported.
        mSosDrawView.initialize(this, getDrawPaint());

        // Annotation stays off for front-facing camera sharing and in any lifecycle state other
        // than CONNECTED.
        mAnnotationEnabled = mShareType.getCurrentShareType() != SosShareType.FrontFacingCamera
                && mLifecycle.getCurrentState().equals(LifecycleState.CONNECTED);

        if (mActivitySource.getForegroundActivity() != null) {
            attach(mActivitySource.getForegroundActivity());
        }
    }

    /**
     * Remove subscription and clean up references to views
     */
    @Override
    public void teardown() {
        mBus.unregister(this);
        // The view keeps its listener after teardown; only its place in the hierarchy is removed.
        final ViewGroup sosParent = (ViewGroup) mSosDrawView.getParent();
        if (sosParent != null) {
            sosParent.removeView(mSosDrawView);
        }
    }

    public boolean isAnnotationEnabled() {
        return mAnnotationEnabled;
    }

    /**
     * Builds the rounded stroke paint used for annotations, scaled to the device.
     */
    public Paint getDrawPaint() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(mContext, R.color.sos_drawing_color));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Only the X scale is used. For example, an X scale of 2.5 with a configured width of 4
        // gives a 10px stroke.
        paint.setStrokeWidth(mScaleManager.getScaleFactorToDevice().getXScale() * mResources.getInteger(R.integer.sos_drawing_width));

        return paint;
    }

    /**
     * Attach the {@link SosDrawView} to the given {@link Activity}.
     *
     * Check to see if the {@link Activity} decor view is different than the currently attached
     * {@link ViewGroup}.
     * If so, clear the {@link SosDrawView}, remove it from its parent and then add it, as a new
     * child, to the decor view {@link ViewGroup}.
     *
     * @param activity the activity to attach Sos views to
     */
    public void attach(final Activity activity) {

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final ViewGroup sosParent = (ViewGroup) mSosDrawView.getParent();

        // addView throws if the child already has a parent. So the view is removed from its old
        // parent first, and re-adding to the same decor view is skipped.
        if (decorView != null && !decorView.equals(sosParent)) {
            // Clearing before the move keeps a drawing from one activity off the next. It also
            // fires onDrawingCleared.
            mSosDrawView.clear();
            if (sosParent != null) {
                sosParent.removeView(mSosDrawView);
            }
            decorView.addView(mSosDrawView);
        }
    }

    private Coordinate scaleToPhone(Coordinate coordinate) {
        // The top offset is added after scaling, so it is in device pixels and applies to Y only.
        // For example, scaled (100, 200) with offset 48 gives (100, 248).
        return mScaleManager.scaleToDevice(coordinate).plus(0, mWindowSizeSource.getTopOffset());
    }

    private Coordinate scaleToPhone(CoordinateF coordinate) {
        return mScaleManager.scaleToDevice(coordinate).plus(0, mWindowSizeSource.getTopOffset());
    }

    public void onEvent(ActivityEvent.Resume activityEvent) {
        final Activity activity = activityEvent.getActivity();
        // Floating windows such as dialogs are skipped, so the overlay stays on the activity
        // underneath.
        if (activity.getWindow().isFloating()) {
            return;
        }
        attach(activity);
    }

    /**
     * Handle a DRAW signal
     * @param event to handle drawing
     */
    public void onEvent(SignalEvent.Draw event) {
        if (!mAnnotationEnabled) {
            return;
        }
        final Coordinate scaledCoordinate = scaleToPhone(event.getCoordinate());
        // If no MouseDown came first, the Path's default starting point of (0,0) becomes the
        // line's start.
        mSosDrawView.lineTo(scaledCoordinate);
        mSosDrawView.invalidate();
    }

    /**
     * Handle a MOUSEDOWN signal
     * @param event to handle a mousedown
     */
    public void onEvent(SignalEvent.MouseDown event) {
        if (!mAnnotationEnabled) {
            return;
        }
        final Coordinate scaledCoordinate = scaleToPhone(event.getCoordinate());
        // moveTo starts a new contour without joining the previous stroke. The separate point
        // makes a press with no drag still visible as a dot.
        mSosDrawView.moveTo(scaledCoordinate);
        mSosDrawView.addPoint(scaledCoordinate);
        mSosDrawView.invalidate();
    }

    public void onEvent(SignalEvent.DrawCurve event) {
        if (!mAnnotationEnabled) {
            return;
        }
        final Curve curve = event.getCurve();
        final Coordinate scaledInitialCoordinate = scaleToPhone(curve.getInitialPoint());
        // Each segment continues from the previous segment's draw point, starting from the initial
        // point.
        mSosDrawView.moveTo(scaledInitialCoordinate);
        for (Curve.Segment segment : curve.getSegments()) {
            final Coordinate scaledControlPointA = scaleToPhone(segment.getControlPointA());
            final Coordinate scaledControlPointB = scaleToPhone(segment.getControlPointB());
            final Coordinate scaledDrawPoint = scaleToPhone(segment.getDrawPoint());
            mSosDrawView.cubicTo(scaledControlPointA, scaledControlPointB, scaledDrawPoint);
        }
        mSosDrawView.invalidate();
    }

    /**
     * The agent cleared its drawing: wipe what is still painted here. An empty view is left alone, so the Clear
     * that its own clear() posts does not come round again.
     */
    public void onEvent(DrawingEvent.Clear event) {
        if (mSosDrawView.isPaintedOn()) {
            mSosDrawView.clear();
        }
    }

    public void onEvent(LifecycleEvent.NewState newState) {
        final LifecycleState currentState = newState.getState();
        switch (currentState) {
            case HOLD:
            case CONNECTED:
                // Entering HOLD or CONNECTED wipes the overlay; other states keep what was drawn.
                mSosDrawView.clear();
                break;
            default:
                break;
        }
        mAnnotationEnabled = currentState.equals(LifecycleState.CONNECTED);
    }

    public void onEvent(CaptureEvent.ShareTypeChange event) {
        // Any share-type change wipes the overlay, whichever type is chosen.
        mSosDrawView.clear();
        mAnnotationEnabled = event.getCurrentShareType() != SosShareType.FrontFacingCamera;
    }
}
