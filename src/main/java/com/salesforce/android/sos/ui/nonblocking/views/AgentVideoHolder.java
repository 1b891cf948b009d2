/*
 * Fills a circle, its radius half the view's width, with the contrast colour, drawn in onDraw
 * before the children so it sits behind any video added to it; the path is rebuilt on each size
 * change.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.FrameLayout;

import com.salesforce.android.sos.R;

public class AgentVideoHolder extends FrameLayout {

    public Paint mAgentPaint;
    // The circular path drawn behind the video
    public Path mAgentPath;

    public AgentVideoHolder(Context context) {
        super(context);

        // Without this a ViewGroup skips onDraw, and the circle would never be painted.
        setWillNotDraw(false);

        setId(R.id.sos_view_holder);

        mAgentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAgentPaint.setColor(context.getResources().getColor(R.color.salesforce_contrast_primary));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(mAgentPath, mAgentPaint);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Sizes changed, (re-)calculate the path for the circular region
        mAgentPath = new Path();
        mAgentPath.addCircle((float) width / 2f, (float) height / 2f, (float) width / 2f, Path.Direction.CCW);
    }
}
