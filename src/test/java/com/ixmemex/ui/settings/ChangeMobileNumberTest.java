package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theCodeSentToTheNewNumberMovesTheAccount() throws Exception {
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        SettingsActivity settings = (SettingsActivity) AppHost.open(login, ActivityNavigator::openSettings);
        AppHost.await(() -> settings.findViewById(R.id.textview_mobile_number) != null);

        settings.findViewById(R.id.textview_mobile_number).performClick();
        AppHost.await(() -> AppHost.shown(settings, ChangeMinFragment.class) != null
                && settings.findViewById(R.id.text_current_mobile_number) != null);
        assertEquals("+63 917 123 4567",
                ((TextView) settings.findViewById(R.id.text_current_mobile_number)).getText().toString());

        settings.findViewById(R.id.button_change_mobile).performClick();
        AppHost.await(() -> AppHost.shown(settings, ChangeMinRemindersDialogFragment.class) != null);
        DialogFragment reminders = AppHost.shown(settings, ChangeMinRemindersDialogFragment.class);
        reminders.getView().findViewById(R.id.button_reminders_continue).performClick();

        AppHost.await(() -> AppHost.shown(settings, ChangeMinPasswordDialogFragment.class) != null
                && AppHost.shown(settings, ChangeMinPasswordDialogFragment.class).getView() != null);
        ChangeMinPasswordDialogFragment password = AppHost.shown(settings, ChangeMinPasswordDialogFragment.class);
        password.mPasswordEditText.setText("Passw0rd1");
        password.getView().findViewById(R.id.button_confirm).performClick();

        AppHost.await(() -> AppHost.shown(settings, ChangeMinFormFragment.class) != null
                && settings.findViewById(R.id.edittext_new_mobile_number) != null);
        EditText number = settings.findViewById(R.id.edittext_new_mobile_number);
        number.setText("9189876543");
        assertEquals("+63 918 987 6543", number.getText().toString());
        settings.findViewById(R.id.button_continue).performClick();

        // The SMS comes once the app has the backend's answer to its code request.
        AppHost.await(() -> AppHost.shown(settings, MinVerificationFragment.class) != null
                && AppHost.shown(settings, MinVerificationFragment.class).presenter.otpId != null
                && backend.lastOtp("09189876543") != null);
        settings.smsRetrieverReceiver.onReceive(settings, AppHost.sms(backend.lastOtp("09189876543")));

        AppHost.await(() -> AppHost.dialogMessage(settings, "success_dialog") != null);
        assertEquals("Your mobile number is now 09189876543.", AppHost.dialogMessage(settings, "success_dialog"));
        assertEquals("09189876543", ComponentProvider.getAppComponent().getMessageHelper()
                .getProfile().blockingGet().mobileNumber);

        // Done goes home.
        AppHost.shown(settings, SuccessDialogFragment.class).dismiss();
        AppHost.idle();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertTrue(home.getComponent().getClassName().endsWith("DashboardActivity"));
    }
}
