/*
 * Checks that making the public display name visible needs the account password. From settings,
 * the test passes the interstitial and reaches the name screen, prefilled with Juan D. It taps the
 * switch and enters a wrong password: the field shows an error and the stored flag stays false.
 * With the right password, the success dialog shows and the flag becomes true. publicNameVisible
 * reads the stored flag through the settings repository, blocking until it answers.
 */
package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNameFragment;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNameInterstitialFragment;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNamePasswordDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;

/** Job: the public display name, shown or hidden with the account's password. */
@RunWith(RobolectricTestRunner.class)
public class PublicNameTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Reads the setting from the repository rather than the switch, so it reflects only what was
     * saved.
     */
    private static boolean publicNameVisible() {
        return ComponentProvider.getAppComponent().settingsRepositoryProvider.get()
                .getSettings().blockingGet().publicNameVisible;
    }

    @Test
    public void theSwitchIsSavedOnlyWithTheRightPassword() throws Exception {
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        SettingsActivity settings = (SettingsActivity) AppHost.open(login, ActivityNavigator::openSettings);
        // Waits for the settings screen's public-name button before tapping it.
        AppHost.await(() -> settings.findViewById(R.id.button_set_public_name) != null);

        settings.findViewById(R.id.button_set_public_name).performClick();
        AppHost.await(() -> AppHost.shown(settings, DisplayNameInterstitialFragment.class) != null
                && settings.findViewById(R.id.btn_got_it) != null);
        // Got it on the interstitial leads on to DisplayNameFragment.
        settings.findViewById(R.id.btn_got_it).performClick();
        AppHost.await(() -> AppHost.shown(settings, DisplayNameFragment.class) != null
                && AppHost.shown(settings, DisplayNameFragment.class).mShowPublicNameSwitch != null);
        DisplayNameFragment name = AppHost.shown(settings, DisplayNameFragment.class);
        assertEquals("Juan D.", name.mPublicNameEditText.getText().toString());

        // The tap does not save anything by itself; it opens the password dialog.
        name.mShowPublicNameSwitch.performClick();
        AppHost.await(() -> AppHost.shown(settings, DisplayNamePasswordDialogFragment.class) != null
                && AppHost.shown(settings, DisplayNamePasswordDialogFragment.class).mPasswordEditText != null);
        DisplayNamePasswordDialogFragment password = AppHost.shown(settings, DisplayNamePasswordDialogFragment.class);

        password.mPasswordEditText.setText("wrong-password");
        password.getView().findViewById(R.id.btn_confirm).performClick();
        // A wrong password shows up as an error on the TextInputLayout, not as a separate dialog.
        AppHost.await(() -> password.mPasswordEditTextLayout.getError() != null);
        // Still false, so the refused password saved nothing.
        assertFalse(publicNameVisible());

        // The same dialog stays open after the refusal and is reused with the right password.
        password.mPasswordEditText.setText("Passw0rd1");
        password.getView().findViewById(R.id.btn_confirm).performClick();
        // The success dialog is awaited before the stored flag is read.
        AppHost.await(() -> AppHost.dialogMessage(settings, "success_dialog") != null);
        assertTrue(publicNameVisible());
    }
}
