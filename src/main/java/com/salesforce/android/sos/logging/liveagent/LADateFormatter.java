package com.salesforce.android.sos.logging.liveagent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats dates the way the live-agent log service reads them: ISO 8601 in UTC with milliseconds.
 */
public final class LADateFormatter {

    private LADateFormatter() {
    }

    public static String formatDate(Date date) {
        // SimpleDateFormat is not thread-safe: one per call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
