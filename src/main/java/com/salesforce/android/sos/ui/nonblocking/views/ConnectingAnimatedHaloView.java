/*
 * Draws a pulsing ring. An endlessly repeating animator drives animationValue from 0 to 1 each
 * second, and each step redraws a circle that grows from the minimum diameter towards the maximum
 * while it fades out. The ring is painted only while the parent Agent reports that no halo is
 * visible. setVisibility and onDetachedFromWindow make sure the animator runs only while the view
 * is visible.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.salesforce.android.sos.R;

public class ConnectingAnimatedHaloView extends View {
    public static final int ANIMATION_DURATION = 1000;

    public final ObjectAnimator mAnimator;

    public float mAnimationValue;
    public int mMaxHaloDiameter;
    public int mMinHaloDiameter;
    public int mDiameterRange;
    public int mBaseColor;
    public Paint mCirclePaint;
    public RectF mCircleBounds = new RectF();

    public ConnectingAnimatedHaloView(Context context) {
        super(context);

        setWillNotDraw(false);
        mBaseColor = context.getResources().getColor(R.color.salesforce_brand_secondary);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(mBaseColor);

        // The animator sets the "animationValue" property through setAnimationValue, so that
        // method's name must match this string.
        mAnimator = ObjectAnimator.ofFloat(this, "animationValue", new float[]{0, 1.0f}).setDuration(ANIMATION_DURATION);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the animating halo only if no halos are being displayed
        Agent agent = (Agent)getParent();
        // The parent must be an Agent, or this cast throws.
        if (agent != null && !agent.isAnyHaloVisible()) {
            // Alpha becomes 0 as the ring expands
            int alpha = Math.round((1 - mAnimationValue) * 0xFF);
            int color = (alpha << 24) | (mBaseColor & 0x00FFFFFF);
            mCirclePaint.setColor(color);

            // Draw the circle
            int diameter = mMinHaloDiameter + Math.round(mAnimationValue * mDiameterRange);
            int origin = Math.round((getWidth() - diameter) / 2f);
            mCircleBounds.top = mCircleBounds.left = origin;
            mCircleBounds.right = mCircleBounds.bottom = origin + diameter;
            canvas.drawOval(mCircleBounds, mCirclePaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateAnimationParams();
    }

    @Override
    public void setVisibility(int value) {
        super.setVisibility(value);
        // Start the animation only if visible
        if (value == VISIBLE && !mAnimator.isRunning()) {
            // The animator is started only when it is not already running, so repeated VISIBLE
            // calls do not restart the pulse.
            mAnimator.start();
        } else if (value != VISIBLE && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the endless animator from calling back into a view that is no
        // longer attached.
        mAnimator.cancel();
    }

    public void setAnimationValue(float value) {
        mAnimationValue = value;
        invalidate();
    }

    public void setMinMaxHaloDiameter(int minHaloDiameter, int maxHaloDiameter) {
        mMinHaloDiameter = minHaloDiameter;
        mMaxHaloDiameter = maxHaloDiameter;
        updateAnimationParams();
    }

    private void updateAnimationParams() {
        mDiameterRange = Math.round(mMaxHaloDiameter - mMinHaloDiameter);
    }
}
