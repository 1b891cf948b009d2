package app.core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own flags about what the user was already shown, kept in the "app_preferences"
 * preferences. Screens may write {@link #sharedPreferences} directly under the keys below.
 */
public class AppPreferences {

    public static final String PREFS = "app_preferences";
    /** Whether the vouchers screen may still ask the user to turn notifications on. */
    public static final String KEY_SHOULD_SHOW_VOUCHER_PROMPT_NOTIFICATION = "key_should_show_voucher_prompt_notification";
    /** Whether the user was already shown where a voucher's reminder is set. */
    public static final String KEY_VOUCHER_COACH_MARK_SHOWN = "key_voucher_coach_mark_shown";

    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True until the vouchers screen has asked once to turn notifications on. */
    public boolean shouldShowVoucherPromptNotification() {
        return sharedPreferences.getBoolean(KEY_SHOULD_SHOW_VOUCHER_PROMPT_NOTIFICATION, true);
    }

    public boolean isVoucherCoachMarkShown() {
        return sharedPreferences.getBoolean(KEY_VOUCHER_COACH_MARK_SHOWN, false);
    }

    public void setVoucherCoachMarkShown() {
        sharedPreferences.edit().putBoolean(KEY_VOUCHER_COACH_MARK_SHOWN, true).apply();
    }
}
