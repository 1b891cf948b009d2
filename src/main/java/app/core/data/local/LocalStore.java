package app.core.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values the app keeps on the device between screens, such as a change the user started
 * and has not finished.
 */
public class LocalStore {

    private static final String PREFS = "local_store";

    private final SharedPreferences prefs;

    public LocalStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }
}
