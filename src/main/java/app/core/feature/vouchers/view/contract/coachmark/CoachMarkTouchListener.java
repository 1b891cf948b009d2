/*
 * Handles every touch on the coach mark and consumes all of them. When the finger lifts, it
 * dismisses the coach mark. If the lift falls inside the target card, it also clicks that card.
 */
package app.core.feature.vouchers.view.contract.coachmark;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;

/**
 * A touch on the vouchers coach mark closes it; a tap inside the card it points at goes on to the
 * card.
 */
public class CoachMarkTouchListener implements View.OnTouchListener {

    private final VouchersPageFragment fragment;
    private final View targetView;
    private final CoachMarkBackPressedCallback callback;

    public CoachMarkTouchListener(VouchersPageFragment fragment, View targetView, CoachMarkBackPressedCallback callback) {
        this.fragment = fragment;
        this.targetView = targetView;
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Down and move events are swallowed, so nothing under the overlay reacts before the lift.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        callback.dismiss();
        Rect target = new Rect();
        // Raw event coordinates are screen positions, which match the screen rectangle that
        // getGlobalVisibleRect fills. isAdded keeps the click from reaching a card whose fragment
        // is gone.
        if (fragment.isAdded() && targetView.getGlobalVisibleRect(target)
                && target.contains((int) event.getRawX(), (int) event.getRawY())) {
            targetView.performClick();
        }
        return true;
    }
}
