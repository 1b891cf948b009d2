package core.app.data.service;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * How the add money screens write what the backend sends: amounts as "PHP 1,500.00" and times as
 * the user reads them; and the backend's ISO-8601 times read back as dates.
 */
public class AddMoneyFormatter {

    /** The wallet's time zone, in which the codes' expiry shows. */
    public static final TimeZone MANILA = TimeZone.getTimeZone("Asia/Manila");

    /** "PHP 1,500.00"; a value that is not a number shows as it came. */
    public String formatAmount(String value) {
        if (value == null) {
            return "";
        }
        try {
            return "PHP " + new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** The backend's ISO-8601 time ("2026-12-18T15:30:00+08:00") as a date; null if unreadable. */
    public Date parseDate(String iso) {
        if (iso == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(iso);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** "Dec 18, 2026 3:30 PM", in Manila time. */
    public String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US);
        format.setTimeZone(MANILA);
        return format.format(date);
    }
}
