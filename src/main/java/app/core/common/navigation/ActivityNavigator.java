package app.core.common.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.core.data.config.AppConfig;
import app.core.domain.repository.UserRepository;

import com.ixmemex.domain.model.Consent;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;
import com.ixmemex.ui.login.view.activity.impl.LandingScreenActivity;
import com.ixmemex.ui.login.view.activity.impl.RegistrationActivity;

import java.util.List;

/**
 * The router for jumps between flows: each method starts the flow's first screen from the
 * calling activity.
 */
public class ActivityNavigator {

    /** The home screen; started by name, as the login flow does not link the home flow's code. */
    public static final String HOME_ACTIVITY = "com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity";

    public final AppConfig configStore;
    public final UserRepository userRepository;
    /** When the user last touched the app, in {@link SystemClock#elapsedRealtime()} time. */
    public long lastInteractionAt;

    public ActivityNavigator(AppConfig configStore, UserRepository userRepository) {
        this.configStore = configStore;
        this.userRepository = userRepository;
    }

    /** Called on every touch: the session's idle time counts from the last one. */
    public void trackInteraction(Activity activity) {
        lastInteractionAt = SystemClock.elapsedRealtime();
    }

    /** The home screen's class; the home flow is loaded by name, as {@link #HOME_ACTIVITY} says why. */
    public Class<?> getHomeActivityClass() {
        try {
            return Class.forName(HOME_ACTIVITY);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("The home screen is not part of this build", e);
        }
    }

    /**
     * Leaves the calling screen for home. With {@code clearTask} home starts a new task with
     * everything before it cleared; otherwise a home screen already open is brought forward.
     */
    public void navigateToHome(Activity activity, boolean clearTask) {
        Intent intent = new Intent().setClassName(activity, HOME_ACTIVITY)
                .addFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Lets the user pick the app that shares {@code shareIntent}. */
    public void startShareIntent(Activity activity, Intent shareIntent) {
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }

    /** The welcome flow of a new user: registration. */
    public void startWelcome(Activity activity) {
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }

    /** Back to the landing choices once the intro wizard is done or skipped. */
    public void startAfterWizard(Activity activity) {
        activity.startActivity(new Intent(activity, LandingScreenActivity.class));
        activity.finish();
    }

    /** The home screen after a log in, with the login flow cleared from the back stack. */
    public void startMain(Activity activity) {
        Intent intent = new Intent().setClassName(activity, HOME_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Opens {@code url} outside the app, in the browser or the app that handles its scheme. */
    public void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No browser or store on the device: the link stays unopened.
            Log.w("ActivityNavigator", "No app opens " + url, e);
        }
    }

    /**
     * Opens {@code url} in the in-app web screen. With {@code limitLinks} only links within the
     * page's site load there; {@code keepCaller} false closes the calling screen.
     */
    public void openWebView(Activity activity, String url, boolean limitLinks, boolean keepCaller) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("limit_links", limitLinks);
        activity.startActivity(intent);
        if (!keepCaller) {
            activity.finish();
        }
    }

    /**
     * Asks for the data privacy consents over {@code activity}, which must implement the dialog's
     * listener: it gets the answers with {@code source}, the flow that asked.
     */
    public void startDataPrivacy(Activity activity, List<Consent> consents, String source) {
        DataPrivacyDialogFragment.newInstance(consents, source)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "data_privacy_dialog");
    }
}
