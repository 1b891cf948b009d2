// Stand-in for io.github.dinuscxj:circleprogressbar's CircleProgressBar, which no registry here serves: a ring
// that shows progress out of a max, with the text its formatter gives (none with a null formatter).
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {

    /** The text inside the ring for a progress and max. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;
    private ProgressFormatter formatter;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressFormatter(ProgressFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(8, 8, getWidth() - 8, getHeight() - 8);
        float sweep = max <= 0 ? 0 : 360f * progress / max;
        canvas.drawArc(bounds, -90, sweep, false, paint);
        if (formatter != null) {
            CharSequence text = formatter.format(progress, max);
            canvas.drawText(text, 0, text.length(), getWidth() / 2f, getHeight() / 2f, paint);
        }
    }
}
