package app.core.common.util;

import org.joda.time.LocalTime;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalDate;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.util.Locale;

/**
 * Dates as the backend sends them (ISO-8601) and as the screens show them.
 */
public final class DateUtils {

    /** A date with its time, as details and receipts show it: "Dec 18, 2026 10:15 AM". */
    public static final DateTimeFormatter DISPLAY_DATE_TIME_FORMATTER = DateTimeFormat.forPattern("MMM d, yyyy h:mm a");

    private DateUtils() {
    }

    /** The language dates are shown in: the device's. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** An ISO-8601 date and time, kept in the offset it was given with. */
    public static DateTime parseDateTime(String value) {
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value);
    }

    public static String formatDate(DateTime dateTime) {
        return DISPLAY_DATE_TIME_FORMATTER.withLocale(getLocale()).print(dateTime);
    }

    /** {@code value} read with {@code fromPattern} and written with {@code toPattern}; as given if it does not parse. */
    public static String convertFormat(String fromPattern, String value, String toPattern) {
        try {
            DateTime dateTime = DateTimeFormat.forPattern(fromPattern).parseDateTime(value);
            return DateTimeFormat.forPattern(toPattern).withLocale(getLocale()).print(dateTime);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /** A date without its time, as the forms show it: "Dec 18, 2026". */
    public static final DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM d, yyyy");

    /** The date a date picker gives (its month counts from 0), as the forms show it. */
    public static String format(int year, int month, int dayOfMonth) {
        return formatter.withLocale(getLocale()).print(new LocalDate(year, month + 1, dayOfMonth));
    }

    /** A yyyy-MM-dd date as the forms show it. */
    public static String formatDisplay(String date) {
        return formatter.withLocale(getLocale()).print(parse(date));
    }

    /** A yyyy-MM-dd date, at its start. */
    public static LocalDateTime parse(String date) {
        return LocalDate.parse(date).toLocalDateTime(LocalTime.MIDNIGHT);
    }
}
