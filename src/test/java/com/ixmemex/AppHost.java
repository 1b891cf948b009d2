package com.ixmemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import app.core.data.config.AppConfig;
import core.app.mvp.login.view.fragment.otp.OtpFragment;
import stubs.backend.WalletBackend;

/**
 * Runs the app as its host would: the stand-in backend on this machine, the app pointed at it by
 * its setting, and the launcher activity started from the manifest's launcher intent.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * The backend for one test, as a JUnit rule: {@code @Rule public final AppHost.Backend backend =
     * new AppHost.Backend();} starts it before the test and stops it after.
     */
    public static final class Backend extends ExternalResource {
        public WalletBackend backend;

        @Override
        protected void before() {
            backend = startBackend();
        }

        @Override
        protected void after() {
            // A tap re-enables taps through a message on the main looper; run it, or the next
            // test's taps are ignored. A bounded number of tasks: a screen that keeps re-posting
            // work must not hold up the next test.
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            for (int i = 0; i < 1000 && !main.isIdle(); i++) {
                main.runOneTask();
            }
            backend.stop();
        }

        /** The last code the backend "sent by SMS" to that number, or null if none was. */
        public String lastOtp(String mobileNumber) {
            return backend.lastOtp(mobileNumber);
        }
    }

    /** Starts the backend and points the app's "api_base_url" setting at it. */
    public static WalletBackend startBackend() {
        enableTaps();
        // The stand-in store keeps its offer between tests; each test starts with none.
        e.f.b.f.a.a.AppUpdateManagerStandIn.offerUpdate(0);
        // FileProvider keeps the folders it found for good, while each test's app has folders of its own.
        try {
            Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
            // JobIntentService keeps each service's enqueuer, with the job scheduler of the test that first used it.
            Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WalletBackend backend = WalletBackend.start(0);
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE)
                .edit().putString(AppConfig.KEY_API_BASE_URL, backend.url()).commit();
        return backend;
    }

    /** Starts the activity that the manifest names for the launcher. */
    public static Activity launch() throws ClassNotFoundException {
        enableTaps();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity that {@code intent} names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Logs the seeded user (09171234567) in from the launcher, as a user does. Returns the home
     * screen that the login opened, started.
     */
    public static Activity logIn(Backend backend) throws Exception {
        return next(logInThroughScreens(backend, "09171234567", "Passw0rd1"));
    }

    /**
     * Logs {@code mobile} in from the launcher, as a user does, and starts no screen: the screens
     * the login asked for (home) are taken off the queue unstarted, so the test starts its own.
     * Returns the login screen, which has finished.
     */
    public static LoginActivity logInAs(Backend backend, String mobile, String password) throws Exception {
        LoginActivity login = logInThroughScreens(backend, mobile, password);
        started(login);
        return login;
    }

    /**
     * Landing, login form (the number as typed after +63), then the SMS code, which the SMS
     * retriever hands the app. Returns the login screen, which has finished and asked for home.
     */
    private static LoginActivity logInThroughScreens(Backend backend, String mobile, String password)
            throws Exception {
        Activity landing = launch();
        landing.findViewById(R.id.buttonLogin).performClick();
        LoginActivity login = (LoginActivity) next(landing);
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText(mobile.substring(1));
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        await(() -> backend.lastOtp(mobile) != null && login.smsReceiver != null
                && otpStep(login) != null && otpStep(login).isVisible());
        login.smsReceiver.onReceive(login, sms(backend.lastOtp(mobile)));
        await(login::isFinishing);
        return login;
    }

    /** The login's SMS-code step, or null before the form is accepted. */
    public static OtpFragment otpStep(LoginActivity login) {
        return (OtpFragment) login.getSupportFragmentManager().findFragmentByTag(OtpFragment.class.getName());
    }

    /** The SMS the retriever hands the app when the backend "sends" {@code code}. */
    public static Intent sms(String code) {
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your IxmeMex code is " + code + ".");
        sms.putExtras(extras);
        return sms;
    }

    /** The screens started since last asked, first started first (Robolectric hands out the latest first). */
    public static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            intents.add(0, intent);
        }
        return intents;
    }

    /** Starts the screen that {@code link} (e.g. ActivityNavigator::openSettings) opens from {@code from}. */
    public static Activity open(Activity from, BiConsumer<ActivityNavigator, Activity> link) throws Exception {
        link.accept(navigator(), from);
        return next(from);
    }

    /** The app's navigator, which builds the intents of its links. */
    public static ActivityNavigator navigator() {
        return ComponentProvider.getAppComponent().activityNavigatorProvider.get();
    }

    /** The activity that {@code from} asked the system to start last, started. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The system's permission prompt is not one of the app's screens.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity was started from " + from.getLocalClassName());
        }
        return start(intent);
    }

    /**
     * ButterKnife turns taps off after each tap until its message on the main looper runs; a test
     * that ends first leaves them off for the next test in this process.
     */
    private static void enableTaps() {
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user answers the system's last permission prompt of {@code activity}: Allow, or Deny. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        // As the system does: through the activity's result dispatch, which ends the prompt and
        // hands the answer to onRequestPermissionsResult.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ReflectionHelpers.ClassParameter.from(String.class, "@android:requestPermissions:"),
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer),
                ReflectionHelpers.ClassParameter.from(String.class, "permissions"));
        idle();
    }

    /** The phone turns: the system makes {@code activity} again. Returns the new one, resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T turn(T activity) {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        List<Activity> before = new ArrayList<>(monitor.getActivitiesInStage(Stage.RESUMED));
        activity.recreate();
        idle();
        return (T) monitor.getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == activity.getClass() && !before.contains(a)).findFirst().get();
    }

    /** Lets background calls to the backend finish and their results reach the screen. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the screen");
            }
            Thread.sleep(20);
        }
    }

    /** The shown fragment of that type, or null. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving()) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    /** The dialog shown under {@code tag}, or null if none shows. */
    public static DialogFragment shownDialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog;
    }

    /** The message of the dialog shown under {@code tag}, or null if none shows. */
    public static String dialogMessage(FragmentActivity activity, String tag) {
        DialogFragment dialog = shownDialog(activity, tag);
        return dialog == null ? null
                : ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The message of the error dialog the screen shows, or null. */
    public static String shownError(FragmentActivity activity) {
        return dialogMessage(activity, "error_dialog");
    }

    /** Once the error dialog shows {@code message}, the backend's maintenance ends and the dialog's button (Retry) is tapped. */
    public static void retryWhenBack(Backend backend, FragmentActivity activity, String message) throws InterruptedException {
        await(() -> message.equals(shownError(activity)));
        backend.backend.setMaintenance(null);
        ((AlertDialog) shownDialog(activity, "error_dialog").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps the (only) link in an HTML text. */
    public static void tapLink(TextView view) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(view.getText().toString(), 1, links.length);
        links[0].onClick(view);
        idle();
    }

    /** What the screen shows: each visible text, buttons as [text], images by their description. */
    public static List<String> screen(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            out.add("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            out.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
