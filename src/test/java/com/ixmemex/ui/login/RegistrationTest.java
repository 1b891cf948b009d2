/*
 * Registers a new account through the form, the data privacy dialog and the SMS code step, all
 * against the rule's backend. A code check that succeeds finishes the activity and starts the
 * referral step. The tests cover resending the code and the refusals of a weak password, a taken
 * number and a wrong code, as well as the password tips dialog. The helpers must run in order:
 * register fills the form and taps Continue, acceptDataPrivacy confirms the dialog that Continue
 * opened, and only then does codeStep find a fragment.
 */
package com.ixmemex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.login.view.activity.impl.RegistrationActivity;
import com.ixmemex.ui.login.view.fragment.impl.VerifyRegistrationFragment;
import com.ixmemex.ui.referral.view.activity.impl.ReferralActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import core.app.mvp.login.view.fragment.otp.OtpFragment;

/**
 * Every test starts from the launcher's Register button, because NEW_MOBILE has no account until a
 * test registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** Not in the backend's seed: free to register. */
    private static final String NEW_MOBILE = "09451234567";
    /**
     * This password passes the form's criteria, unlike "password1" in the weak-password test.
     */
    private static final String PASSWORD = "Secur3Pass";
    /**
     * This is the prefix of the resend link's text while its timer runs, and the link text returns
     * to it after each resend.
     */
    private static final String COUNTDOWN = "You can ask for a new code in";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Goes from the launcher's Register button to the activity that click starts.
     */
    private static RegistrationActivity openRegistration() throws Exception {
        Activity landing = AppHost.launch();
        landing.findViewById(R.id.buttonRegister).performClick();
        return (RegistrationActivity) AppHost.next(landing);
    }

    /** Fills the form (the mobile number as typed after +63) and taps Continue. */
    private static void register(RegistrationActivity registration, String mobile, String password) {
        ((EditText) registration.findViewById(R.id.edit_text_first_name)).setText("Ana");
        ((EditText) registration.findViewById(R.id.edit_text_last_name)).setText("Reyes");
        ((EditText) registration.findViewById(R.id.edit_text_mobile_number_registration)).setText(mobile);
        ((EditText) registration.findViewById(R.id.edit_text_password_registration)).setText(password);
        ((EditText) registration.findViewById(R.id.edit_text_backup)).setText("09181112222");
        // The idle lets Continue's result appear before the caller looks: either the data privacy
        // dialog or the form's errors.
        registration.findViewById(R.id.button_continue).performClick();
        AppHost.idle();
    }

    /** OK on the data privacy dialog that Continue opened. */
    private static void acceptDataPrivacy(FragmentActivity activity) {
        // Finds the dialog by its fragment tag. It is assumed to be shown already, because
        // requireView throws when the fragment has no view.
        DialogFragment dialog = AppHost.shownDialog(activity, "data_privacy_dialog");
        dialog.requireView().findViewById(R.id.data_privacy_button_ok_).performClick();
    }

    /**
     * The code step is added under its class name as tag. This returns null until that happens and
     * after a refusal keeps it away.
     */
    private static VerifyRegistrationFragment codeStep(RegistrationActivity registration) {
        return (VerifyRegistrationFragment) registration.getSupportFragmentManager()
                .findFragmentByTag(VerifyRegistrationFragment.class.getName());
    }

    /**
     * Fills the form with NEW_MOBILE typed without its 0 and accepts the privacy dialog. It waits
     * until the code step exists and is visible, so the digits can be filled right away.
     */
    private static VerifyRegistrationFragment reachCodeStep(RegistrationActivity registration) throws Exception {
        register(registration, "9451234567", PASSWORD);
        acceptDataPrivacy(registration);
        AppHost.await(() -> codeStep(registration) != null && codeStep(registration).isVisible());
        return codeStep(registration);
    }

    @Test
    public void theFormAndTheSmsCodeCreateTheAccountAndOpenTheReferralStep() throws Exception {
        RegistrationActivity registration = openRegistration();
        VerifyRegistrationFragment codeStep = reachCodeStep(registration);
        // The message shows the number with its leading 0 although it was typed without it.
        assertTrue(AppHost.screen(registration).contains("We sent a 6-digit code to " + NEW_MOBILE + "."));

        codeStep.fillDigits(backend.lastOtp(NEW_MOBILE));
        registration.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(registration::isFinishing);
        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), next.getComponent().getClassName());
        // The default passed here is true, so the assertion passes only if the extra is present
        // and false.
        assertFalse(next.getBooleanExtra("is_invite_friends", true));

        // The backend now has the account: its number and password log in.
        Activity landing = AppHost.launch();
        // Logging in with the new number and password reaches the code step, and that shows the
        // backend stored the account.
        landing.findViewById(R.id.buttonLogin).performClick();
        LoginActivity login = (LoginActivity) AppHost.next(landing);
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText("9451234567");
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(PASSWORD);
        login.findViewById(R.id.button_login).performClick();
        // Reaching the login's code fragment is the whole check. The backend only sends a code
        // after the password matches.
        AppHost.await(() -> login.getSupportFragmentManager().findFragmentByTag(OtpFragment.class.getName()) != null);
    }

    @Test
    public void resendWaitsOutItsTimerThenTheBackendSendsANewCodeAndOnlyThatOneCounts() throws Exception {
        RegistrationActivity registration = openRegistration();
        VerifyRegistrationFragment codeStep = reachCodeStep(registration);
        // The first code is kept so the test can later show that the backend no longer accepts it.
        String first = backend.lastOtp(NEW_MOBILE);
        TextView resend = registration.findViewById(R.id.btn_otp_resend);
        assertTrue(resend.getText().toString(), resend.getText().toString().startsWith(COUNTDOWN));

        // Advances the main looper by sixty seconds so the resend timer runs out without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Didn't get the code? Resend code", resend.getText().toString());
        // The resend text is a link, so it is tapped through AppHost rather than by performClick.
        AppHost.tapLink(resend);
        // A new code under the number shows that the resend reached the backend.
        AppHost.await(() -> !first.equals(backend.lastOtp(NEW_MOBILE)));
        assertTrue(resend.getText().toString(), resend.getText().toString().startsWith(COUNTDOWN));

        // The first code was replaced by the resend, so it must now be refused.
        codeStep.fillDigits(first);
        registration.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(() -> AppHost.shownError(registration) != null);
        assertEquals("The code you entered is incorrect.", AppHost.shownError(registration));
        assertFalse(registration.isFinishing());

        // The error dialog is dismissed before the second attempt, so a later error check cannot
        // see the old one.
        AppHost.shownDialog(registration, "error_dialog").dismiss();
        // Only the latest code sent is accepted, and it finishes the activity into the referral
        // step.
        codeStep.fillDigits(backend.lastOtp(NEW_MOBILE));
        registration.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(registration::isFinishing);
        assertEquals(ReferralActivity.class.getName(),
                shadowOf(registration).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWeakPasswordIsRefusedByTheFormAndATakenNumberByTheBackend() throws Exception {
        RegistrationActivity registration = openRegistration();
        // "password1" fails the form's criteria, so the form never gets as far as the privacy
        // dialog or the backend.
        register(registration, "9451234567", "password1");
        // The password is cleared and the criteria say what it lacks; nothing was asked or sent.
        List<String> screen = AppHost.screen(registration);
        assertTrue(screen.toString(), screen.contains("Please enter your password."));
        // Only the start of the criteria text is matched, so the rest of its wording may change.
        assertTrue(screen.toString(), screen.stream().anyMatch(s -> s.startsWith("Use at least 8 characters")));
        // The refused password is cleared from its field, so the user must type it again.
        assertEquals("", ((EditText) registration.findViewById(R.id.edit_text_password_registration)).getText().toString());
        assertNull(AppHost.shownDialog(registration, "data_privacy_dialog"));
        // No code for the number shows that the backend was not called.
        assertNull(backend.lastOtp(NEW_MOBILE));

        // This number is the one the login tests sign in with, so the backend already has an
        // account for it and refuses it after the privacy dialog.
        register(registration, "9171234567", PASSWORD);
        acceptDataPrivacy(registration);
        AppHost.await(() -> AppHost.shownError(registration) != null);
        assertEquals("This mobile number is already registered.", AppHost.shownError(registration));
        // On this refusal the code step is never added.
        assertNull(codeStep(registration));
    }

    @Test
    public void thePasswordTipsOpenFromTheCriteriaLinkAndClose() throws Exception {
        RegistrationActivity registration = openRegistration();
        // The criteria text is checked right after the password field gets focus.
        registration.findViewById(R.id.edit_text_password_registration).requestFocus();
        TextView criteria = registration.findViewById(R.id.html_text_view_password_criteria);
        assertEquals(View.VISIBLE, criteria.getVisibility());

        // A link inside the criteria text opens the tips dialog, found by its tag.
        AppHost.tapLink(criteria);
        DialogFragment tips = AppHost.shownDialog(registration, "blacklisted_passwords");
        String list = ((TextView) tips.requireView().findViewById(R.id.textViewTipsList)).getText().toString();
        assertTrue(list, list.contains("Avoid common passwords such as Password1 or Abcd1234."));
        tips.requireView().findViewById(R.id.btnDismiss).performClick();
        // The idle lets the dismissal complete before the dialog is looked up again.
        AppHost.idle();
        assertNull(AppHost.shownDialog(registration, "blacklisted_passwords"));
    }
}
