package app.core.data.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmemex.R;

/**
 * App-wide settings, kept in the "app_config" preferences: the backend address and the display
 * settings.
 */
public class AppConfig {

    public static final String PREFS = "app_config";
    public static final String KEY_API_BASE_URL = "api_base_url";
    public static final String KEY_FULL_SCREEN = "full_screen";

    private final Context context;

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
}
