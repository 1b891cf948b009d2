/*
 * Walks the upgrade flow to its video-call step with a stub Live Agent server behind SosHost,
 * starts the call and checks each phase in turn: the SOS state reaches WaitingForAgent with the
 * in-queue note shown and the request carrying the applicant's details, connecting removes the
 * note, and an agent-side end raises the app's call-ended dialog, whose done button starts another
 * activity.
 */
package com.ixmemex.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity;
import com.salesforce.android.sos.SosHost;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.liveagent.LiveAgentServer;

/**
 * Start calls the agents with the app's settings; while the call waits the in-queue note shows,
 * the agent answers (Connected), and when the agent ends the call the app's call-ended dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeVideoCallTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Rule
    public final SosHost sos = new SosHost();

    @Test
    public void theCallWaitsConnectsAndEndsWithTheAppsDialog() throws Exception {
        // pointApp runs before the flow is opened, ahead of every call the test makes into the
        // video-call step.
        sos.pointApp();
        UpgradePlusActivity upgrade = (UpgradePlusActivity) UpgradeSteps.toVideoCall(backend).requireActivity();

        UpgradeHost.tap(upgrade, R.id.button_start_video_call);
        SosHost.await(() -> sos.states.contains(SosState.WaitingForAgent));
        // The in-queue note is kept by the framework fragment manager, not the support one, so it
        // is looked up with getFragmentManager.
        SosHost.await(() -> upgrade.getFragmentManager().findFragmentByTag("upgrade_plus_in_queue") != null);
        // The agent sees the application's reference id and the holder's name.
        String request = sos.server.waitingSession().request.toString();
        assertTrue(request.contains("UPG-100001") && request.contains("Juan Dela Cruz"));

        LiveAgentServer.LiveSession call = sos.connect();
        // Connecting is judged by the in-queue note going away; the returned session is what
        // endByAgent needs later.
        SosHost.await(() -> upgrade.getFragmentManager().findFragmentByTag("upgrade_plus_in_queue") == null);

        sos.server.endByAgent(call);
        SosHost.await(() -> AppHost.shownDialog(upgrade, "upgrade_video_call_ended") != null);
        // The first end reason recorded by SosHost must be Remote, matching the agent-side end.
        assertEquals(SosEndReason.Remote, sos.ended.get(0));

        AppHost.shownDialog(upgrade, "upgrade_video_call_ended").requireView()
                .findViewById(R.id.textview_upgrade_plus_video_call_ended_dialog_done).performClick();
        // Idling lets the done click's work finish before the shadow is asked which activity was
        // started; getNextStartedActivity gives null if none was.
        AppHost.idle();
        Intent home = Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertNotNull(home);
    }
}
