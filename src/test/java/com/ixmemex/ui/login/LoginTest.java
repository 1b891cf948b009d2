package com.ixmemex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.common.navigation.ActivityNavigator;
import core.app.mvp.login.view.fragment.otp.OtpFragment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String MOBILE = "09171234567";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    private LoginActivity openLogin() throws Exception {
        Activity landing = AppHost.launch();
        landing.findViewById(R.id.buttonLogin).performClick();
        return (LoginActivity) AppHost.next(landing);
    }

    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
    }

    private static OtpFragment otpStep(LoginActivity login) {
        return (OtpFragment) login.getSupportFragmentManager().findFragmentByTag(OtpFragment.class.getName());
    }

    private static String shownError(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        if (dialog == null || dialog.getDialog() == null) {
            return null;
        }
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void passwordThenTheSmsCodeOpensHome() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "9171234567", "Passw0rd1");
        AppHost.await(() -> otpStep(login) != null && otpStep(login).isVisible());

        // The SMS retriever hands the app the SMS with the code the backend sent.
        String code = backend.lastOtp(MOBILE);
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your IxmeMex code is " + code + ".");
        sms.putExtras(extras);
        login.smsReceiver.onReceive(login, sms);

        AppHost.await(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityNavigator.HOME_ACTIVITY, home.getComponent().getClassName());
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndShowsTheBackendsRefusal() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "", "Passw0rd1");
        AppHost.idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_view_mobile_number_error).getVisibility());
        assertNull(backend.lastOtp(MOBILE));

        logIn(login, "9171234567", "wrong-password");
        AppHost.await(() -> shownError(login) != null);
        assertEquals("The mobile number or password you entered is incorrect.", shownError(login));
        assertNull(otpStep(login));
    }

    @Test
    public void aWrongCodeIsShownAndTheUserStaysOnTheCodeStep() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "9171234567", "Passw0rd1");
        AppHost.await(() -> otpStep(login) != null && otpStep(login).isVisible());

        String right = backend.lastOtp(MOBILE);
        otpStep(login).fillDigits(right.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(() -> shownError(login) != null);
        assertEquals("The code you entered is incorrect.", shownError(login));
        assertTrue(!login.isFinishing());
    }
}
