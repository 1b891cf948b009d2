package app.core.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmemex.data.api.IxmeMexClientApi;

import app.core.data.model.Account;
import app.core.data.model.AccountData;
import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in agent's account, as last fetched, and what the agent menu remembers on the device:
 * whether the notice about the limited account was shown.
 */
public class PreferenceRepository {

    private static final String PREFS = "negosyo";
    private static final String KEY_LIMITED_NOTICE_SHOWN = "limited_notice_shown";

    public final IxmeMexClientApi api;
    public final Context context;
    private volatile AccountData account;

    public PreferenceRepository(IxmeMexClientApi api, Context context) {
        this.api = api;
        this.context = context.getApplicationContext();
    }

    /** Fetches the agent's account and keeps it for the getters below. */
    public Single<Account> loadAccount() {
        return api.getAgentAccount().map(loaded -> {
            account = loaded;
            return loaded;
        });
    }

    /** The account as last fetched; null before the first fetch. */
    public Account getAccount() {
        return account;
    }

    public String getCustomerId() {
        return account.customerId;
    }

    public String getMobileNumber() {
        return account.mobileNumber;
    }

    public String getAccountStatus() {
        return account.status;
    }

    public boolean isLimitedNoticeShown() {
        return prefs().getBoolean(KEY_LIMITED_NOTICE_SHOWN, false);
    }

    public void setLimitedNoticeShown(boolean shown) {
        prefs().edit().putBoolean(KEY_LIMITED_NOTICE_SHOWN, shown).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
