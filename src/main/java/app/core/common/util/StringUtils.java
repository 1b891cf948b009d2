package app.core.common.util;

import android.content.res.Resources;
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

    /** True on a large screen (600dp wide or more), where screens show side by side. */
    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
