/*
 * Builds an overlay in code: a dimmed full-size frame with one bubble holding the text and two
 * buttons, placed under the anchor's bottom edge. Every exit goes through finish, which removes
 * the overlay from its parent and then tells the listener, if there is one, which exit was taken.
 */
package app.core.ui.dashboard.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmemex.R;

/**
 * A tip laid over the whole screen that points at one spot (the rect, in window coordinates): the
 * screen dims around it and a bubble under it says {@code content}. Its primary button follows the
 * tip, its secondary one (or a tap anywhere else) dismisses it; either way it goes.
 */
@SuppressLint("ViewConstructor")
public class TooltipView extends FrameLayout {

    private Listener listener;

    public TooltipView(Context context, Rect anchor, String content) {
        super(context);
        // Alpha 160 of 255 dims what lies beneath while leaving it visible.
        setBackgroundColor(Color.argb(160, 0, 0, 0));
        // Being clickable, together with onTouchEvent returning true, keeps touches from reaching
        // the views beneath.
        setClickable(true);

        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(Color.WHITE);
        // 12 dp in pixels, used for the bubble's padding and its side margins; at density 2.0 it
        // is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(context);
        text.setId(R.id.text_view_tooltip);
        text.setText(content);
        bubble.addView(text);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button secondary = new Button(context);
        secondary.setId(R.id.button_tooltip_secondary);
        secondary.setText(R.string.dashboard_tooltip_dismiss);
        secondary.setOnClickListener(v -> finish(false));
        Button primary = new Button(context);
        primary.setId(R.id.button_tooltip_primary);
        primary.setText(R.string.dashboard_tooltip_show_me);
        primary.setOnClickListener(v -> finish(true));
        // End gravity, with secondary added before primary, puts the primary button last, at the
        // end edge.
        buttons.addView(secondary);
        buttons.addView(primary);
        bubble.addView(buttons);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // anchor.bottom is in window coordinates but is used as a margin inside this frame, so the
        // bubble sits right under the anchor when the frame starts at the window's top.
        params.topMargin = anchor.bottom;
        params.leftMargin = padding;
        params.rightMargin = padding;
        addView(bubble, params);
    }

    public void setTouchListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Taps that no button takes land here, including taps on the bubble's text, and end the tip as
     * a secondary exit; returning true for the down event lets the up event arrive.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            finish(false);
        }
        return true;
    }

    private void finish(boolean primary) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            if (primary) {
                listener.onPrimaryAction();
            } else {
                listener.onSecondaryAction();
            }
        }
    }

    /** Hears which way the tip was left. */
    public interface Listener {

        void onPrimaryAction();

        void onSecondaryAction();
    }
}
