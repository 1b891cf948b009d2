/*
 * Drives the upgrade flow to its success step through UpgradeSteps, taps next to raise the success
 * dialog, and checks its two buttons in order: Resend is confirmed only by a log line starting
 * with SubmitApplication, and OK by the video-call fragment being shown.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertNotNull;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusVideoCallFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** After the success screen, its dialog sends the confirmation again on Resend; OK goes on to the video call. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeSuccessTest {

    /**
     * Gives the test its backend, which UpgradeSteps.toSuccess uses to file the application.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theSuccessDialogResendsTheConfirmation() throws Exception {
        UpgradePlusActivity upgrade = (UpgradePlusActivity) UpgradeSteps.toSuccess(backend).requireActivity();
        UpgradeHost.tap(upgrade, R.id.upgrade_plus_success_button_next);
        assertNotNull(AppHost.shownDialog(upgrade, "upgrade_plus_success"));

        AppHost.shownDialog(upgrade, "upgrade_plus_success").requireView()
                .findViewById(R.id.textview_upgrade_plus_success_dialog_resend).performClick();
        // The resend leaves no view change to check, so the test polls Robolectric's captured log
        // instead.
        AppHost.await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("SubmitApplication")));

        // The dialog is still found under the same tag after Resend, so that click leaves it open.
        AppHost.shownDialog(upgrade, "upgrade_plus_success").requireView()
                .findViewById(R.id.textview_upgrade_plus_success_dialog_ok).performClick();
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusVideoCallFragment.class) != null);
    }
}
