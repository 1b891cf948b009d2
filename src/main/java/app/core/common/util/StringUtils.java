package app.core.common.util;

import android.view.View;

/**
 * Null-or-empty checks that screens run on arguments, texts and views.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, and for an empty or blank text. */
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /** True for a missing object, whatever it holds. */
    public static boolean isNull(Object value) {
        return value == null;
    }

    /** True for a missing view and for one that takes no room. */
    public static boolean isViewGone(View view) {
        return view == null || view.getVisibility() == View.GONE;
    }
}
