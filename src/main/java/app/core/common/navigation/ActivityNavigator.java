package app.core.common.navigation;

import com.ixmemex.domain.model.WhitelistedLoan;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.core.data.config.AppConfig;
import app.core.domain.model.UserProfile;
import app.core.domain.repository.UserRepository;

import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.ui.common.view.activity.impl.MaintenanceActivity;
import com.ixmemex.ui.common.view.activity.impl.SessionExpiredActivity;
import com.ixmemex.ui.common.view.activity.impl.TLSProviderPromptActivity;
import com.ixmemex.ui.common.view.activity.impl.UpdaterActivity;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dataprivacy.view.activity.impl.DataPrivacyActivity;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;
import com.ixmemex.ui.login.view.activity.impl.LandingScreenActivity;
import com.ixmemex.ui.accountlimits.view.activity.impl.AccountLimitsActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.missions.view.activity.impl.MissionsActivity;
import com.ixmemex.ui.login.view.activity.impl.RegistrationActivity;
import com.ixmemex.ui.profile.view.activity.impl.ProfileActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The router for jumps between flows: each method starts the flow's first screen from the
 * calling activity.
 */
public class ActivityNavigator {

    /** Screens of flows that this build may leave out, started by name until their code comes in. */
    public static final String EKYC_ACTIVITY = "com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity";
    public static final String UPGRADE_ACTIVITY = "com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity";
    public static final String EKYC_VIDEO_ACTIVITY = "com.ixmemex.ui.ekyc.view.activity.impl.EkycVideoActivity";
    public static final String FAVORITES_ACTIVITY = "com.ixmemex.ui.favorite.view.activity.impl.FavoriteActivity";
    public static final String PAY_BILLS_ACTIVITY = "com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity";
    public static final String LOANS_ACTIVITY = "com.ixmemex.ui.loans.view.activity.impl.LoansActivity";
    /** The lender's loan history and support pages. */
    public static final String LOAN_HISTORY_URL = "https://loans.wallet.example/history";
    public static final String LOAN_SUPPORT_URL = "https://loans.wallet.example/support";
    public static final String SEND_MONEY_ACTIVITY = "com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity";
    public static final String MERCHANT_ACTIVITY = "com.ixmemex.ui.merchant.view.activity.impl.MerchantActivity";
    public static final String DYNAMIC_MERCHANT_ACTIVITY = "com.ixmemex.ui.merchant.view.activity.impl.DynamicMerchantActivity";
    public static final String ADD_FAVORITE_ACTIVITY = "com.ixmemex.ui.favorite.view.activity.impl.AddFavoriteActivity";
    public static final String BANK_TRANSFER_ACTIVITY = "com.ixmemex.ui.banktransfer.view.activity.impl.BankTransferActivity";
    public static final String BANK_TRANSFER_V2_ACTIVITY = "com.ixmemex.ui.banktransferv2.view.activity.impl.BankTransferV2Activity";
    public static final String ADD_MONEY_ACTIVITY = "com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity";
    public static final String VIRTUAL_CARD_ACTIVITY = "com.ixmemex.ui.card.view.activity.impl.VirtualCardActivity";
    public static final String NEGOSYO_DASHBOARD_ACTIVITY = "com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity";
    public static final String NEGOSYO_OTP_ACTIVITY = "com.ixmemex.ui.negosyo.view.activity.impl.NegosyoOTPActivity";
    public static final String NEGOSYO_KYC_ACTIVITY = "com.ixmemex.ui.negosyo.view.activity.impl.NegosyoKycActivity";
    /** The requests of the agent's customer screens: the SMS code (result 3) and the registration (result 4). */
    public static final int REQUEST_NEGOSYO_OTP = 300;
    public static final int REQUEST_NEGOSYO_KYC = 301;
    /** What the privacy notice says about tracking, shown to an account that opted out of it. */
    public static final String OPT_OUT_URL = "https://www.wallet.example/privacy/?in_app=true#tracking";

    public final AppConfig configStore;
    public final UserRepository userRepository;
    /** When the user last touched the app, in {@link SystemClock#elapsedRealtime()} time. */
    public long lastInteractionAt;
    /** The session whose idle time {@link #lastInteractionAt} counts; a new session counts afresh. */
    public SessionResponse idleSession;
    /** Set once the session timed out, until the user signs in again on the session-expired screen. */
    public boolean sessionLocked;
    /** Set while a video call runs: the user talks to the agent without touching the app, so idle time does not lock. */
    public boolean sessionTimeoutPaused;
    /** The session's idle clock, stopped while a video call runs. */
    public final SessionTimer sessionTimer = new SessionTimer();

    /** Stops the idle clock ({@link #cancel}) or counts the idle time afresh from now ({@link #start}). */
    public final class SessionTimer {

        public void start() {
            idleSession = userRepository.otpRepository.session;
            lastInteractionAt = SystemClock.elapsedRealtime();
        }

        public void cancel() {
            idleSession = null;
        }
    }

    public ActivityNavigator(AppConfig configStore, UserRepository userRepository) {
        this.configStore = configStore;
        this.userRepository = userRepository;
    }

    /**
     * Called on every touch, and as each screen comes back: the session's idle time counts from
     * the last call, or from when the session opened. Once the signed-in app sat untouched longer
     * than the timeout setting, the session-expired screen asks for the password instead.
     */
    public void trackInteraction(Activity activity) {
        if (activity instanceof SessionExpiredActivity
                || sessionLocked && (activity instanceof WebActivity || activity instanceof DataPrivacyActivity)) {
            // The session stays locked while its own screen is in use. That screen covers the app, so a
            // web or consent page in use meanwhile is one it opened for the user (forgot password, the
            // consents and their terms): those stay usable.
            return;
        }
        SessionResponse session = userRepository.otpRepository.session;
        long now = SystemClock.elapsedRealtime();
        if (session != null && session == idleSession && !sessionTimeoutPaused
                && (sessionLocked || now - lastInteractionAt >= configStore.getSessionTimeoutMillis())) {
            showSessionTimeout(activity);
            return;
        }
        idleSession = session;
        sessionLocked = false;
        lastInteractionAt = now;
    }

    /** Locks the session: the session-expired screen goes over the app until the user signs in again. */
    public void showSessionTimeout(Activity activity) {
        sessionLocked = true;
        // One session-expired screen: a second timeout brings the open one to the front.
        activity.startActivity(new Intent(activity, SessionExpiredActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** Closes the session-expired screen once the user signed in again; the idle time counts afresh. */
    public void dismiss(Activity activity) {
        idleSession = userRepository.otpRepository.session;
        sessionLocked = false;
        lastInteractionAt = SystemClock.elapsedRealtime();
        activity.finish();
    }

    /** Starts the app over at its first screen, with every screen before cleared. */
    public void restartFlow(Activity activity) {
        activity.startActivity(new Intent(activity, LandingScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /** The backend is under maintenance: its screen goes over the app until the maintenance ends. */
    public void showMaintenance(Activity activity) {
        activity.startActivity(new Intent(activity, MaintenanceActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    /** This version may not be used any more: the update screen replaces every screen of the app. */
    public void showForcedUpdate(Activity activity) {
        activity.startActivity(new Intent(activity, UpdaterActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Play services, which carry the security provider for the app's TLS connections, need the
     * user's fix ({@code errorCode}): their prompt replaces every screen of the app until then.
     */
    public void showSecurityProviderPrompt(Activity activity, int errorCode) {
        activity.startActivity(new Intent(activity, TLSProviderPromptActivity.class)
                .putExtra(TLSProviderPromptActivity.EXTRA_ERROR_CODE, errorCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** The home screen's class. */
    public Class<?> getHomeActivityClass() {
        return DashboardActivity.class;
    }

    /**
     * Leaves the calling screen for home. With {@code clearTask} home starts a new task with
     * everything before it cleared; otherwise a home screen already open is brought forward.
     */
    public void navigateToHome(Activity activity, boolean clearTask) {
        Intent intent = homeIntent(activity)
                .addFlags(clearTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        : Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Home for the signed-in account: an agent (negosyo) account has its own dashboard. */
    private Intent homeIntent(Activity activity) {
        SessionResponse session = userRepository.otpRepository.session;
        if (session != null && session.account != null && "agent".equals(session.account.accountType)) {
            return new Intent().setClassName(activity, NEGOSYO_DASHBOARD_ACTIVITY);
        }
        return new Intent(activity, DashboardActivity.class);
    }

    /** Lets the user pick the app that shares {@code shareIntent}. */
    public void startShareIntent(Activity activity, Intent shareIntent) {
        activity.startActivity(Intent.createChooser(shareIntent, null));
    }

    /** Lets the user pick the app that shares {@code text}. */
    public void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startShareIntent(activity, intent);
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
        Intent intent = homeIntent(activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The sign-in screen. With {@code clearTask} it starts a new task with everything before it
     * cleared, as {@link #navigateToHome} does; otherwise it opens over the calling screen.
     */
    public void openSignIn(Activity activity, boolean clearTask) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Tries a failed service again: the screen that said it failed closes, back to the screen
     * the user opened the service from.
     */
    public void retry(Activity activity) {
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

    /** Opens {@code url} in the in-app web screen under {@code title}, over the calling screen. */
    public void openTitledPage(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("web_url", url).putExtra("title", title));
    }

    /** The inbox, over the calling screen. */
    public void openInbox(Activity activity) {
        activity.startActivity(new Intent(activity, com.ixmemex.ui.inbox.view.activity.impl.InboxActivity.class));
    }

    /**
     * The agent's customer reads the SMS code the backend sent them; {@code source} ("PADALA" or "CLAIM")
     * is the flow asking. The result (3) comes back to {@code activity}.
     */
    public void openVerification(Activity activity, android.os.Parcelable customer,
            android.os.Parcelable verification, String source) {
        activity.startActivityForResult(new Intent().setClassName(activity, NEGOSYO_OTP_ACTIVITY)
                .putExtra("padala_customer", customer).putExtra("padala_customer_verification", verification)
                .putExtra("source", source), REQUEST_NEGOSYO_OTP);
    }

    /** The agent registers the customer (KYC); the result (4) comes back to {@code activity}. */
    public void openVerify(Activity activity, android.os.Parcelable customer, android.os.Parcelable verification) {
        activity.startActivityForResult(new Intent().setClassName(activity, NEGOSYO_KYC_ACTIVITY)
                .putExtra("padala_customer", customer).putExtra("padala_customer_verification", verification),
                REQUEST_NEGOSYO_KYC);
    }

    /** Opens one of the app's own links (exampleapp://...), which the screen that handles it takes. */
    public void openRoute(Activity activity, String route) {
        openUrl(activity, route);
    }

    /**
     * Asks for the data privacy consents over {@code activity}, which must implement the dialog's
     * listener: it gets the answers with {@code source}, the flow that asked.
     */
    public void startDataPrivacy(Activity activity, List<Consent> consents, String source) {
        DataPrivacyDialogFragment.newInstance(consents, source)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "data_privacy_dialog");
    }

    /** The profile menu, over the calling screen. */
    public void openProfile(Activity activity) {
        activity.startActivity(new Intent(activity, ProfileActivity.class));
    }

    /** The settings, over the calling screen. */
    public void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    /**
     * Back to the welcome (landing) screen in a new task, everything before it cleared, as after
     * signing out.
     */
    public void navigateToWelcome(Activity activity) {
        activity.startActivity(new Intent(activity, LandingScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Leaves the calling screen for the one it was opened from. */
    public void navigateBack(Activity activity) {
        activity.finish();
    }

    /**
     * The account upgrade: the eKYC flow for users whose profile says "v2", the plus upgrade for
     * the others. {@code keepCaller} false closes the calling screen.
     */
    public void navigateToUpgrade(Activity activity, boolean keepCaller) {
        UserProfile profile = userRepository.getUserProfile();
        String screen = profile != null && "v2".equalsIgnoreCase(profile.upgradeFlowVersion)
                ? EKYC_ACTIVITY : UPGRADE_ACTIVITY;
        activity.startActivity(new Intent().setClassName(activity, screen));
        if (!keepCaller) {
            activity.finish();
        }
    }

    /** The eKYC video-call step, in place of the calling screen. */
    public void openEkycVideoCall(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, EKYC_VIDEO_ACTIVITY));
        activity.finish();
    }

    public void showAccountLimits(Activity activity) {
        activity.startActivity(new Intent(activity, AccountLimitsActivity.class));
    }

    /** Bank transfer, over the calling screen: the new flow (v2) or the first one, as the feature flag says. */
    public void openBankTransfer(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity,
                configStore.getFeatureFlags().isNewBankTransferEnabled() ? BANK_TRANSFER_V2_ACTIVITY : BANK_TRANSFER_ACTIVITY));
    }

    /**
     * Pays a QR merchant: a code that names a payment the merchant made (a dynamic code, or only a
     * payment id) pays that payment; a static code lets the user type the amount.
     */
    public void openMerchant(Activity activity, com.ixmemex.domain.model.QRMerchant merchant) {
        if (merchant.paymentId == null) {
            activity.startActivity(new Intent().setClassName(activity, MERCHANT_ACTIVITY).putExtra("merchant", merchant));
        } else if (merchant.id == null) {
            activity.startActivity(new Intent().setClassName(activity, DYNAMIC_MERCHANT_ACTIVITY)
                    .putExtra("payment_id", merchant.paymentId));
        } else {
            activity.startActivity(new Intent().setClassName(activity, DYNAMIC_MERCHANT_ACTIVITY).putExtra("merchant", merchant));
        }
    }

    /** Send money, over the calling screen. */
    public void openSendMoney(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, SEND_MONEY_ACTIVITY));
    }

    /** Lets the user pick the app that shares the image at {@code uri}, with {@code text} beside it. */
    public void share(Activity activity, String title, String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startShareIntent(activity, intent);
    }

    /** My loans, over the calling screen; with an offer (the home screen's loan card) on that offer's terms. */
    public void openLoans(Activity activity, WhitelistedLoan loan) {
        Intent intent = new Intent().setClassName(activity, LOANS_ACTIVITY);
        if (loan != null) {
            intent.putExtra("white_listed_loan", loan);
        }
        activity.startActivity(intent);
    }

    /** The lender's history of the account's loans, in the in-app web screen; {@code finishCaller} closes the caller. */
    public void openLoanHistory(Activity activity, boolean finishCaller) {
        openWebView(activity, LOAN_HISTORY_URL, true, !finishCaller);
    }

    /** The lender's support page, in the in-app web screen; {@code finishCaller} closes the caller. */
    public void openLoanSupport(Activity activity, boolean finishCaller) {
        openWebView(activity, LOAN_SUPPORT_URL, true, !finishCaller);
    }

    /** The shop, for an account without loans: home's Shop tab, which home opens for the shop's link. */
    public void openShopNow(Activity activity) {
        activity.startActivity(new Intent(activity, getHomeActivityClass()).setData(Uri.parse("exampleapp://shop"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** Pay bills, over the calling screen: its categories and favourites first. */
    public void openPayBills(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, PAY_BILLS_ACTIVITY));
    }

    public void showMyFavorites(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, FAVORITES_ACTIVITY));
    }

    /** Links a virtual card to the wallet: the virtual card screen, over the calling one. */
    public void startVirtualCardLinking(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, VIRTUAL_CARD_ACTIVITY));
    }

    /** Tells an account that opted out of tracking what that means, in the in-app web screen. */
    public void navigateToOptOut(Activity activity) {
        openWebView(activity, OPT_OUT_URL, false, true);
    }

    /** The device's security settings, where the user sets a screen lock. */
    public void openPhoneSettings(Activity activity, boolean finishCaller) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } catch (ActivityNotFoundException e) {
            Log.w("ActivityNavigator", "No security settings on this device", e);
        }
        if (finishCaller) {
            activity.finish();
        }
    }

    /**
     * A request that failed: an ended session sends the user to sign in again, any other error
     * is shown over {@code activity} under {@code title}.
     */
    public void showErrorAlert(Activity activity, String title, IxmeMexError error) {
        if (error != null && "session_expired".equals(error.code())) {
            openSignIn(activity, true);
            return;
        }
        ErrorDialogFragment.newInstance(title, error)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "error_dialog");
    }

    /**
     * The data privacy screen: the terms and policy to agree to, then the {@code consents} to
     * choose. {@code activity} gets the answers in onActivityResult: request
     * {@link DataPrivacyActivity#REQUEST_CODE}, result {@link DataPrivacyActivity#RESULT_ACCEPTED},
     * extra "consents".
     */
    public void showConsents(Activity activity, List<Consent> consents, String source) {
        Intent intent = new Intent(activity, DataPrivacyActivity.class);
        intent.putParcelableArrayListExtra("consents", new ArrayList<>(consents));
        intent.putExtra("source", source);
        activity.startActivityForResult(intent, DataPrivacyActivity.REQUEST_CODE);
    }

    /** The add money flow, over the calling screen; {@code keepCaller} false closes the calling screen. */
    public void navigateToCashIn(Activity activity, boolean keepCaller) {
        activity.startActivity(new Intent().setClassName(activity, ADD_MONEY_ACTIVITY));
        if (!keepCaller) {
            activity.finish();
        }
    }

    /** The missions the user can complete for rewards. */
    public void openMissions(Activity activity) {
        activity.startActivity(new Intent(activity, MissionsActivity.class));
    }

    /** A short message over the calling screen, gone by itself. */
    public void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /** An error message over {@code activity}, which the user closes. */
    public void showErrorDialog(Activity activity, String message) {
        ErrorDialogFragment.newInstance(null, message)
                .show(((FragmentActivity) activity).getSupportFragmentManager(), "error_dialog");
    }

    /** The help center, in the browser. */
    public static final String HELP_URL = "https://help.example/s/";

    public void showHelp(Activity activity) {
        openUrl(activity, HELP_URL);
    }

    public static final String SHOP_ACTIVITY = "com.ixmemex.ui.shop.view.activity.impl.ShopActivity";

    public static final String TRAVEL_ACTIVITY = "com.ixmemex.ui.travel.view.activity.impl.TravelActivity";

    /** Transport tickets, over the calling screen. */
    public void openTravel(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, TRAVEL_ACTIVITY));
    }

    /** The shop's product search. */
    public void openShopSearch(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, SHOP_ACTIVITY).putExtra("flow_to_screen", "search"));
    }

    /** The user's shop purchases, at the Pending tab for {@code status} "pending", else at All. */
    public void openShopPurchaseHistory(Activity activity, String status) {
        activity.startActivity(new Intent().setClassName(activity, SHOP_ACTIVITY)
                .putExtra("flow_to_screen", "purchase_history").putExtra("status", status));
    }
}
