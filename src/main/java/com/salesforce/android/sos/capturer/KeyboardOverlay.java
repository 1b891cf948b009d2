package com.salesforce.android.sos.capturer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * The keyboard overlay that can be attached to video output
 */
public class KeyboardOverlay {

    @Nullable
    public Bitmap mKeyboardBitmap;
    @Nullable
    public Rect mDimensions;

    /**
     * Sets the desired size of the keyboard
     */
    public void setKeyboardDimensions(Rect dimensions) {
        mDimensions = dimensions;
    }

    /**
     * Prevents the keyboard from being captured when in an off keyboard state
     */
    public void unsetKeyboardDimensions() {
        mDimensions = null;
    }

    /**
     * Draw into frame
     */
    public void draw(Canvas canvas) {
        if (mKeyboardBitmap != null && isKeyboardOverlayReady()) {
            final Rect bitmapSize = new Rect(0, 0, mKeyboardBitmap.getWidth(), mKeyboardBitmap.getHeight());
            canvas.drawBitmap(mKeyboardBitmap, bitmapSize, mDimensions, null);
        }
    }

    /**
     * Verifies state of keyboard overlay.
     */
    public boolean isKeyboardOverlayReady() {
        return (mKeyboardBitmap != null && mDimensions != null && mDimensions.height() > 0);
    }
}
