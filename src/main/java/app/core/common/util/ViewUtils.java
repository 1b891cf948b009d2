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

    /** An amount with thousands separators and two decimals, e.g. "1,500.00"; as given when it is no number. */
    public static String formatAmount(String amount) {
        try {
            return new java.text.DecimalFormat("#,##0.00").format(new java.math.BigDecimal(amount.replace(",", "")));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** The device and app, for the card issuer's or bank's page: e.g. "Google Pixel; Android 14; 1.0". */
    public static String getDeviceInfo(Activity activity) {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + "; Android "
                + android.os.Build.VERSION.RELEASE + "; " + fromActivity(activity);
    }

    /**
     * The items as a numbered list, one a line: wrapped lines line up with the text after the
     * number, {@code indent} pixels plus a {@code spacing} gap in.
     */
    public static CharSequence formatInstructions(int indent, int spacing, CharSequence... items) {
        SpannableStringBuilder list = new SpannableStringBuilder();
        for (int i = 0; i < items.length; i++) {
            int start = list.length();
            list.append(String.valueOf(i + 1)).append(". ").append(items[i]);
            if (i < items.length - 1) {
                list.append('\n');
            }
            list.setSpan(new android.text.style.LeadingMarginSpan.Standard(0, indent + spacing), start, list.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return list;
    }

    /** Strikes a price through: the price before a discount. */
    public static void applyStrikeThrough(android.widget.TextView view) {
        view.setPaintFlags(view.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void removeStrikeThrough(android.widget.TextView view) {
        view.setPaintFlags(view.getPaintFlags() & ~android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
