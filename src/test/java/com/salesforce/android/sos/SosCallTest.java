/*
 * Runs a whole video-support call through the SDK's public entry point against the stub servers of
 * the SosHost rule. The rule's listener collects state changes into sos.states and end reasons
 * into sos.ended. One test answers the queued call, waits for Connected and ends it locally. The
 * other sets the stub video service's network figures before the call so that the SDK's network
 * test fails, and expects the call to end as InsufficientNetwork without ever connecting.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.api.SosToast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.opentok.VideoService;

/** A video-support call through the SDK's own code: queued, answered, connected, then ended. */
@RunWith(RobolectricTestRunner.class)
public class SosCallTest {

    @Rule
    public final SosHost sos = new SosHost();

    /**
     * A bare activity hosts the call; toasts and onboarding are turned off so only the session's
     * own work runs, and twoWayVideo with fieldServices selects the video path.
     */
    private void call() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sos.session(new SosOptions(sos.server.pod(), SosHost.ORG, SosHost.DEPLOYMENT))
                .configuration(SosConfiguration.builder().twoWayVideo(true).fieldServices(true).onboardingUi(false)
                        .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build())
                .start(activity);
    }

    @Test
    public void aCallIsAnsweredConnectsAndEndsLocally() throws Exception {
        call();
        sos.answer();
        SosHost.await(() -> Sos.getState() == SosState.Connected);

        // false ends the call without asking the user, so the end reason arrives without any
        // prompt to answer.
        Sos.endSession(false);
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        assertFalse(Sos.isSessionActive());
    }

    @Test
    public void aCallWhoseNetworkTestFailsEndsAsInsufficientNetwork() throws Exception {
        // Set before call() so the SDK's network test reads these stub figures, which this test
        // expects to fail it.
        VideoService.setNetwork(20_000, 0);
        call();
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.InsufficientNetwork, sos.ended.get(0));
        assertFalse(sos.states.contains(SosState.Connected));
        assertFalse(Sos.isSessionActive());
    }
}
