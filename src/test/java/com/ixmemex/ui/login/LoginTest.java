/*
 * Runs the password-then-SMS-code login against the test backend held by the rule. It covers the
 * path that opens the dashboard, the form's own refusal of an empty field, the backend's refusal
 * of a wrong password, and a wrong code. Each test reaches the login screen from the launcher's
 * Log in button.
 */
package com.ixmemex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.common.navigation.ActivityNavigator;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The number is typed without its leading 0 ("9171234567"), but the backend is queried for its
     * code under this 0-prefixed form.
     */
    private static final String MOBILE = "09171234567";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Goes from the launcher's Log in button to the activity that click starts. Every test here
     * begins from this state.
     */
    private LoginActivity openLogin() throws Exception {
        Activity landing = AppHost.launch();
        landing.findViewById(R.id.buttonLogin).performClick();
        return (LoginActivity) AppHost.next(landing);
    }

    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        // Only taps Log in and does not idle, so callers must idle or await before they read the
        // result.
        login.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void passwordThenTheSmsCodeOpensHome() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "9171234567", "Passw0rd1");
        // The code step is checked twice: first that it exists, so the visibility check cannot hit
        // null, and then that it is visible.
        AppHost.await(() -> AppHost.otpStep(login) != null && AppHost.otpStep(login).isVisible());

        // The SMS retriever hands the app the SMS with the code the backend sent.
        login.smsReceiver.onReceive(login, AppHost.sms(backend.lastOtp(MOBILE)));

        // The dashboard intent is read only after the login screen is finishing, because that is
        // when it has been started.
        AppHost.await(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndShowsTheBackendsRefusal() throws Exception {
        LoginActivity login = openLogin();
        // An empty mobile number with a valid password must stop at the form.
        logIn(login, "", "Passw0rd1");
        AppHost.idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_view_mobile_number_error).getVisibility());
        // No code recorded for the number shows that the form made no backend call.
        assertNull(backend.lastOtp(MOBILE));

        logIn(login, "9171234567", "wrong-password");
        AppHost.await(() -> AppHost.shownError(login) != null);
        assertEquals("The mobile number or password you entered is incorrect.", AppHost.shownError(login));
        // With the password refused, the code step is never added.
        assertNull(AppHost.otpStep(login));
    }

    @Test
    public void aWrongCodeIsShownAndTheUserStaysOnTheCodeStep() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "9171234567", "Passw0rd1");
        AppHost.await(() -> AppHost.otpStep(login) != null && AppHost.otpStep(login).isVisible());

        String right = backend.lastOtp(MOBILE);
        // Picks a code that cannot be the right one. If the backend sent "000000", "111111" is
        // typed; otherwise "000000".
        AppHost.otpStep(login).fillDigits(right.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(() -> AppHost.shownError(login) != null);
        assertEquals("The code you entered is incorrect.", AppHost.shownError(login));
        // The activity must not be finishing, which keeps the user on the code step after the
        // error.
        assertTrue(!login.isFinishing());
    }
}
