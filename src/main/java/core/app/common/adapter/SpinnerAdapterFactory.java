package core.app.common.adapter;

import android.content.Context;

import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The pickers of a card's expiry: the months 01-12, and the years from this one on. */
public final class SpinnerAdapterFactory {

    private SpinnerAdapterFactory() {
    }

    public static SingleItemSpinnerAdapter<String> createMonthAdapter(Context context) {
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(String.format(Locale.US, "%02d", month));
        }
        return new SingleItemSpinnerAdapter<>(context, months, item -> item);
    }

    /** This year and the {@code count} - 1 after it. */
    public static SingleItemSpinnerAdapter<String> createYearAdapter(Context context, int count) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            years.add(String.valueOf(year + i));
        }
        return new SingleItemSpinnerAdapter<>(context, years, item -> item);
    }
}
