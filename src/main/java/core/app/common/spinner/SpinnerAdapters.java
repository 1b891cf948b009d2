/*
 * Builds the day, month and year choice lists, each as two-digit or full-year strings shown as
 * they are. Day and month go through numbers, and years count from the current year.
 */
package core.app.common.spinner;

import android.content.Context;

import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The choice lists of a date's day, month and year fields.
 */
public final class SpinnerAdapters {

    private SpinnerAdapters() {
    }

    public static SingleItemSpinnerAdapter<String> createDayAdapter(Context context) {
        // Always 01 to 31, whatever month is picked, so a day like 31 is offered for every month.
        return numbers(context, 1, 31);
    }

    public static SingleItemSpinnerAdapter<String> createMonthAdapter(Context context) {
        return numbers(context, 1, 12);
    }

    /** The years from {@code yearsBack} before this one to {@code yearsAhead} after it. */
    public static SingleItemSpinnerAdapter<String> createYearAdapter(Context context, int yearsBack, int yearsAhead) {
        int year = DateTime.now().getYear();
        List<String> years = new ArrayList<>();
        // Both ends are inclusive. With yearsBack 2 and yearsAhead 1 in year Y, the list is Y-2,
        // Y-1, Y, Y+1, which is 4 entries, oldest first.
        for (int y = year - yearsBack; y <= year + yearsAhead; y++) {
            years.add(String.valueOf(y));
        }
        return new SingleItemSpinnerAdapter<>(context, years, item -> item);
    }

    private static SingleItemSpinnerAdapter<String> numbers(Context context, int from, int to) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Zero-pads to two digits with US digits, so 1 becomes "01" and 12 stays "12".
            values.add(String.format(Locale.US, "%02d", i));
        }
        return new SingleItemSpinnerAdapter<>(context, values, item -> item);
    }
}
