/*
 * Walks the change-of-mobile-number flow in settings against the rule's backend. The helper
 * changeTo repeats the reminders, password and new-number steps each attempt needs, stopping
 * before Continue. First, a number already on another account is refused and the refusal is
 * cleared across a rotation. Then a maintenance error fails the first code request and the resend
 * link asks again. The phone is rotated on the code step and the SMS is delivered to the new
 * activity. The test ends by checking that no newer code was issued, the profile holds the new
 * number, and dismissing the success dialog starts the dashboard.
 */
package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.settings.view.dialog.impl.ChangeMinPasswordDialogFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangeMinFormFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangeMinFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangeMinRemindersDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import app.wallet.feature.settings.view.fragment.main.MinVerificationFragment;

/** Job: change of mobile number: reminders, password check, new number, the code from the backend, done. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileNumberTest {

    /**
     * Supplies the backend whose issued codes and maintenance switch the test uses.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theCodeSentToTheNewNumberMovesTheAccount() throws Exception {
        // Logs in so the profile and settings belong to 09171234567.
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        // Opens settings through the navigator from the login activity and returns the started
        // SettingsActivity.
        SettingsActivity settings = (SettingsActivity) AppHost.open(login, ActivityNavigator::openSettings);
        AppHost.await(() -> settings.findViewById(R.id.textview_mobile_number) != null);

        // Tapping the number row opens ChangeMinFragment, which shows the current number.
        settings.findViewById(R.id.textview_mobile_number).performClick();
        AppHost.await(() -> AppHost.shown(settings, ChangeMinFragment.class) != null
                && settings.findViewById(R.id.text_current_mobile_number) != null);
        // The stored 09171234567 is shown grouped with the country code: +63 917 123 4567.
        assertEquals("+63 917 123 4567",
                ((TextView) settings.findViewById(R.id.text_current_mobile_number)).getText().toString());

        // Another account's number: refused. The phone turns with the refusal up and the app goes on;
        // the user taps OK on the refusal until the number screen shows again, the current number on it.
        changeTo(settings, "9281234567");
        // Continue submits 9281234567, which the backend refuses as registered to another account.
        settings.findViewById(R.id.button_continue).performClick();
        AppHost.await(() -> "This mobile number is already registered.".equals(AppHost.dialogMessage(settings, "error_dialog")));
        // AppHost.turn returns the recreated activity, so every later lookup goes through back
        // instead of settings.
        SettingsActivity back = AppHost.turn(settings);
        // Each poll taps OK on any refusal dialog it finds. The wait ends only when no refusal is
        // left, ChangeMinFragment is shown, and the code step is not, so a refusal restored by the
        // rotation is closed too.
        AppHost.await(() -> {
            DialogFragment refusal = AppHost.shownDialog(back, "error_dialog");
            if (refusal != null) {
                ((AlertDialog) refusal.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return refusal == null && AppHost.shown(back, ChangeMinFragment.class) != null
                    && AppHost.shown(back, MinVerificationFragment.class) == null;
        });
        // The refused change left the current number as it was.
        assertEquals("+63 917 123 4567",
                ((TextView) back.findViewById(R.id.text_current_mobile_number)).getText().toString());

        // A number no account holds, so the request is accepted once the backend is up.
        changeTo(back, "9189876543");
        // The first code request fails: once the backend is back, the resend link asks for a code.
        backend.backend.setMaintenance("Back soon.");
        back.findViewById(R.id.button_continue).performClick();
        AppHost.await(() -> "Back soon.".equals(AppHost.dialogMessage(back, "error_dialog")));
        // Cleared before the resend, so the request made by the resend link succeeds.
        backend.backend.setMaintenance(null);
        AppHost.shownDialog(back, "error_dialog").dismiss();
        // The resend text is an HTML link, so tapLink clicks the link span rather than the whole
        // view.
        AppHost.tapLink(AppHost.shown(back, MinVerificationFragment.class).mHtmlTextViewResendCode);
        // The SMS comes once the app has the backend's answer to its code request.
        AppHost.await(() -> AppHost.shown(back, MinVerificationFragment.class) != null
                && AppHost.shown(back, MinVerificationFragment.class).presenter.otpId != null
                && backend.lastOtp("09189876543") != null);
        // Captured before the rotation, so it can be compared with the last code afterwards.
        String code = backend.lastOtp("09189876543");
        // The phone turns on the code step: no new code is asked for, and the one sent still moves the account.
        SettingsActivity turned = AppHost.turn(back);
        // The SMS goes to the receiver of the rotated activity, not the one that asked for the
        // code.
        turned.smsRetrieverReceiver.onReceive(turned, AppHost.sms(code));

        // Waits for either outcome, so a failure shows up as a wrong message below instead of a
        // timeout.
        AppHost.await(() -> AppHost.dialogMessage(turned, "success_dialog") != null
                || AppHost.dialogMessage(turned, "error_dialog") != null);
        // The last code for the new number is still the one captured before the rotation, so
        // turning the phone did not request another.
        assertEquals(code, backend.lastOtp("09189876543"));
        assertEquals("Your mobile number is now 09189876543.", AppHost.dialogMessage(turned, "success_dialog"));
        // Reads the profile through the app's message helper, blocking until it answers, to see
        // the number the app now holds.
        assertEquals("09189876543", ComponentProvider.getAppComponent().getMessageHelper()
                .getProfile().blockingGet().mobileNumber);

        // Done goes home.
        AppHost.shown(turned, SuccessDialogFragment.class).dismiss();
        // Lets the dismissal's navigation run before the next started activity is read.
        AppHost.idle();
        Intent home = shadowOf(turned).getNextStartedActivity();
        assertTrue(home.getComponent().getClassName().endsWith("DashboardActivity"));
    }

    /** Change, the reminders, the right password, then the new number, as the user gives them (before Continue). */
    private static void changeTo(SettingsActivity settings, String number) throws Exception {
        // Each attempt begins with the change button, which shows the reminders first.
        settings.findViewById(R.id.button_change_mobile).performClick();
        AppHost.await(() -> AppHost.shown(settings, ChangeMinRemindersDialogFragment.class) != null);
        DialogFragment reminders = AppHost.shown(settings, ChangeMinRemindersDialogFragment.class);
        reminders.getView().findViewById(R.id.button_reminders_continue).performClick();

        // Waits for the password dialog's view too, because its confirm button is found through
        // getView.
        AppHost.await(() -> AppHost.shown(settings, ChangeMinPasswordDialogFragment.class) != null
                && AppHost.shown(settings, ChangeMinPasswordDialogFragment.class).getView() != null);
        ChangeMinPasswordDialogFragment password = AppHost.shown(settings, ChangeMinPasswordDialogFragment.class);
        // The account's real password, so the check passes and the new-number form opens.
        password.mPasswordEditText.setText("Passw0rd1");
        password.getView().findViewById(R.id.button_confirm).performClick();

        AppHost.await(() -> AppHost.shown(settings, ChangeMinFormFragment.class) != null
                && settings.findViewById(R.id.edittext_new_mobile_number) != null);
        EditText field = settings.findViewById(R.id.edittext_new_mobile_number);
        field.setText(number);
        // The field formats as it is typed: 9189876543 reads back as +63 918 987 6543.
        assertEquals("+63 " + number.substring(0, 3) + " " + number.substring(3, 6) + " " + number.substring(6),
                field.getText().toString());
    }
}
