package com.salesforce.android.sos.ui.nonblocking.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.ui.DrawableUtils;
import com.salesforce.android.sos.util.CoordinateF;
import com.salesforce.android.sos.util.SizeF;

/**
 * One wedge of the halo. It draws a filled sector from mStartAngle across mSweepAngle, toggles
 * checked on click and grows a highlight circle from the touch point.
 */
public abstract class HaloButton extends FrameLayout implements Component {
    public static final int BUTTON_ANIMATION_MS = 250;
    /**
     * Paint alpha out of 255, about 80% opaque.
     */
    public static final int HALO_ALPHA = 204;

    public RectF mBaseRect;
    /**
     * Both entries are set only in onSizeChanged, so handleClick and getEndPoints need a layout
     * pass first.
     */
    public CoordinateF[] mEndPoints = new CoordinateF[2];

    public float mStartAngle;
    public float mSweepAngle;

    public Path mButtonArc = new Path();
    public @Nullable Drawable mIconDrawable;
    public CoordinateF mIconCenter;

    public int mIconResourceId;
    public int mUncheckedIconResourceId;
    public int mCheckedIconColorId;
    public int mUncheckedIconColorId;

    public @Nullable CoordinateF mClickCoordinate;
    public @Nullable ValueAnimator mHighlightAnimator;
    public Path mHighlightPath = new Path();

    public Paint mUncheckedPaint;
    public Paint mCheckedPaint;

    public boolean mShowIcons = true;
    public boolean mChecked;

    /**
     * Creates a HaloButton
     * @param context The view's context
     * @param iconResId Icon to draw inside the button
     * @param colorId Color of the Icon
     */
    public HaloButton(Context context, @DrawableRes int iconResId, @ColorRes int colorId,
                      @ColorRes int checkedColor) {
        // The same icon is used for both the checked and the unchecked state.
        this(context, iconResId, iconResId, colorId, checkedColor);
    }

    /**
     * Creates a HaloButton
     * @param context The view's context
     * @param checkedIconResId Icon to draw inside the button when checked
     * @param uncheckedIconResId Icon to draw inside the button when unchecked
     * @param uncheckedColorId Color of the Icon when unchecked
     * @param checkedColorId Color of the Icon when checked
     */
    public HaloButton(Context context, @DrawableRes int checkedIconResId, @DrawableRes int uncheckedIconResId,
                      @ColorRes int uncheckedColorId, @ColorRes int checkedColorId) {
        super(context);
        // Software layer so that clipPath with the wedge path draws correctly; hardware rendering
        // lacked path clipping on older API levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mIconResourceId = checkedIconResId;
        mUncheckedIconColorId = uncheckedColorId;
        mCheckedIconColorId = checkedColorId;
        mUncheckedIconResourceId = uncheckedIconResId;

        mIconDrawable = DrawableUtils.getColoredIcon(context, mIconResourceId, uncheckedColorId);

        mUncheckedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mUncheckedPaint.setColor(ContextCompat.getColor(context, R.color.salesforce_contrast_primary));
        mUncheckedPaint.setAlpha(HALO_ALPHA);

        mCheckedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCheckedPaint.setColor(ContextCompat.getColor(context, R.color.salesforce_feedback_primary));
        mCheckedPaint.setAlpha(HALO_ALPHA);

        setWillNotDraw(false); // enable onDraw for this view group
    }

    @Override
    public void setup() {

    }

    @Override
    public void teardown() {

    }

    /**
     * Must be called before the first onSizeChanged, which builds all geometry from these angles.
     * Degrees run clockwise from the positive x axis, as in Canvas.drawArc.
     */
    public void initialize(float startAngle, float sweepAngle) {
        mStartAngle = startAngle;
        mSweepAngle = sweepAngle;
    }

    public RectF getBaseRect() {
        return mBaseRect;
    }

    /**
     * Gets the points that start and stop the shape of this button
     * @return Array of coordinates points
     */
    public CoordinateF[] getEndPoints() {
        return mEndPoints;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean isActive = mHighlightAnimator != null && mHighlightAnimator.isRunning();
        Paint arcPaint;
        Paint highlightPaint;
        // handleClick flips mChecked first, so while the highlight runs the old look remains. For
        // example, when checking, the wedge stays unchecked while a checked-color circle spreads
        // over it; after the animation the wedge is drawn checked.
        if (mChecked ^ isActive) {  // use xor for different icons when animating
            // If the button is intended to be highlighted, draw the checked bubble and icon
            mIconDrawable = DrawableUtils.getColoredIcon(getContext(), mIconResourceId, mCheckedIconColorId);
            arcPaint = mCheckedPaint;
            highlightPaint = mUncheckedPaint;
        } else {
            // Otherwise, use the unchecked icon and bubble
            mIconDrawable = DrawableUtils.getColoredIcon(getContext(), mUncheckedIconResourceId, mUncheckedIconColorId);
            arcPaint = mUncheckedPaint;
            highlightPaint = mCheckedPaint;
        }
        // useCenter true fills the whole wedge down to the center.
        canvas.drawArc(mBaseRect, mStartAngle, mSweepAngle, true, arcPaint);

        mHighlightPath.reset();
        // If the button is currently being animated then we want to highlight it
        if (isActive && mClickCoordinate != null) {
            // The radius is the animator's current value, from 0 up to maxDist. Clipping to
            // mButtonArc keeps the circle inside this wedge, and restore removes the clip.
            mHighlightPath.addCircle(mClickCoordinate.getX(), mClickCoordinate.getY(),
                    (float) mHighlightAnimator.getAnimatedValue(), Path.Direction.CW);
            canvas.save();
            canvas.clipPath(mButtonArc);
            canvas.drawPath(mHighlightPath, highlightPaint);
            canvas.restore();
        }

        if (mIconDrawable != null && mShowIcons) {
            // Centers the icon at its intrinsic size on mIconCenter, which needs onSizeChanged to
            // have run.
            mIconDrawable.setBounds((int) (mIconCenter.getX() - mIconDrawable.getIntrinsicWidth() / 2),
                    (int) (mIconCenter.getY() - mIconDrawable.getIntrinsicHeight() / 2),
                    (int) (mIconCenter.getX() + mIconDrawable.getIntrinsicWidth() / 2),
                    (int) (mIconCenter.getY() + mIconDrawable.getIntrinsicHeight() / 2));
            mIconDrawable.draw(canvas);
        }
    }

    // When the size of the View is changed, this will redraw the button
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mBaseRect = new RectF(0, 0, w, h);
        // Assumes a square view. For example, 200 px gives a radius of 100, and the icon sits 0.81
        // × 100 = 81 px from the center, mid-sweep.
        float radius = mBaseRect.width()/2;
        SizeF center = SizeF.create(mBaseRect.centerX(), mBaseRect.centerY());
        mEndPoints[0] = CoordinateF.circumference(mStartAngle, radius).plus(center);
        mEndPoints[1] = CoordinateF.circumference(mStartAngle + mSweepAngle, radius).plus(center);
        mIconCenter = CoordinateF.circumference(mStartAngle + mSweepAngle / 2, .81f * radius).plus(center);
        // Arc, then a line to the center, then back to the first end point. This closed wedge is
        // the highlight's clip.
        mButtonArc.reset();
        mButtonArc.addArc(mBaseRect, mStartAngle, mSweepAngle);
        mButtonArc.lineTo(mBaseRect.centerX(), mBaseRect.centerY());
        mButtonArc.lineTo(mEndPoints[0].getX(), mEndPoints[0].getY());
    }

    /**
     * Sets setShowIcons on the button
     */
    public void setShowIcons(boolean showIcons)
    {
        mShowIcons = showIcons;
    }

    /*
     * Animated highlight when the button is pushed
     *  @param x The x coordinate of the touch event
     *  @param y The y coordinate of the touch event
     */
    public void handleClick(float x, float y) {
        // Toggled before the highlight starts; onDraw's xor relies on this order.
        mChecked = !mChecked;

        mClickCoordinate = CoordinateF.create(x, y);
        // The highlight grows to the farther rim end point. For example, a touch 30 px from one
        // end and 90 px from the other grows the circle from 0 to 90 over 250 ms.
        float maxDist = (float)Math.max(mClickCoordinate.distanceFrom(mEndPoints[0]), mClickCoordinate.distanceFrom(mEndPoints[1]));
        if (mHighlightAnimator != null) {
            mHighlightAnimator.cancel();
        }
        // Any earlier highlight is canceled, so a new click restarts from radius 0 at the new
        // point.
        mHighlightAnimator = ValueAnimator.ofFloat(0, maxDist).setDuration(BUTTON_ANIMATION_MS);
        mHighlightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                invalidate();
            }
        });
        mHighlightAnimator.start();
        invalidate();
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Does not redraw; the new look shows on the next draw.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
