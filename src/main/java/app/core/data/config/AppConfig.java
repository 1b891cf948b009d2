package app.core.data.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.ixmemex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Completable;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.core.domain.model.AdItem;
import app.core.domain.model.SizedAdItem;
import app.main.config.feature.FeatureFlags;

/**
 * App-wide settings, kept in the "app_config" preferences: the backend address and the display
 * settings.
 */
public class AppConfig {

    public static final String PREFS = "app_config";
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String KEY_FULL_SCREEN = "full_screen";
    public static final String KEY_SESSION_TIMEOUT_MILLIS = "session_timeout_millis";
    /** The signed-in app asks for the password again after 5 minutes untouched, unless set otherwise. */
    public static final long DEFAULT_SESSION_TIMEOUT_MILLIS = 5 * 60 * 1000L;
    public static final String KEY_RATE_DIALOG_ANSWERED = "rate_dialog_answered";
    public static final String KEY_SHARE_ACCOUNT_NUMBER = "share_account_number";
    public static final String KEY_VOUCHERS_TUTORIAL_SHOWN = "vouchers_tutorial_shown";

    private final Context context;
    private final OkHttpClient remoteConfigClient = new OkHttpClient();
    // The remote config as last fetched; read on the main thread, written by refresh.
    private volatile boolean maintenance;
    private volatile String maintenanceMessage;

    public AppConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The wallet backend's base URL; the setting wins over the built-in default. */
    public String getApiBaseUrl() {
        return prefs().getString(KEY_API_BASE_URL, context.getString(R.string.api_base_url));
    }

    public DisplaySettings getDisplaySettings() {
        return new DisplaySettings(prefs().getBoolean(KEY_FULL_SCREEN, false));
    }

    /** How long the signed-in app may sit untouched before it asks for the password again. */
    public long getSessionTimeoutMillis() {
        return prefs().getLong(KEY_SESSION_TIMEOUT_MILLIS, DEFAULT_SESSION_TIMEOUT_MILLIS);
    }

    /** Whether the backend said, when last asked, that it is under maintenance. */
    public boolean isUnderMaintenance() {
        return maintenance;
    }

    /** What the backend tells the user while it is under maintenance. */
    public String getMaintenanceMessage() {
        return maintenanceMessage != null ? maintenanceMessage : context.getString(R.string.maintenance_message);
    }

    /**
     * Asks the backend for the remote part of the config, its config.json: whether it is under
     * maintenance and what to tell the user meanwhile.
     */
    public Completable refresh() {
        return Completable.fromAction(() -> {
            Request request = new Request.Builder().url(getApiBaseUrl() + "config.json").build();
            try (Response response = remoteConfigClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("config.json answered HTTP " + response.code());
                }
                RemoteConfig remote = new Gson().fromJson(response.body().charStream(), RemoteConfig.class);
                maintenanceMessage = remote.maintenanceMessage;
                maintenance = remote.maintenance;
            }
        });
    }

    /** The backend's config.json. */
    static class RemoteConfig {
        boolean maintenance;
        String maintenanceMessage;
    }

    /**
     * Whether the user already answered the rate-the-app dialog (Rate now or Later): the dialog
     * is then not shown again.
     */
    public boolean isRateDialogAnswered() {
        return prefs().getBoolean(KEY_RATE_DIALOG_ANSWERED, false);
    }

    public void setRateDialogAnswered() {
        prefs().edit().putBoolean(KEY_RATE_DIALOG_ANSWERED, true).apply();
    }

    /** The switches of the features that can be turned off; each is on unless its setting says otherwise. */
    public FeatureFlags getFeatureFlags() {
        return new FeatureFlags(prefs().getBoolean(KEY_SHARE_ACCOUNT_NUMBER, true));
    }

    /**
     * What each biller calls the account number it is paid for, by biller id; a biller not listed
     * uses the plain "Account Number".
     */
    public Map<String, String> getAccountNumberLabels() {
        Map<String, String> labels = new HashMap<>();
        for (String entry : context.getResources().getStringArray(R.array.account_number_labels)) {
            int separator = entry.indexOf('|');
            labels.put(entry.substring(0, separator), entry.substring(separator + 1));
        }
        return labels;
    }

    /** The ad slots of the home screen's carousel, in their order. */
    public List<AdItem> getHomeAdSlots() {
        List<AdItem> slots = new ArrayList<>();
        for (String entry : context.getResources().getStringArray(R.array.home_ad_slots)) {
            String[] parts = entry.split("\\|");
            slots.add(new SizedAdItem("ad-" + parts[0], parts[0],
                    new e.q.a.a.a(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]))));
        }
        return slots;
    }

    /** The app's product, "consumer" for this app, as analytics and the account limits tell it. */
    public String getProductType() {
        return context.getString(R.string.product_type);
    }

    /** The texts of the referral screens; HTML where links go with them. */
    public ReferralSettings getReferralSettings() {
        return new ReferralSettings(context.getString(R.string.referral_invite_code_mechanics),
                context.getString(R.string.referral_invite_code_success_message),
                context.getString(R.string.referral_invite_friends_mechanics),
                context.getString(R.string.referral_share_message));
    }

    public static class ReferralSettings {

        private final String inviteCodeMechanics;
        private final String inviteCodeSuccessMessage;
        private final String inviteFriendsMechanics;
        private final String shareMessage;

        public ReferralSettings(String inviteCodeMechanics, String inviteCodeSuccessMessage,
                String inviteFriendsMechanics, String shareMessage) {
            this.inviteCodeMechanics = inviteCodeMechanics;
            this.inviteCodeSuccessMessage = inviteCodeSuccessMessage;
            this.inviteFriendsMechanics = inviteFriendsMechanics;
            this.shareMessage = shareMessage;
        }

        /** How entering a friend's invite code works. */
        public String getInviteCodeMechanics() {
            return inviteCodeMechanics;
        }

        /** Shown once a friend's code was accepted: the reward and how to get it. */
        public String getInviteCodeSuccessMessage() {
            return inviteCodeSuccessMessage;
        }

        /** How inviting friends works. */
        public String getInviteFriendsMechanics() {
            return inviteFriendsMechanics;
        }

        /** The text a user shares to invite a friend with {@code inviteCode}. */
        public String getShareMessage(String inviteCode) {
            return String.format(shareMessage, inviteCode);
        }
    }

    public static class DisplaySettings {

        private final boolean fullScreen;

        public DisplaySettings(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }
    }

    /** Whether the vouchers introduction was shown; it shows once. */
    public boolean isVouchersTutorialShown() {
        return prefs().getBoolean(KEY_VOUCHERS_TUTORIAL_SHOWN, false);
    }

    public void setVouchersTutorialShown() {
        prefs().edit().putBoolean(KEY_VOUCHERS_TUTORIAL_SHOWN, true).apply();
    }
}
