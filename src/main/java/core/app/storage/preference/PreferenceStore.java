package core.app.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The payment screens' own saved values, kept in the "payment_preferences" preferences.
 */
public class PreferenceStore {

    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("payment_preferences", Context.MODE_PRIVATE);
    }
}
