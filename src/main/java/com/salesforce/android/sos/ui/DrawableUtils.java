package com.salesforce.android.sos.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable helpers for the halo's icons.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** The icon tinted with the color; a copy, so other users of the same drawable keep their color. */
    public static Drawable getColoredIcon(Context context, @DrawableRes int iconId, @ColorRes int colorId) {
        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, iconId).mutate());
        DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorId));
        return icon;
    }
}
