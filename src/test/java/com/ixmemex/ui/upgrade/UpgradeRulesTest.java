/*
 * Checks two failure paths. A submit made while the backend is in maintenance shows the backend's
 * message and stays on the review, and once maintenance is cleared the same tap files the
 * application. A video call started under a network setting that makes it fail still ends with the
 * app's ended-call dialog, having never reached Connected.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusReviewApplicationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusSuccessFragment;
import com.salesforce.android.sos.SosHost;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.opentok.VideoService;

/** The rules the later steps rest on: a refused submit, and a call that fails rather than ends. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeRulesTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Rule
    public final SosHost sos = new SosHost();

    @Test
    public void aRefusedSubmitShowsTheBackendsReasonAndStaysOnTheReview() throws Exception {
        UpgradePlusReviewApplicationFragment review = UpgradeSteps.toReview(backend);
        UpgradePlusActivity upgrade = (UpgradePlusActivity) review.requireActivity();
        // Maintenance is switched on only after the review has loaded, so only the submit fails.
        backend.backend.setMaintenance("We are upgrading our systems. Please try again later.");

        UpgradeHost.tap(upgrade, R.id.upgrade_plus_reviewApplication_button_next);
        // The refusal arrives asynchronously, so the test waits for the error dialog before
        // reading it.
        AppHost.await(() -> AppHost.shownDialog(upgrade, "error_dialog") != null);
        assertEquals("We are upgrading our systems. Please try again later.", UpgradeHost.takeError(upgrade));
        // The refused submit does not move on to the success screen.
        assertNull(AppHost.shown(upgrade, UpgradePlusSuccessFragment.class));

        // Once the backend is back, the same tap files it.
        backend.backend.setMaintenance(null);
        UpgradeHost.tap(upgrade, R.id.upgrade_plus_reviewApplication_button_next);
        AppHost.await(() -> AppHost.shown(upgrade, UpgradePlusSuccessFragment.class) != null);
    }

    @Test
    public void aCallWhoseNetworkFailsStillEndsWithTheAppsDialog() throws Exception {
        sos.pointApp();
        UpgradePlusActivity upgrade = (UpgradePlusActivity) UpgradeSteps.toVideoCall(backend).requireActivity();
        // Set before the call starts, so the failure happens during the connection attempt.
        VideoService.setNetwork(20_000, 0);

        UpgradeHost.tap(upgrade, R.id.button_start_video_call);
        SosHost.await(() -> AppHost.shownDialog(upgrade, "upgrade_video_call_ended") != null);
        // The first recorded end reason is insufficient network, the state list never includes
        // Connected, and the app still shows its own ended dialog.
        assertEquals(SosEndReason.InsufficientNetwork, sos.ended.get(0));
        assertFalse(sos.states.contains(SosState.Connected));
        assertNotNull(AppHost.shownDialog(upgrade, "upgrade_video_call_ended"));
    }
}
