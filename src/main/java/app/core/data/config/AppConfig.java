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
    public static final String KEY_FAVORITES_INTERSTITIAL_SHOWN = "favorites_interstitial_shown";
    /** The demo build: screens run on their demo presenters. */
    public static final String KEY_DEMO_MODE = "demo_mode";
    /** The current design of the favorites rows (logos, field names); off gives the older one. */
    public static final String KEY_MODERN_UI = "modern_ui";
    /** The favorites screens run the secured flow. */
    public static final String KEY_SECURED_FLOW = "secured_flow";
    public static final String KEY_BANK_TRANSFER_FLAG = "bank_transfer_flag";
    /** Bank transfer opens its new flow (v2) rather than the first one. */
    public static final String KEY_NEW_BANK_TRANSFER = "new_bank_transfer";
    public static final String KEY_TRAVEL_TICKETS = "travel_tickets";
    /** Send money asks for an SMS code before the money moves. */
    public static final String KEY_SEND_MONEY_OTP = "send_money_otp";
    public static final String KEY_SECURE_RECEIPT = "secure_receipt";
    public static final String KEY_FAVORITE_TOGGLE = "favorite_toggle";
    /** Agents sell load in the app's own shop (on unless set off), or on its web page. */
    public static final String KEY_NEGOSYO_SHOP = "negosyo_shop";
    public static final String NEGOSYO_SHOP_PAGE_URL = "https://store.wallet.example/negosyo";
    /** Agents top up customers by code (on unless set off); the message says why it is off. */
    public static final String KEY_NEGOSYO_TOP_UP = "negosyo_top_up";
    public static final String KEY_NEGOSYO_TOP_UP_MESSAGE = "negosyo_top_up_message";
    public static final String KEY_ONLINE_PAYMENT_V2 = "online_payment_v2";
    public static final String KEY_LIMITS_ENABLED = "limits_enabled";
    public static final String KEY_NEW_ACTIVATION_FLOW = "new_activation_flow";
    /** Where the eKYC/upgrade video call's SDK connects: live-agent pod, organization and deployment. */
    public static final String KEY_SOS_LIVE_AGENT_POD = "sos_live_agent_pod";
    public static final String KEY_SOS_ORGANIZATION_ID = "sos_organization_id";
    public static final String KEY_SOS_DEPLOYMENT_ID = "sos_deployment_id";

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

    /** The video-support SDK's live-agent pod (host[:port]); the setting wins over the built-in one. */
    public String getSosLiveAgentPod() {
        return prefs().getString(KEY_SOS_LIVE_AGENT_POD, context.getString(R.string.sos_live_agent_pod));
    }

    /** The video-support SDK's organization id (15 characters). */
    public String getSosOrganizationId() {
        return prefs().getString(KEY_SOS_ORGANIZATION_ID, context.getString(R.string.sos_organization_id));
    }

    /** The video-support SDK's deployment id (15 characters). */
    public String getSosDeploymentId() {
        return prefs().getString(KEY_SOS_DEPLOYMENT_ID, context.getString(R.string.sos_deployment_id));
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

    /** The settings of the agent (negosyo) features. */
    public e.a.k.a.AppSettings getConfig() {
        return new e.a.k.a.AppSettings(prefs().getBoolean(KEY_NEGOSYO_SHOP, true), new e.a.k.a.NegosyoSettings(
                new e.a.k.a.ShopSettings(new e.a.k.a.PageSettings(NEGOSYO_SHOP_PAGE_URL))));
    }

    public boolean isNegosyoTopUpEnabled() {
        return prefs().getBoolean(KEY_NEGOSYO_TOP_UP, true);
    }

    public String getNegosyoTopUpUnavailableMessage() {
        return prefs().getString(KEY_NEGOSYO_TOP_UP_MESSAGE, null);
    }

    /** This device's id, which the help center's link carries to know the device asking. */
    public String getDeviceId() {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    /** The switches of the features that can be turned off; each is on unless its setting says otherwise. */
    public FeatureFlags getFeatureFlags() {
        FeatureFlags flags = new FeatureFlags(prefs().getBoolean(KEY_SHARE_ACCOUNT_NUMBER, true));
        flags.signatureConfirmation = prefs().getBoolean(KEY_SEND_MONEY_OTP, false);
        flags.secureReceipt = prefs().getBoolean(KEY_SECURE_RECEIPT, false);
        flags.favoriteToggle = prefs().getBoolean(KEY_FAVORITE_TOGGLE, true);
        flags.bankTransferFlag = prefs().getBoolean(KEY_BANK_TRANSFER_FLAG, true);
        flags.newBankTransfer = prefs().getBoolean(KEY_NEW_BANK_TRANSFER, false);
        flags.travelTickets = prefs().getBoolean(KEY_TRAVEL_TICKETS, true);
        flags.demoMode = prefs().getBoolean(KEY_DEMO_MODE, false);
        flags.modern = prefs().getBoolean(KEY_MODERN_UI, true);
        flags.securedFlow = prefs().getBoolean(KEY_SECURED_FLOW, false);
        return flags;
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

    /** Whether online payment lists partners in pages (v2) rather than in one grid. */
    public boolean isOnlinePaymentV2Enabled() {
        return prefs().getBoolean(KEY_ONLINE_PAYMENT_V2, true);
    }

    /** Whether linking a physical card tells a verified account from one that is not (the new flow). */
    public boolean isNewActivationFlowEnabled() {
        return prefs().getBoolean(KEY_NEW_ACTIVATION_FLOW, true);
    }

    /** Whether the account limits screen is on; without it, "learn more" opens the help page. */
    public boolean isLimitsEnabled() {
        return prefs().getBoolean(KEY_LIMITS_ENABLED, true);
    }

    /** Whether the favorites' first-use interstitial was shown; it shows once. */
    public boolean isFavoritesInterstitialShown() {
        return prefs().getBoolean(KEY_FAVORITES_INTERSTITIAL_SHOWN, false);
    }

    public void setFavoritesInterstitialShown() {
        prefs().edit().putBoolean(KEY_FAVORITES_INTERSTITIAL_SHOWN, true).apply();
    }

    /** Whether the card issuer's and bank's pages show back, forward and reload in the menu. */
    public boolean isWebMenuEnabled() {
        return prefs().getBoolean("web_menu_enabled", true);
    }
}
