package app.core.feature.vouchers.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixmemex.R;

import app.core.feature.vouchers.view.contract.coachmark.CoachMarkTouchListener;

/**
 * A dimmed layer over the whole screen with a clear window over one voucher card and a hint below
 * it: where to set the voucher's reminder. A touch anywhere closes it.
 */
public class VouchersCoachMarkView extends FrameLayout {

    private final Rect target;
    private final Paint dim = new Paint();
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextView hintView;

    public VouchersCoachMarkView(Context context, Rect target) {
        super(context);
        this.target = new Rect(target);
        setId(R.id.vouchers_coach_mark);
        setWillNotDraw(false);
        // The clear window needs its own layer to cut through the dim paint.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dim.setColor(Color.argb(180, 0, 0, 0));
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        hintView = new TextView(context);
        hintView.setText(R.string.vouchers_coach_mark_hint);
        hintView.setTextColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = this.target.bottom;
        addView(hintView, params);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListener(CoachMarkTouchListener listener) {
        setOnTouchListener(listener);
    }

    /** The card the coach mark points at, in screen coordinates. */
    public Rect getTarget() {
        return new Rect(target);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dim);
        canvas.drawRect(target, clear);
        super.onDraw(canvas);
    }
}
