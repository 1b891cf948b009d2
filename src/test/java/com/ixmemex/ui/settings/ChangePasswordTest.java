/*
 * Checks the change-password screen in settings. The helper fill types the current password and
 * the new one twice, then taps the button. A wrong current password brings the error dialog and
 * the right one the success dialog. A login through the auth repository with the new password then
 * returns an otpId.
 */
package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.settings.view.fragment.impl.ChangePasswordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;

/** Job: change password, checked and stored by the backend; a wrong current password shows the error. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * Supplies the backend that checks and stores the password.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * The new value is typed into both new-password fields, so only the current password differs
     * between the two attempts.
     */
    private static void fill(SettingsActivity settings, String current, String next) {
        ((EditText) settings.findViewById(R.id.ed_old_password)).setText(current);
        ((EditText) settings.findViewById(R.id.ed_new_password)).setText(next);
        ((EditText) settings.findViewById(R.id.ed_re_new_password)).setText(next);
        settings.findViewById(R.id.btn_change_password).performClick();
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() throws Exception {
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        SettingsActivity settings = (SettingsActivity) AppHost.open(login, ActivityNavigator::openSettings);
        // The security button opens ChangePasswordFragment with the three password fields.
        settings.findViewById(R.id.button_settings_security).performClick();
        AppHost.await(() -> AppHost.shown(settings, ChangePasswordFragment.class) != null
                && settings.findViewById(R.id.ed_old_password) != null);

        fill(settings, "NotMyPassw0rd", "N3wPassword");
        // Waits for the message to exist first, so the comparison below sees the dialog's text
        // rather than null.
        AppHost.await(() -> AppHost.dialogMessage(settings, "error_dialog") != null);
        assertEquals("The current password you entered is incorrect.", AppHost.dialogMessage(settings, "error_dialog"));

        // Types over the same fields as the first attempt, now with the right current password.
        fill(settings, "Passw0rd1", "N3wPassword");
        // The success dialog comes only after the backend accepts the change.
        AppHost.await(() -> AppHost.dialogMessage(settings, "success_dialog") != null);
        assertEquals("Your password has been changed.", AppHost.dialogMessage(settings, "success_dialog"));

        // The backend now takes the new password at login.
        assertNotNull(ComponentProvider.getAppComponent().authRepositoryProvider.get()
                .login("09171234567", "N3wPassword").blockingGet().otpId);
    }
}
