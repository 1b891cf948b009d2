package com.ixmemex.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import java.util.function.BiConsumer;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import core.app.mvp.login.view.fragment.otp.OtpFragment;

/**
 * Signs in through the app's own login screens, then starts a screen with the intent the app
 * builds for it (the home screen's links are the navigator's methods).
 */
public final class SignedIn {

    private SignedIn() {
    }

    /** Logs in as {@code mobile} and returns the login screen, which has just started home. */
    public static LoginActivity logIn(AppHost.Backend backend, String mobile, String password) throws Exception {
        Activity landing = AppHost.launch();
        landing.findViewById(R.id.buttonLogin).performClick();
        // The landing may also have asked the system for the SMS permission: that intent names no screen.
        Intent next = shadowOf(landing).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(landing).getNextStartedActivity();
        }
        LoginActivity login = (LoginActivity) AppHost.start(next);
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText(mobile.substring(1));
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        AppHost.await(() -> otpStep(login) != null && otpStep(login).isVisible());
        login.smsReceiver.onReceive(login, sms(backend.lastOtp(mobile)));
        AppHost.await(login::isFinishing);
        // Home is not part of this build: its intent is taken off the queue unstarted.
        shadowOf(login).getNextStartedActivity();
        return login;
    }

    /** Starts the screen that {@code link} (e.g. ActivityNavigator::openSettings) opens from {@code from}. */
    public static Activity open(Activity from, BiConsumer<ActivityNavigator, Activity> link) throws Exception {
        link.accept(navigator(), from);
        return AppHost.next(from);
    }

    public static ActivityNavigator navigator() {
        return ComponentProvider.getAppComponent().activityNavigatorProvider.get();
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

    private static OtpFragment otpStep(LoginActivity login) {
        return (OtpFragment) login.getSupportFragmentManager().findFragmentByTag(OtpFragment.class.getName());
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

    /** The message of the dialog shown under {@code tag}, or null if none shows. */
    public static String dialogMessage(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            return null;
        }
        return ((android.widget.TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
