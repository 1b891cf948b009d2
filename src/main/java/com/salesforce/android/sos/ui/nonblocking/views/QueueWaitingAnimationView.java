package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;

/**
 * The sweeping bar across the top of the status while the user waits in the queue.
 */
public class QueueWaitingAnimationView extends View {
    // One sweep across the view, in milliseconds.
    public static final long SWEEP_MS = 1500;

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QueueWaitingAnimationView(Context context) {
        super(context);
        mPaint.setColor(ContextCompat.getColor(context, R.color.salesforce_brand_secondary));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float progress = (SystemClock.uptimeMillis() % SWEEP_MS) / (float) SWEEP_MS;
        float left = progress * width - width / 4f;
        canvas.drawRect(left, 0, left + width / 4f, getHeight(), mPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
