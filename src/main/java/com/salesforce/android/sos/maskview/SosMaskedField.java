/*
 * Masking operations that each masked widget exposes, all forwarded to its SosFieldMaskImpl.
 */
package com.salesforce.android.sos.maskview;

import android.graphics.drawable.Drawable;

public interface SosMaskedField {
    boolean isMasked();
    boolean isUsingFocusMasking();
    void setMask(Drawable mask);
    void showMask(boolean show);
    void useFocusMasking(boolean focusMasking);
}
