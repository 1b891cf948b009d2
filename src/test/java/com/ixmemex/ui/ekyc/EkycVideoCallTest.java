/*
 * Runs the video-call step against the live-agent server and video service from the test stubs,
 * through the SosHost rule and the backend rule. openVideoCall files an application straight
 * through the client API, signs in again and opens the upgrade, which hands over to the video
 * activity. startAndAnswer then queues a call and has the server answer it. Each test ends the
 * call a different way: by the agent, by the agent's video client leaving, by a failed network
 * test, while still in the queue, or by Back. It then checks the end reason the SDK reports and
 * the dialog or screen the app shows.
 */
package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.opentok.android.Session;
import com.ixmemex.R;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.EkycApplicationRequest;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycVideoActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycVideoCallAlternativeFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycVideoCallFragment;
import com.salesforce.android.sos.SosHost;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.core.ComponentProvider;
import stubs.liveagent.LiveAgentServer;
import stubs.opentok.VideoService;

/**
 * Once the filed application's documents were checked, the upgrade opens the video
 * call; the call runs through the video-support SDK to the stand-in agent, and its end decides what
 * the app shows (success dialog, call-failed dialog, the hotline screen).
 */
@RunWith(RobolectricTestRunner.class)
public class EkycVideoCallTest {

    /**
     * Each test gets a new backend and a new SosHost, whose ended and states lists are read for
     * the SDK's end reasons and states, the first end reason at index 0.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();
    @Rule
    public final SosHost sos = new SosHost();

    /**
     * Maria files her application, and signs in again once it was checked: the upgrade link opens
     * the video call, which shows the application's validation code.
     */
    private EkycVideoActivity openVideoCall() throws Exception {
        // Done first, before anything is signed in, opened or started.
        sos.pointApp();
        // The submit below goes through the app's own API client, after this sign-in.
        AppHost.logInAs(backend, EkycHost.MARIA, "Secret123");
        EkycApplicationRequest request = new EkycApplicationRequest();
        // The application is filed without the form, as the field and document maps the request
        // takes.
        request.fields = Map.of("firstName", "Maria", "lastName", "Santos", "birthDate", "1990-05-17",
                "presentAddress", "12 Mabini St., Quezon City", "firstIdType", "PASSPORT", "firstIdNumber", "P1234567");
        request.documents = Map.of("firstIdFront", "aWQ=", "livenessVideo", "dmlkZW8=");
        // blockingGet waits until the backend has filed it, before the upgrade is opened.
        api().submitEkycApplication(request).blockingGet();

        // Signs in again and opens the upgrade from the screen that comes back; with the
        // application filed, the upgrade activity finishes itself.
        EkycActivity ekyc = (EkycActivity) AppHost.open(AppHost.logInAs(backend, EkycHost.MARIA, "Secret123"),
                (navigator, from) -> navigator.navigateToUpgrade(from, true));
        // The wait for finishing must come first, so the next started activity read below is the
        // video one.
        AppHost.await(ekyc::isFinishing);
        EkycVideoActivity video = (EkycVideoActivity) AppHost.next(ekyc);
        // The code line fills in after the backend answers, so the wait requires its prefix.
        AppHost.await(() -> AppHost.shown(video, EkycVideoCallFragment.class) != null
                && text(video, R.id.tv_video_call_validation_code).startsWith("Your validation code: "));
        return video;
    }

    /**
     * The API client from the app's component, used to file and read the application outside the
     * screens.
     */
    private static IxmeMexClientApi api() {
        return ComponentProvider.getAppComponent().ixmeMexClientApiProvider.get();
    }

    private static String text(EkycVideoActivity video, int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    /** Start: the SDK queues the call, the app says so, and the agent answers; returns the call. */
    private LiveAgentServer.LiveSession startAndAnswer(EkycVideoActivity video) throws Exception {
        video.findViewById(R.id.btn_start_video_call).performClick();
        // Both the session waiting on the server and the in-queue dialog must appear before the
        // call is answered.
        SosHost.await(() -> sos.server.waitingSession() != null && AppHost.shownDialog(video, "ekyc_in_queue_dialog") != null);
        LiveAgentServer.LiveSession call = sos.server.waitingSession();
        sos.server.answer(call, "Agent Smith");
        // Waiting for Connected ensures each caller starts from a live call.
        SosHost.await(() -> Sos.getState() == SosState.Connected);
        return call;
    }

    @Test
    public void theCallIsAnsweredConnectsAndTheAgentEndsItWithTheSuccessDialog() throws Exception {
        EkycVideoActivity video = openVideoCall();
        LiveAgentServer.LiveSession call = startAndAnswer(video);
        // The call reached the app's deployment (the server takes no other) with the application's reference.
        assertTrue(call.request.toString(), call.request.toString().contains("EKYC-"));
        // callState reads 0 while connected here and 1 after the agent's end below.
        assertEquals(0, AppHost.shown(video, EkycVideoCallFragment.class).callState);

        sos.server.endByAgent(call);
        // The wait covers both the recorded end and the tagged success dialog, since either may
        // come first.
        SosHost.await(() -> !sos.ended.isEmpty() && AppHost.shownDialog(video, "ekyc_success_dialog") != null);
        assertEquals(SosEndReason.Remote, sos.ended.get(0));
        assertFalse(Sos.isSessionActive());
        assertEquals(1, AppHost.shown(video, EkycVideoCallFragment.class).callState);
        // The device's meta patches carry only what they change: none resets what the agent's side owns.
        List<LiveAgentServer.Call> patches = sos.server.calls("SosClient/PatchMetadata");
        assertFalse(patches.isEmpty());
        // Each patch's "patch" string is checked, with the whole body as the failure message.
        for (LiveAgentServer.Call patch : patches) {
            assertFalse(patch.body.toString(), patch.body.get("patch").getAsString().contains("agentStreamActive"));
        }
    }

    @Test
    public void theAgentLeavingEndsTheCallWithTheCallEndedDialog() throws Exception {
        EkycVideoActivity video = openVideoCall();
        LiveAgentServer.LiveSession call = startAndAnswer(video);
        // Among the video session's clients, only the one whose first published stream is named
        // agentVideo is disconnected; the app's own client stays.
        for (Session client : VideoService.clients(call.openTokSessionId)) {
            if (!client.getPublishedStreams().isEmpty() && "agentVideo".equals(client.getPublishedStreams().get(0).getName())) {
                client.disconnect();
            }
        }
        // The agent's client leaving is reported as Timeout, not Remote as in the agent's own end.
        SosHost.await(() -> !sos.ended.isEmpty() && AppHost.shownDialog(video, "upgrade_video_call_ended") != null);
        assertEquals(SosEndReason.Timeout, sos.ended.get(0));

        // Done leaves the video-call step.
        AppHost.shownDialog(video, "upgrade_video_call_ended").requireDialog().findViewById(R.id.text_view_done).performClick();
        // Running the main looper lets the Done click finish the activity.
        AppHost.idle();
        assertTrue(video.isFinishing());
    }

    @Test
    public void aCallWhoseNetworkTestFailsEndsAsInsufficientNetworkWithTheFailedDialog() throws Exception {
        EkycVideoActivity video = openVideoCall();
        // The network the video service reports is set before Start, so the SDK's test before the
        // call fails.
        VideoService.setNetwork(20_000, 0);
        video.findViewById(R.id.btn_start_video_call).performClick();
        SosHost.await(() -> !sos.ended.isEmpty() && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(SosEndReason.InsufficientNetwork, sos.ended.get(0));
        // Connected was never reached, so the call failed before any agent joined.
        assertFalse(sos.states.contains(SosState.Connected));
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your connection is too weak for a video call. Move to a stronger network and try again.",
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aCallEndedInTheQueueOpensTheHotlineScreenAndLater() throws Exception {
        EkycVideoActivity video = openVideoCall();
        video.findViewById(R.id.btn_start_video_call).performClick();
        // WaitingForAgent in the states shows that the call reached the queue; the server then
        // ends it without an answer.
        SosHost.await(() -> sos.server.waitingSession() != null && sos.states.contains(SosState.WaitingForAgent));
        sos.server.endByAgent(sos.server.waitingSession());
        // The alternative screen appears with its own copy of the validation code.
        SosHost.await(() -> AppHost.shown(video, EkycVideoCallAlternativeFragment.class) != null
                && text(video, R.id.tv_validation_code).startsWith("Your validation code: "));
        assertEquals(SosEndReason.Remote, sos.ended.get(0));

        video.findViewById(R.id.btn_call_us).performClick();
        AppHost.idle();
        Intent dial = shadowOf(video).getNextStartedActivity();
        // The dial intent carries a tel: URI, and the later dialog shows the same number in a
        // spaced form.
        assertEquals("tel:(+632)55500000", dial.getDataString());

        video.findViewById(R.id.btn_call_later).performClick();
        AppHost.idle();
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) later.findViewById(R.id.text_ekycvideo_calllater_header)).getText().toString()
                .contains("(+632) 5550 0000"));
        later.findViewById(R.id.button_ekycvideo_calllater_close).performClick();
        AppHost.idle();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theInQueueDialogClosesOnOkAndTheSuccessDialogResendsTheCode() throws Exception {
        EkycVideoActivity video = openVideoCall();
        video.findViewById(R.id.btn_start_video_call).performClick();
        SosHost.await(() -> AppHost.shownDialog(video, "ekyc_in_queue_dialog") != null);
        DialogFragment queue = AppHost.shownDialog(video, "ekyc_in_queue_dialog");
        // OK only closes the dialog; the call stays queued, since the server still has a waiting
        // session to answer below.
        queue.requireDialog().findViewById(R.id.button_ok).performClick();
        AppHost.idle();
        assertEquals(null, AppHost.shownDialog(video, "ekyc_in_queue_dialog"));

        LiveAgentServer.LiveSession call = sos.server.waitingSession();
        sos.server.answer(call, "Agent Smith");
        SosHost.await(() -> Sos.getState() == SosState.Connected);
        // Back during the call ends it (the user's end), after the agent had taken it.
        video.onBackPressed();
        SosHost.await(() -> AppHost.shownDialog(video, "ekyc_success_dialog") != null);
        // Back is reported as a Local end, and the success dialog keeps the activity open.
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        assertFalse(video.isFinishing());

        // The code is read from the backend, not the screen, so the resend is proved at its
        // source.
        String code = api().getEkycApplication().blockingGet().validationCode;
        DialogFragment success = AppHost.shownDialog(video, "ekyc_success_dialog");
        success.requireDialog().findViewById(R.id.resend_email_check).performClick();
        // The wait ends once the backend holds a different code.
        AppHost.await(() -> !code.equals(api().getEkycApplication().blockingGet().validationCode));
        // Done on the success dialog finishes the video step.
        success.requireDialog().findViewById(R.id.status_done).performClick();
        AppHost.idle();
        assertTrue(video.isFinishing());
    }
}
