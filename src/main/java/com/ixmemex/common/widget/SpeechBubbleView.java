/*
 * Frame layout that draws its own background as a rounded rectangle with a triangular tail on one
 * side, filled and then stroked. The constructor reads styled attributes for the colors, corner
 * radius and tail geometry. onSizeChanged then rebuilds two paths from the current size and
 * padding: bubblePath, the body plus tail drawn by onDraw, and outlinePath, the body alone used
 * for the elevation outline. The paths are recomputed only on a size change, so later field
 * changes take effect at the next resize, while setStroke redraws at once.
 */
package com.ixmemex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import com.ixmemex.R;

public class SpeechBubbleView extends FrameLayout {

    public Path bubblePath = new Path();

    public Paint fillPaint = new Paint();
    public Paint strokePaint = new Paint();

    public Path outlinePath = new Path();
    public RectF topLeftBox = new RectF();
    public RectF topRightBox = new RectF();
    public RectF bottomLeftBox = new RectF();
    public RectF bottomRightBox = new RectF();
    public RectF tailBox = new RectF();
    /**
     * Tail side: 0 is left, 1 is top, 2 is right, and any other value, including the default 3, is
     * bottom, as the branches in onSizeChanged show.
     */
    public int tailSide = 3;
    /**
     * Tip placement: 0 centers the tip on the tail base, while 1 and any other value put it at one
     * end of the base, with the end depending on the side.
     */
    public int tailPosition = 0;
    /**
     * Fraction of the padded width or height where the tail's center is placed, default 0.5,
     * before it is clamped between the corners.
     */
    public float tailOffset;

    public int cornerRadius;
    public int tailWidth;
    public int tailLength;

    public SpeechBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so drawing must be enabled for the bubble to
        // appear.
        setWillNotDraw(false);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpeechBubbleView);
            tailSide = typedArray.getInt(5, 3);
            tailPosition = typedArray.getInt(7, 0);
            tailOffset = typedArray.getFloat(6, 0.5f);
            cornerRadius = typedArray.getDimensionPixelSize(3, dpToPx(10));

            fillPaint.setColor(typedArray.getColor(0, Color.WHITE));
            strokePaint.setColor(typedArray.getColor(1, Color.LTGRAY));
            strokePaint.setStrokeWidth(typedArray.getDimension(2, 0));

            tailWidth = typedArray.getDimensionPixelSize(8, dpToPx(24));
            tailLength = typedArray.getDimensionPixelSize(4, dpToPx(24));

            typedArray.recycle();
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public final int dpToPx(float dp){
        // The result truncates toward zero, e.g. 10dp at density 2.75 gives 27 pixels.
        return (int)(dp * getResources().getDisplayMetrics().density);
    }

    public void setStroke(@ColorInt int color, float widthPx) {
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(widthPx);
        invalidate();
    }

    /**
     * Outlines the view with the rounded body only, without the tail.
     */
    @Override
    @RequiresApi(api = 21)
    public ViewOutlineProvider getOutlineProvider() {
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                try {
                    // setConvexPath rejects a path that is not convex; here the error is only
                    // printed and the method returns normally.
                    outline.setConvexPath(outlinePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill is drawn first so the stroke lies on top of it; children are drawn after onDraw
        // and so appear over the bubble.
        canvas.drawPath(bubblePath, fillPaint);
        canvas.drawPath(bubblePath, strokePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each corner box is a square of side 2 * cornerRadius inside the padding and holds one
        // quarter arc; e.g. a 200x100 view with no padding and radius 10 gives a top-right box
        // from x 180 to 200.
        int cornerDiameter = 2 * cornerRadius;

        topLeftBox.left = getPaddingLeft();
        topLeftBox.top = getPaddingTop();
        topLeftBox.right = getPaddingLeft() + cornerDiameter;
        topLeftBox.bottom = getPaddingTop() + cornerDiameter;

        topRightBox.left = getWidth() - getPaddingRight() - cornerDiameter;
        topRightBox.top = getPaddingTop();
        topRightBox.right = getWidth() - getPaddingRight();
        topRightBox.bottom = getPaddingTop() + cornerDiameter;

        bottomRightBox.left = getWidth() - getPaddingRight() - cornerDiameter;
        bottomRightBox.top = getHeight() - getPaddingBottom() - cornerDiameter;
        bottomRightBox.right = getWidth() - getPaddingRight();
        bottomRightBox.bottom = getHeight() - getPaddingBottom();

        bottomLeftBox.left = getPaddingLeft();
        bottomLeftBox.top = getHeight() - getPaddingBottom() - cornerDiameter;
        bottomLeftBox.right = getPaddingLeft() + cornerDiameter;
        bottomLeftBox.bottom = getHeight() - getPaddingBottom();

        // The two corners on the tail side move inward by tailLength, so the body ends where the
        // tail begins; e.g. a bottom tail of 24 on a 100px-tall view lifts the bottom corners so
        // the body ends at y 76.
        if (tailSide == 1) {
            topLeftBox.top += tailLength;
            topLeftBox.bottom += tailLength;
            topRightBox.top += tailLength;
            topRightBox.bottom += tailLength;
        } else if (tailSide == 0) {
            topLeftBox.left += tailLength;
            topLeftBox.right += tailLength;
            bottomLeftBox.left += tailLength;
            bottomLeftBox.right += tailLength;
        } else if (tailSide == 2) {
            topRightBox.left -= tailLength;
            topRightBox.right -= tailLength;
            bottomRightBox.left -= tailLength;
            bottomRightBox.right -= tailLength;
        } else {
            bottomLeftBox.top -= tailLength;
            bottomLeftBox.bottom -= tailLength;
            bottomRightBox.top -= tailLength;
            bottomRightBox.bottom -= tailLength;
        }

        if (tailSide == 1) {
            // The tail base is centered at tailOffset along the padded width, then kept between
            // the corner arcs. With width 300, offset 0.5, tail width 48 and radius 20 it spans
            // 126 to 174, while offset 0.95 is clamped on the right to 232 to 280.
            tailBox.left = (getWidth() - getPaddingLeft() - getPaddingRight()) * tailOffset -  tailWidth / 2.0f;
            tailBox.left = Math.max(tailBox.left, getPaddingLeft() + cornerRadius);

            tailBox.top = getPaddingTop();

            tailBox.right = Math.min(tailBox.left + tailWidth, getWidth() - getPaddingRight() - cornerRadius);
            // The right-hand clamp is applied last, so if the body is narrower than the tail plus
            // two radii, the tail sticks to the right corner.
            tailBox.left = tailBox.right - tailWidth;

            tailBox.bottom = getPaddingTop() + tailLength;
        } else if (tailSide == 0) {
            tailBox.left = getPaddingLeft();

            // Left and right tails use the same centering and clamping along the padded height,
            // with the bottom clamp applied last.
            tailBox.top = (getHeight() - getPaddingTop() - getPaddingBottom()) * tailOffset -  tailWidth / 2.0f;
            tailBox.top = Math.max(tailBox.top, getPaddingTop() + cornerRadius);

            tailBox.right = tailBox.left + tailLength;

            tailBox.bottom = Math.min(tailBox.top + tailWidth, getHeight() - getPaddingBottom() - cornerRadius);
            tailBox.top = tailBox.bottom - tailWidth;
        } else if (tailSide == 2) {
            tailBox.left = (getWidth() - getPaddingRight() - tailLength);

            tailBox.top = (getHeight() - getPaddingTop() - getPaddingBottom()) * tailOffset -  tailWidth / 2.0f;
            tailBox.top = Math.max(tailBox.top, getPaddingTop() + cornerRadius);

            tailBox.right = tailBox.left + tailLength;

            tailBox.bottom = Math.min(tailBox.top + tailWidth, getHeight() - getPaddingBottom() - cornerRadius);
            tailBox.top = tailBox.bottom - tailWidth;
        } else {
            tailBox.left = (getWidth() - getPaddingLeft() - getPaddingRight()) * tailOffset -  tailWidth / 2.0f;
            tailBox.left = Math.max(tailBox.left, getPaddingLeft() + cornerRadius);

            tailBox.top = (getHeight() - getPaddingBottom() - tailLength);

            tailBox.right = Math.min(tailBox.left + tailWidth, getWidth() - getPaddingRight() - cornerRadius);
            tailBox.left = tailBox.right - tailWidth;

            tailBox.bottom = tailBox.top + tailLength;
        }

        bubblePath.reset();
        outlinePath.reset();

        // The path runs clockwise from the top-left arc. arcTo with forceMoveTo false joins each
        // arc to the previous point by a straight line. The tail triangle is inserted between the
        // two arcs on its side, with its base on the body edge and its tip on the view edge.
        bubblePath.arcTo(topLeftBox, 180, 90, false);
        if (tailSide == 1) {
            bubblePath.lineTo(tailBox.left, tailBox.bottom);
            if (tailPosition == 0) {
                bubblePath.lineTo(tailBox.centerX(), tailBox.top);
            } else if (tailPosition == 1) {
                bubblePath.lineTo(tailBox.left, tailBox.top);
            } else {
                bubblePath.lineTo(tailBox.right, tailBox.top);
            }
            bubblePath.lineTo(tailBox.right, tailBox.bottom);
        }
        bubblePath.arcTo(topRightBox, 270, 90, false);
        if (tailSide == 2) {
            bubblePath.lineTo(tailBox.left, tailBox.top);
            if (tailPosition == 0) {
                bubblePath.lineTo(tailBox.right, tailBox.centerY());
            } else if (tailPosition == 1) {
                bubblePath.lineTo(tailBox.right, tailBox.top);
            } else {
                bubblePath.lineTo(tailBox.right, tailBox.bottom);
            }
            bubblePath.lineTo(tailBox.left, tailBox.bottom);
        }
        bubblePath.arcTo(bottomRightBox, 0, 90, false);
        if (tailSide == 3) {
            bubblePath.lineTo(tailBox.right, tailBox.top);
            if (tailPosition == 0) {
                bubblePath.lineTo(tailBox.centerX(), tailBox.bottom);
            } else if (tailPosition == 1) {
                bubblePath.lineTo(tailBox.right, tailBox.bottom);
            } else {
                bubblePath.lineTo(tailBox.left, tailBox.bottom);
            }
            bubblePath.lineTo(tailBox.left, tailBox.top);
        }
        bubblePath.arcTo(bottomLeftBox, 90, 90, false);
        if (tailSide == 0) {
            bubblePath.lineTo(tailBox.right, tailBox.bottom);
            if (tailPosition == 0) {
                bubblePath.lineTo(tailBox.left, tailBox.centerY());
            } else if (tailPosition == 1) {
                bubblePath.lineTo(tailBox.left, tailBox.bottom);
            } else {
                bubblePath.lineTo(tailBox.left, tailBox.top);
            }
            bubblePath.lineTo(tailBox.right, tailBox.top);
        }
        // Closing draws the last edge from the bottom-left arc, or from the left tail, back to the
        // start of the first arc.
        bubblePath.close();

        // The outline path leaves out the tail, keeping it convex as setConvexPath requires.
        outlinePath.arcTo(topLeftBox, 180, 90, false);
        outlinePath.arcTo(topRightBox, 270, 90, false);
        outlinePath.arcTo(bottomRightBox, 0, 90, false);
        outlinePath.arcTo(bottomLeftBox, 90, 90, false);
        outlinePath.close();

        // The outline provider is installed only when the view already has elevation at the time
        // of resizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float elevation = ViewCompat.getElevation(this);
            if (elevation > 0f) {
                try {
                    setOutlineProvider(getOutlineProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
