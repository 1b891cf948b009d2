/*
 * Logs in as a basic account and checks that the public-name button and the change-mobile button
 * both show an upgrade prompt. From the public-name prompt, it checks that the upgrade button
 * starts one of the two activities named in ActivityNavigator.
 */
package com.ixmemex.ui.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.common.navigation.ActivityNavigator;

/** Job: the upgrade prompt a basic account gets before the public name and the change of number, which leads to the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class UpgradePromptTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aBasicAccountIsAskedToUpgradeFirst() throws Exception {
        // 09281234567 is the basic account the prompts are shown for.
        LoginActivity login = AppHost.logInAs(backend, "09281234567", "Secret123");
        SettingsActivity settings = (SettingsActivity) AppHost.open(login, ActivityNavigator::openSettings);
        AppHost.await(() -> settings.findViewById(R.id.button_set_public_name) != null);

        settings.findViewById(R.id.button_set_public_name).performClick();
        // Waits for the upgrade button as well as the fragment, because the button is tapped next.
        AppHost.await(() -> AppHost.shown(settings, UpgradeIxmeMexPlusFragment.class) != null
                && settings.findViewById(R.id.upgrade_ixmeMexPlus_mButtonUpgradeToIxmemex) != null);
        assertTrue(AppHost.screen(settings).contains(
                "Upgrade your account to choose whether others see your public name."));

        settings.findViewById(R.id.upgrade_ixmeMexPlus_mButtonUpgradeToIxmemex).performClick();
        // Lets the click's navigation run before the started activity is read.
        AppHost.idle();
        Intent upgrade = shadowOf(settings).getNextStartedActivity();
        String screen = upgrade.getComponent().getClassName();
        // Either activity is accepted; the class name is passed as the message, so a failure shows
        // which activity started.
        assertTrue(screen, screen.equals(ActivityNavigator.UPGRADE_ACTIVITY) || screen.equals(ActivityNavigator.EKYC_ACTIVITY));

        // The number row is tapped on the same settings activity.
        settings.findViewById(R.id.textview_mobile_number).performClick();
        AppHost.await(() -> settings.findViewById(R.id.button_change_mobile) != null);
        settings.findViewById(R.id.button_change_mobile).performClick();
        // For this account the change button leads to the prompt text, not to the reminders.
        AppHost.await(() -> AppHost.screen(settings).contains("Upgrade your account to change your mobile number."));
    }
}
