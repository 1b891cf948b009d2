/*
 * A MultiAutoCompleteTextView that forwards every masking call to a SosFieldMaskImpl built in each
 * constructor, handing it the same attributes and style values as the superclass so layout mask
 * attributes are honored. Attaching to a window starts masking, detaching stops it, and onDraw
 * substitutes the mask drawable for the text whenever drawMasked says the field is masked.
 */
package com.salesforce.android.sos.maskview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.salesforce.android.sos.mask.SosFieldMaskImpl;

public class MultiAutoCompleteTextView extends android.widget.MultiAutoCompleteTextView implements SosMaskedField {
    public final SosFieldMaskImpl mMaskingImpl;

    public MultiAutoCompleteTextView(Context context) {
        super(context);
        mMaskingImpl = new SosFieldMaskImpl(this);
    }

    public MultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskingImpl = new SosFieldMaskImpl(this, attrs);
    }

    public MultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaskingImpl = new SosFieldMaskImpl(this, attrs, defStyleAttr);
    }

    /**
     * The four-argument superclass constructor is only present from API 21.
     */
    @TargetApi(21)
    public MultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mMaskingImpl = new SosFieldMaskImpl(this, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isMasked() {
        return mMaskingImpl.isMasked();
    }

    @Override
    public boolean isUsingFocusMasking() {
        return mMaskingImpl.isUsingFocusMasking();
    }

    @Override
    public void onAttachedToWindow() {
        // Masking is initialized before the superclass attach so the first state is reported
        // early.
        mMaskingImpl.initializeMasking();
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters listeners and the manager entry before the superclass detach.
        mMaskingImpl.terminateMasking();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only when drawMasked returns false does the normal text drawing run.
        if (!mMaskingImpl.drawMasked(canvas)) {
            super.onDraw(canvas);
        }
    }

    @Override
    public void setMask(Drawable mask) {
        // A null mask selects the shared default.
        mMaskingImpl.setMaskDrawable(mask);
    }

    @Override
    public void showMask(boolean show) {
        mMaskingImpl.showMask(show);
    }

    @Override
    public void useFocusMasking(boolean focusMasking) {
        mMaskingImpl.useFocusMasking(focusMasking);
    }
}
