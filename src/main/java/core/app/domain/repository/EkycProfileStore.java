/*
 * Keeps the signed-in account's mobile number, names and balance in a private SharedPreferences
 * file, overwriting the previous values on each save; only the first name is read back here.
 */
package core.app.domain.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmemex.data.api.model.AccountResponse;

/**
 * The signed-in user's profile, kept on the device for the screens that greet or identify them.
 */
public class EkycProfileStore {

    private static final String PREFS = "ekyc_profile";

    private final SharedPreferences prefs;

    public EkycProfileStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * apply writes in the background, and a null field is stored as a removal of its key.
     */
    public void saveAccount(AccountResponse account) {
        prefs.edit()
                .putString("mobile_number", account.mobileNumber)
                .putString("first_name", account.firstName)
                .putString("last_name", account.lastName)
                .putString("balance", account.balance)
                .apply();
    }

    public String getFirstName() {
        // Null until an account has been saved.
        return prefs.getString("first_name", null);
    }
}
