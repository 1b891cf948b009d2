package app.core.common.util;

import android.text.SpannableStringBuilder;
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
}
