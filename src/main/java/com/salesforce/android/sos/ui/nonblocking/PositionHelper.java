/*
 * Static geometry for placing and flinging the halo view in screen coordinates shifted up by the
 * status bar offset. buildFlickPath ties the helpers together. It measures the view and the
 * visible window and picks the corner whose direction from the view's center is closest to the
 * fling velocity. It then finds where the fling ray meets an enlarged bounds rect and builds a
 * cubic curve from the view's top-left to its resting place in that corner. Window and offset
 * values depend on the foreground activity that ActivityTracker reports.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.salesforce.android.sos.api.ContainerPosition;
import com.salesforce.android.sos.tracker.ActivityTracker;
import com.salesforce.android.sos.util.Coordinate;

public abstract class PositionHelper {
    public static final int FLICK_BOUNDS_MODIFIER = 60;

    /**
     * Converts a top-left point into the view's center; for example, (100, 40) with a 200x80 view
     * gives (200, 80).
     */
    public static Point adjustToCenter(View inView, Point point) {
        Coordinate result = Coordinate.create(point.x + inView.getWidth() / 2, point.y + inView.getHeight() / 2);
        return new Point(result.getX(), result.getY());
    }

    public static Rect boundsForControl(Context context, Rect containerRect, Rect viewRect) {
        // Converts the 60 dp margin to pixels; at density 2 it is 120 px.
        int bounder = Math.round(FLICK_BOUNDS_MODIFIER * context.getResources().getDisplayMetrics().density);
        Rect controlBounds = new Rect(containerRect);
        controlBounds.top = containerRect.top - bounder;
        controlBounds.left = containerRect.left - bounder;
        // Right and bottom are reduced by the view size so the rect bounds the view's top-left
        // rather than its whole area, and all edges are then pushed out by the margin. For
        // example, container (0,0,1080,1920) with a 200x200 view at density 2 gives
        // (-120,-120,1000,1840).
        controlBounds.right = containerRect.right - viewRect.width() + bounder;
        controlBounds.bottom = containerRect.bottom - viewRect.height() + bounder;
        return controlBounds;
    }

    public static Rect boundsForView(View view) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        // Subtracting the status bar offset puts the view's rect in the same coordinate space as
        // boundsForWindow.
        return new Rect(locations[0], locations[1] - notificationOffset(),
            locations[0] + view.getWidth(), locations[1] - notificationOffset() + view.getHeight());
    }

    public static Rect boundsForWindow(View view) {
        Rect boundsWindow = new Rect();
        Activity topActivity = ActivityTracker.getInstance().getForegroundActivity();

        if (topActivity != null) {
            // Visible frame of the foreground activity, shifted up by the status bar
            topActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(boundsWindow);
            int offset = notificationOffset();
            boundsWindow.top = boundsWindow.top - offset;
            boundsWindow.bottom = boundsWindow.bottom - offset;
        } else {
            // With no foreground activity, the rect falls back to the display size anchored at the
            // origin, with the bottom reduced by notificationOffset().
            WindowManager manager = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
            Point screenSize = new Point();
            manager.getDefaultDisplay().getSize(screenSize);

            boundsWindow.bottom = screenSize.y;
            boundsWindow.right = screenSize.x;
            boundsWindow.bottom = boundsWindow.bottom - notificationOffset();
        }
        return boundsWindow;
    }

    public static AnimationPath buildFlickPath(View view, float xv, float yv) {
        Rect viewRect = boundsForView(view);
        Rect containerRect = boundsForWindow(view);

        int targetCorner = getCornerForVelocity(viewRect, containerRect, xv, yv);
        Point startPoint = new Point(viewRect.left, viewRect.top);
        Point endPoint = positionForViewInCorner(targetCorner, viewRect, containerRect);
        // The control point is where the fling direction, starting at the view's top-left, meets
        // the enlarged bounds, so the curve first bulges toward the fling before bending to the
        // chosen corner; the first control point sits halfway to it.
        Point controlPoint = controlPoint(view.getContext(), viewRect, containerRect, xv, yv);
        Point firstPoint = halfPoint(startPoint, controlPoint);
        return new AnimationPath(startPoint, endPoint, cubicPath(startPoint, endPoint, firstPoint, controlPoint));
    }

    public static Point controlPoint(Context context, Rect viewRect, Rect boundsRect, float xv, float yv) {
        Rect controlRect = boundsForControl(context, boundsRect, viewRect);
        int left = controlRect.left;
        int right = controlRect.right;
        int top = controlRect.top;
        int bottom = controlRect.bottom;
        int viewLeft = viewRect.left;
        int viewTop = viewRect.top;

        // Shortcut for slope == infinity
        if (xv == 0) {
            // A purely vertical fling goes straight to the top or bottom edge, which avoids
            // dividing by the zero x component below.
            return new Point(viewLeft, (yv > 0) ? bottom : top);
        }

        // Shortcut for slope == 0
        if (yv == 0) {
            // Likewise, a purely horizontal fling goes straight to the left or right edge.
            return new Point((xv > 0) ? right : left, viewTop);
        }

        // Find normalized direction...
        double magnatude = Math.sqrt((yv * yv) + (xv * xv));
        // Normalizing makes each t below a distance in pixels along the fling direction.
        double normXv = xv / magnatude;
        double normYv = yv / magnatude;

        // Solve for t
        double[] t = new double[4];
        // Each t is the distance along the ray to one edge line; edges lying behind the direction
        // give a negative t.
        t[0] = (top - viewTop) / normYv;
        t[1] = (left - viewLeft) / normXv;
        t[2] = (right - viewLeft) / normXv;
        t[3] = (bottom - viewTop) / normYv;

        // Select the min positive
        double minPositive = Double.MAX_VALUE;
        // The smallest positive t is the first edge the ray hits. For example, view top-left
        // (100,100), bounds (-120,-120,1000,1840) and velocity (3,4) normalize to (0.6,0.8); the t
        // values are -275, -366.7, 1500 and 2175, so t is 1500 and the point is (1000,1300).
        for (double timeProKept : t) {
            if (timeProKept > 0 && timeProKept < minPositive) {
                minPositive = timeProKept;
            }
        }

        // Plug min into parametric equation
        Point result = new Point((int)(viewLeft + (normXv * minPositive)), (int)(viewTop + (normYv * minPositive)));

        // Clamp result to rect bounds
        result.x = Math.max(Math.min(result.x, right), left);
        // If no t was positive, minPositive stays Double.MAX_VALUE, the int casts saturate, and
        // these clamps pull the point back onto the rect.
        result.y = Math.max(Math.min(result.y, bottom), top);

        return result;
    }

    public static Path cubicPath(Point startPoint, Point endPoint, Point firstControl, Point secondControl) {
        Path path = new Path();
        path.moveTo(startPoint.x, startPoint.y);
        path.cubicTo(firstControl.x, firstControl.y,
                secondControl.x, secondControl.y,
                endPoint.x, endPoint.y);
        return path;
    }

    public static int getCornerForVelocity(Rect viewRect, Rect container, float xv, float yv) {
        // atan2 works on screen coordinates, where y grows downward, so a positive yv gives a
        // positive angle pointing down.
        double flickTheta = Math.atan2(yv, xv);

        Integer closestCorner = null;
        double closestDelta = Double.MAX_VALUE;
        for (int corner: ContainerPosition.cornerValues()) {
            double cornerTheta = getThetaToCorner(corner, viewRect, container);
            double delta = cornerTheta - flickTheta;

            // Find the smallest positive angle from flickTheta to cornerTheta:
            delta = Math.min(2 * Math.PI - Math.abs(delta), Math.abs(delta));
            // The delta is folded into 0..π so that angles on either side of ±π compare correctly;
            // for example, a flick at 3.0 rad and a corner at -3.0 rad differ by 0.28, not 6.0. On
            // a tie, the corner that cornerValues() lists first is kept.
            if (delta < closestDelta) {
                closestCorner = corner;
                closestDelta = delta;
            }
        }

        return closestCorner;
    }

    /**
     * Corner ids 0 to 3 stand for the container's top-left, top-right, bottom-left and
     * bottom-right; any other id measures toward (0,0). The angle is taken from the halo's center.
     */
    public static double getThetaToCorner(int corner, Rect halo, Rect container) {
        int x, y;

        //What are the x & y coordinates of the $CORNER?
        switch (corner) {
            case 0:
                x = container.left;
                y = container.top;
                break;
            case 1:
                x = container.right;
                y = container.top;
                break;
            case 2:
                x = container.left;
                y = container.bottom;
                break;
            case 3:
                x = container.right;
                y = container.bottom;
                break;
            default:
                x = 0;
                y = 0;
                break;
        }

        int dx = x - halo.centerX();
        int dy = y - halo.centerY();

        return Math.atan2(dy, dx);
    }

    /**
     * Integer division truncates; for example, from 10 to 15 the half point is 12.
     */
    public static Point halfPoint(Point startPoint, Point endPoint) {
        return new Point((endPoint.x - startPoint.x) / 2 + startPoint.x,
                (endPoint.y - startPoint.y) / 2 + startPoint.y);
    }

    public static Path linearPath(Point start, Point end) {
        Path path = new Path();
        path.moveTo(start.x, start.y);
        path.lineTo(end.x, end.y);
        return path;
    }

    // Subtract status bar if needed
    public static int notificationOffset() {
        // The offset is the top of the foreground activity's visible display frame. It is 0 when
        // there is no such activity or when its window is flagged fullscreen.
        Activity topActivity = ActivityTracker.getInstance().getForegroundActivity();
        if (topActivity == null) {
            return 0;
        } else if ((topActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return 0;
        }

        Rect boundsWindow = new Rect();
        topActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(boundsWindow);
        return boundsWindow.top;
    }

    /**
     * Returns the top-left that puts the view flush in the given corner, using the same ids as
     * getThetaToCorner; an unknown id yields (0,0).
     */
    public static Point positionForViewInCorner(int targetCorner, Rect viewRect, Rect containerRect) {
        Point point = new Point();
        switch (targetCorner) {
            case 1:
                point.x = containerRect.right - viewRect.width();
                point.y = containerRect.top;
                break;
            case 0:
                point.x = containerRect.left;
                point.y = containerRect.top;
                break;
            case 2:
                point.x = containerRect.left;
                point.y = containerRect.bottom - viewRect.height();
                break;
            case 3:
                point.x = containerRect.right - viewRect.width();
                point.y = containerRect.bottom - viewRect.height();
                break;
            default:
                break;
        }
        return point;
    }
}
