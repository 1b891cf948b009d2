/*
 * Draws a filled circle in the feedback color, as large as fits the view and centered in it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;

/**
 * The red dot that tells the user the session is being recorded.
 */
public class RecordingView extends View {
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordingView(Context context) {
        super(context);
        mPaint.setColor(ContextCompat.getColor(context, R.color.salesforce_feedback_primary));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side keeps the dot inside the view: a 40 by 24 view gets radius 12,
        // centered at (20, 12).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
