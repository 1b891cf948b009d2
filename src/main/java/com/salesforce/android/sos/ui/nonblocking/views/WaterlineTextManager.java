package com.salesforce.android.sos.ui.nonblocking.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.util.CoordinateF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Handles text, waterline, and region logic.
 */
public class WaterlineTextManager {

    public static final int WATERLINE_LARGE = 0;
    public static final int WATERLINE_SMALL = 1;
    public static final int WATERLINE_FULL = 2;

    public static final float WATERLINE_LARGE_DEGREE_OFFSET = 12f;
    public static final float WATERLINE_LARGE_DEGREE_MAX_TEXT_TOP = 221.07f;
    public static final float WATERLINE_LARGE_DEGREE_MAX_TEXT_BOTTOM = 29.55f;

    public static final float WATERLINE_SMALL_DEGREE_OFFSET = 35f;
    public static final float WATERLINE_SMALL_DEGREE_MAX_TEXT_TOP = 215.32f;
    public static final float WATERLINE_SMALL_DEGREE_MAX_TEXT_BOTTOM = 59.87f;

    public static final float WATERLINE_FULL_DEGREE_OFFSET = 0f;
    public static final float WATERLINE_FULL_DEGREE_MAX_TEXT_TOP = 201.07f;
    public static final float WATERLINE_FULL_DEGREE_MAX_TEXT_BOTTOM = 39.55f;

    @NonNull
    public final Status mOwnerStatus;
    @NonNull
    public final StatusTextArea mFullText;
    @NonNull
    public StatusTextArea mUpperText;
    @NonNull
    public StatusTextArea mLowerText;

    /** Large upper text region */
    public RectF mLargeUpperRect = new RectF();
    /** Large lower text region */
    public RectF mLargeLowerRect = new RectF();
    /** Large waterline location */
    public CoordinateF mLargeWaterlinePos = CoordinateF.create(0f, 0f);

    /** Small upper text region */
    public RectF mSmallUpperRect = new RectF();
    /** Small lower text region */
    public RectF mSmallLowerRect = new RectF();
    /** Small waterline location */
    public CoordinateF mSmallWaterlinePos = CoordinateF.create(0f, 0f);

    /** Current position of the waterline (center of upper/lower text region meeting point) */
    public CoordinateF mWaterlinePos = CoordinateF.create(0f, 0f);

    /** Inclusive region of our text and waterline */
    public RectF mBoundsRect;

    @WaterlineState
    public int mEndWaterlineState = WATERLINE_LARGE;
    /**
     * Normalized vector of the waterline, starting from the 0 degree vector and rotating
     * by this much in the clockwise direction
     */
    public float mWaterlineDegreeOffset = WATERLINE_LARGE_DEGREE_OFFSET;

    /** 
     * Used for text sizing and rotation location and other relative to the waterline
     * This provides an offset towards the upper waterline, which provides more upper region
     * as we lower it.  Below it, we are basically in Full Area mode */
    public float mLowerRectDegreeOffset = WATERLINE_SMALL_DEGREE_OFFSET; // clockwise degree
    public float mLowerRectMaxTextBottom = WATERLINE_SMALL_DEGREE_MAX_TEXT_BOTTOM;
    public float mLowerRectMaxTextTop = WATERLINE_SMALL_DEGREE_MAX_TEXT_TOP;

    @Nullable
    public ValueAnimator mAnimator;

    public WaterlineTextManager(@NonNull Context context, @NonNull final Status ownerStatus) {
        mOwnerStatus = ownerStatus;
        mFullText = new StatusTextArea(new RectF(),
                ContextCompat.getColor(context, R.color.salesforce_contrast_inverted));
        mUpperText = new StatusTextArea(new RectF(),
                ContextCompat.getColor(context, R.color.salesforce_contrast_inverted));
        mLowerText = new StatusTextArea(new RectF(),
                ContextCompat.getColor(context, R.color.salesforce_brand_secondary_inverted));
    }

    public void animateWaterline(final float endDegree) {
        mAnimator = ValueAnimator.ofFloat(mWaterlineDegreeOffset, endDegree);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setWaterlineDegreeOffset((Float) animation.getAnimatedValue());
            }
        });

        mAnimator.start();
    }

    /**
     * Takes the radius value for a circle, and them checks our lower text angles to
     * calculate our lower text regions square coordinates.
     */
    public void calculateLowerRect() {
        if (mBoundsRect == null) return;

        float radius = mBoundsRect.height() / 2f;

        // Waterline offset
        CoordinateF offsetPos = CoordinateF.circumference(mLowerRectDegreeOffset, radius);
        float waterlineX = radius - offsetPos.getX();
        mSmallWaterlinePos = CoordinateF.create(waterlineX, mBoundsRect.top + mBoundsRect.height() / 2f + offsetPos.getY());

        // Upper Rect
        CoordinateF upperOffsetPos = CoordinateF.circumference(mLowerRectMaxTextTop, radius);
        mSmallUpperRect.top = radius + upperOffsetPos.getY();
        mSmallUpperRect.left = radius + upperOffsetPos.getX();
        mSmallUpperRect.bottom = mSmallWaterlinePos.getY();
        mSmallUpperRect.right = radius - upperOffsetPos.getX();

        // Lower Rect
        CoordinateF lowerOffsetPos = CoordinateF.circumference(mLowerRectMaxTextBottom, radius);
        mSmallLowerRect.top = mSmallWaterlinePos.getY(); // same as waterline
        mSmallLowerRect.left = radius - lowerOffsetPos.getX();
        mSmallLowerRect.bottom = radius + lowerOffsetPos.getY();
        mSmallLowerRect.right = radius + lowerOffsetPos.getX();
    }

    /**
     * Use this after we altered the waterline degree to get all the rects and font sizes
     * to retract towards the origin point.
     */
    public void calculateWaterlineTextRegions() {
        if (mBoundsRect == null) return;

        float fraction = (mWaterlineDegreeOffset - WATERLINE_FULL_DEGREE_OFFSET) / (WATERLINE_SMALL_DEGREE_OFFSET - WATERLINE_FULL_DEGREE_OFFSET);
        if (fraction > 1) fraction = 1;
        if (fraction < 0) fraction = 0;

        // Upper Text Rect
        float startPercent = 1f - fraction;
        mUpperText.setRect(
                new RectF(
                        startPercent * mLargeUpperRect.left + fraction * mSmallUpperRect.left,
                        startPercent * mLargeUpperRect.top + fraction * mSmallUpperRect.top,
                        startPercent * mLargeUpperRect.right + fraction * mSmallUpperRect.right,
                        startPercent * mLargeUpperRect.bottom + fraction * mSmallUpperRect.bottom
                )
        );

        // Lower Text Rect
        mLowerText.setRect(
                new RectF(
                        startPercent * mLargeLowerRect.left + fraction * mSmallLowerRect.left,
                        startPercent * mLargeLowerRect.top + fraction * mSmallLowerRect.top,
                        startPercent * mLargeLowerRect.right + fraction * mSmallLowerRect.right,
                        startPercent * mLargeLowerRect.bottom + fraction * mSmallLowerRect.bottom
                )
        );

        // Waterline Position
        mWaterlinePos = CoordinateF.create(
                startPercent * mLargeWaterlinePos.getX() + fraction * mSmallWaterlinePos.getX(),
                startPercent * mLargeWaterlinePos.getY() + fraction * mSmallWaterlinePos.getY()
        );
    }

    @NonNull
    public StatusTextArea getFullText() {
        return mFullText;
    }

    @NonNull
    public StatusTextArea getLowerText() {
        return mLowerText;
    }

    public RectF getUpperRect(@WaterlineState int state) {
        return state == WATERLINE_LARGE ? mLargeUpperRect : mSmallUpperRect;
    }

    @NonNull
    public StatusTextArea getUpperText() {
        return mUpperText;
    }

    public float getWaterlineDegreeOffset() {
        return mWaterlineDegreeOffset;
    }

    public CoordinateF getWaterlinePos() {
        return mWaterlinePos;
    }

    /**
     * Handles the update of auto'sized and scaled text for the provided rect and waterline positions.
     *
     * Using mBoundsRect we calculate the rest of our regions, waterline arcs, and other dynamic sized
     * elements.
     */
    public void setBoundsRect(RectF boundsRect) {
        mBoundsRect = boundsRect;

        // Square inscribed in the circle, centered within the bounds
        RectF fullTextRect = new RectF(
                0,
                0,
                mBoundsRect.width() * 0.707f,
                mBoundsRect.height() * 0.707f
        );
        fullTextRect.offset(
                mBoundsRect.width() * 0.146f,
                mBoundsRect.height() * 0.146f
        );
        mFullText.setRect(fullTextRect);

        // Radius for all our waterline arcs
        float radius = mBoundsRect.height() / 2f; // change this if other elements use outer dimension

        // Upper - Lower Waterline
        CoordinateF offsetPos = CoordinateF.circumference(WATERLINE_LARGE_DEGREE_OFFSET, radius);
        float waterlineX = radius - offsetPos.getX();
        mLargeWaterlinePos = CoordinateF.create(waterlineX, mBoundsRect.top + mBoundsRect.height() / 2f + offsetPos.getY());

        // Upper Rect
        CoordinateF upperOffsetPos = CoordinateF.circumference(WATERLINE_LARGE_DEGREE_MAX_TEXT_TOP, radius);
        mLargeUpperRect.top = radius + upperOffsetPos.getY();
        mLargeUpperRect.left = radius + upperOffsetPos.getX();
        mLargeUpperRect.bottom = mLargeWaterlinePos.getY();
        mLargeUpperRect.right = radius - upperOffsetPos.getX();

        // Lower Rect
        CoordinateF lowerOffsetPos = CoordinateF.circumference(WATERLINE_LARGE_DEGREE_MAX_TEXT_BOTTOM, radius);
        mLargeLowerRect.top = mLargeWaterlinePos.getY(); // same as waterline
        mLargeLowerRect.left = radius - lowerOffsetPos.getX();
        mLargeLowerRect.bottom = radius + lowerOffsetPos.getY();
        mLargeLowerRect.right = radius + lowerOffsetPos.getX();

        // Adjust the Small values
        calculateLowerRect();
    }

    public void setFullAreaText(final String text, @ColorInt final int textColor) {
        mFullText.setText(text, textColor);
    }

    public void setFullAreaText(final String upperText, final String lowerText, @ColorInt final int textColor) {
        mUpperText.setText(upperText, textColor);
        mLowerText.setText(lowerText, textColor);
    }

    public void setLowerText(final String text, @ColorInt final int textColor) {
        mLowerText.setText(text, textColor);
    }

    public void setWaterlineDegreeOffset(float degreeOffset) {
        mWaterlineDegreeOffset = degreeOffset;
        calculateWaterlineTextRegions();
        mOwnerStatus.invalidate();
    }

    /**
     * Transitions to the given waterline state
     *
     * @param waterlineState State to transition to
     */
    public void setWaterlineState(@WaterlineState final int waterlineState) {
        if (mEndWaterlineState == waterlineState) return;

        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        // Set new text offsets relative to waterline
        if (waterlineState == WATERLINE_FULL) {
            mLowerRectDegreeOffset = WATERLINE_FULL_DEGREE_OFFSET;
            mLowerRectMaxTextBottom = WATERLINE_FULL_DEGREE_MAX_TEXT_BOTTOM;
            mLowerRectMaxTextTop = WATERLINE_FULL_DEGREE_MAX_TEXT_TOP;
            mLowerText.setFontSizeScale(10);

            mWaterlineDegreeOffset = WATERLINE_LARGE_DEGREE_OFFSET; // Reset so we don't have to animate
        } else {
            mLowerRectDegreeOffset = WATERLINE_SMALL_DEGREE_OFFSET;
            mLowerRectMaxTextBottom = WATERLINE_SMALL_DEGREE_MAX_TEXT_BOTTOM;
            mLowerRectMaxTextTop = WATERLINE_SMALL_DEGREE_MAX_TEXT_TOP;
            mLowerText.setFontSizeScale(7);

            // Move the waterline
            animateWaterline(waterlineState == WATERLINE_LARGE ? WATERLINE_LARGE_DEGREE_OFFSET : WATERLINE_SMALL_DEGREE_OFFSET);
        }

        calculateLowerRect(); // need to calculate locations of upper and lower rects
        calculateWaterlineTextRegions(); // recalculate for current waterline offset

        mEndWaterlineState = waterlineState;
    }

    @IntDef({WATERLINE_LARGE, WATERLINE_SMALL, WATERLINE_FULL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WaterlineState {}
}
