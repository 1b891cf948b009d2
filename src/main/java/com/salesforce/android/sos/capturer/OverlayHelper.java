/*
 * Draws a capture's extra windows onto the frame canvas. withToasts draws at most one toast, and
 * withDialogs draws every showing dialog. Entries that cannot be drawn (no view or window, not
 * positioned, not showing, or throwing while rendering) are removed from the Extras lists through
 * the iterator, so later frames skip them.
 */
package com.salesforce.android.sos.capturer;

import android.app.Dialog;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.Iterator;

public class OverlayHelper {

    public static final a log = c.b(OverlayHelper.class);

    /**
     * xy is reused for each entry. Toast views are laid out by withExtraView first because they
     * are measured here rather than taken as already sized.
     */
    public static void withToasts(Extras extras, Canvas canvas) {
        int[] xy = new int[2];
        for (Iterator<Toast> iterator = extras.toasts().iterator(); iterator.hasNext(); ) {
            View view = iterator.next().getView();
            if (view == null) {
                ((b) log).a(4, "Toast cannot be shown to agent.  Was the Toast passed to #captureExtra(Toast) too early?");
                iterator.remove();
                continue;
            }

            view.getLocationOnScreen(xy);
            // A location of (0,0) is treated as not yet placed on screen, so the toast is dropped
            // instead of being drawn at the corner.
            if (xy[0] == 0 && xy[1] == 0) {
                iterator.remove();
                continue;
            }

            try {
                // Whether drawing succeeds or throws, the loop ends after this entry.
                withExtraView(canvas, view, xy, true);
            } catch (Exception e) {
                ((b) log).b(4, "Could not render toast to capture output: {}", new Object[]{e});
                iterator.remove();
            }
            // Only the first positioned toast is rendered
            break;
        }
    }

    /**
     * Every dialog that is still showing is drawn in list order, so later dialogs overlap earlier
     * ones.
     */
    public static void withDialogs(Extras extras, Canvas canvas) {
        int[] xy = new int[2];
        for (Iterator<Dialog> iterator = extras.dialogs().iterator(); iterator.hasNext(); ) {
            Dialog dialog = iterator.next();
            Window window = dialog.getWindow();
            if (window == null || window.getDecorView() == null) {
                ((b) log).a(4, "Dialog cannot be shown to agent.  Was the dialog passed to #captureExtra(Dialog) too early?");
                iterator.remove();
                continue;
            }

            View view = dialog.getWindow().getDecorView();
            view.getLocationOnScreen(xy);

            // A dismissed dialog is removed for good. Showing it again requires adding it to
            // Extras again.
            if(!dialog.isShowing()){
                iterator.remove();
                continue;
            }

            try {
                withExtraView(canvas, view, xy, false);
            } catch (Exception e) {
                ((b) log).b(4, "Could not render dialog to capture output: {}", new Object[]{e});
                iterator.remove();
            }
        }
    }

    /**
     * Draws the view's drawing cache at xy on the given canvas. ScreenCaptureRunnable's canvas
     * carries the agent scale, so screen coordinates are scaled along with the window image.
     */
    public static void withExtraView(Canvas canvas, View view, int[] xy, boolean shouldLayout) {
        if (shouldLayout) {
            // UNSPECIFIED specs let the view take its natural size, and layout then places it at
            // the origin before the cache is built.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        view.buildDrawingCache();
        canvas.drawBitmap(view.getDrawingCache(), xy[0], xy[1], null);
        // The cache is freed after each draw, so every frame rebuilds it from the view's current
        // state.
        view.destroyDrawingCache();
    }

}
