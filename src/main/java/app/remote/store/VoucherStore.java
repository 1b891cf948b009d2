package app.remote.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.AutoValue_Voucher;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.domain.model.VoucherNotificationSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The voucher reminders the user set, kept on the device (the "voucher_reminders" preferences) so
 * that they can be scheduled again after the device restarts, when no one may be signed in.
 */
public class VoucherStore {

    public static final String PREFS = "voucher_reminders";

    /** A reminder as kept: the voucher's fields that a reminder shows, and when it shows. */
    static class StoredReminder {
        int id;
        String code;
        String campaignName;
        String voucherType;
        String message;
        long time;
    }

    /** A voucher with a reminder set, and when the reminder shows. */
    public static class Reminder {
        public final Voucher voucher;
        public final long time;

        Reminder(Voucher voucher, long time) {
            this.voucher = voucher;
            this.time = time;
        }
    }

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public VoucherStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps the voucher's reminder at {@code time}; one reminder per voucher. */
    public void saveReminder(Voucher voucher, long time) {
        StoredReminder stored = new StoredReminder();
        stored.id = voucher.id();
        stored.code = voucher.code();
        stored.campaignName = voucher.campaignName();
        stored.voucherType = voucher.voucherType();
        stored.message = voucher.notificationSettings() != null ? voucher.notificationSettings().message() : null;
        stored.time = time;
        preferences.edit().putString(String.valueOf(voucher.id()), gson.toJson(stored)).apply();
    }

    public void removeReminder(int voucherId) {
        preferences.edit().remove(String.valueOf(voucherId)).apply();
    }

    public boolean hasReminder(int voucherId) {
        return preferences.contains(String.valueOf(voucherId));
    }

    /** When the voucher's reminder shows, or 0 if none is set. */
    public long getReminderTime(int voucherId) {
        String json = preferences.getString(String.valueOf(voucherId), null);
        return json != null ? gson.fromJson(json, StoredReminder.class).time : 0L;
    }

    /** Every reminder kept, each with the voucher as far as the reminder knows it. */
    public List<Reminder> getReminders() {
        List<Reminder> reminders = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            StoredReminder s = gson.fromJson((String) entry.getValue(), StoredReminder.class);
            Voucher voucher = new AutoValue_Voucher(s.id, s.code, s.campaignName, s.voucherType,
                    Voucher.STATUS_AVAILABLE, (Amount) null, null, null, null, null, 0L, 0L,
                    VoucherNotificationSettings.create(s.message, s.time));
            reminders.add(new Reminder(voucher, s.time));
        }
        return reminders;
    }
}
