package app.core.shared.support;

import android.net.Uri;

/** Links the app builds from the signed-in account. */
public final class AppUtils {

    public static final String HELP_CENTER_URL = "https://help.example/s/agent";

    private AppUtils() {
    }

    /** The agent help center's link, which tells it the agent and device asking. */
    public static String buildHelpUrl(String customerId, String mobileNumber, String deviceId) {
        return Uri.parse(HELP_CENTER_URL).buildUpon()
                .appendQueryParameter("customer_id", customerId)
                .appendQueryParameter("mobile_number", mobileNumber)
                .appendQueryParameter("device_id", deviceId)
                .build().toString();
    }
}
