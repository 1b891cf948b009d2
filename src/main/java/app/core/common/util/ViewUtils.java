package app.core.common.util;

import android.text.SpannableStringBuilder;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.BulletSpan;

/**
 * Helpers for building what the screens show.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** One bulleted line per item, the text {@code gapWidth} pixels right of its bullet. */
    public static CharSequence buildBulletList(int gapWidth, CharSequence... items) {
        SpannableStringBuilder list = new SpannableStringBuilder();
        for (int i = 0; i < items.length; i++) {
            int start = list.length();
            list.append(items[i]);
            if (i < items.length - 1) {
                list.append('\n');
            }
            list.setSpan(new BulletSpan(gapWidth), start, list.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return list;
    }

    /** The text with all but its first {@code visible} characters masked, e.g. "juan*********". */
    public static String mask(String text, int visible) {
        if (text == null || text.length() <= visible) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, visible));
        for (int i = visible; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.toString();
    }

    /** The app's version name as the activity's package declares it, or "" if it declares none. */
    public static String fromActivity(Activity activity) {
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
