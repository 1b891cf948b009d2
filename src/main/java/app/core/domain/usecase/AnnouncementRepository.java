/*
 * Keeps one flag in the "announcements" SharedPreferences; it reads false until
 * setServicesTooltipShown sets it, and nothing here clears it.
 */
package app.core.domain.usecase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which of the home screen's one-time announcements the user has seen already.
 */
public class AnnouncementRepository {

    private static final String PREFS = "announcements";
    private static final String KEY_SERVICES_TOOLTIP_SHOWN = "services_tooltip_shown";

    private final Context context;

    public AnnouncementRepository(Context context) {
        // Only the application context is kept, so the repository holds no screen.
        this.context = context.getApplicationContext();
    }

    public boolean isServicesTooltipShown() {
        return prefs().getBoolean(KEY_SERVICES_TOOLTIP_SHOWN, false);
    }

    public void setServicesTooltipShown() {
        // apply() writes to disk in the background, but the next read already returns true.
        prefs().edit().putBoolean(KEY_SERVICES_TOOLTIP_SHOWN, true).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
