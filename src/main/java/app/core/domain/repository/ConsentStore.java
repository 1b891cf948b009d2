package app.core.domain.repository;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user gave the data privacy consent that the eKYC flow asks for before anything
 * else, kept on the device per mobile number.
 */
public class ConsentStore {

    private static final String PREFS = "ekyc_consent";

    private final SharedPreferences prefs;
    private final UserRepository userRepository;

    public ConsentStore(Context context, UserRepository userRepository) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.userRepository = userRepository;
    }

    public boolean isConsentGiven() {
        return prefs.getBoolean(key(), false);
    }

    public void setConsentGiven(boolean given) {
        prefs.edit().putBoolean(key(), given).apply();
    }

    private String key() {
        return userRepository.getUserProfile() != null ? userRepository.getUserProfile().mobileNumber : "";
    }
}
