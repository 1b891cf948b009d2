/*
 * Exercises the halo the SDK draws over the app's own screen when field services are off. That
 * covers its status line, its yes/no decision ring for the keep-waiting and disconnect questions,
 * the hold and end toasts, and the sound played on connect. The halo is reached through the static
 * Agent.getAgent(), which is null while no halo is up, so prompt() and status() return null then.
 * sessionRetryTime(5000) makes the keep-waiting question come up within a test. The last test
 * turns field services on and expects the disconnect question as an AlertDialog on the SDK's
 * VideoActivity instead.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.StaticLayout;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.api.SosToast;
import com.salesforce.android.sos.ui.nonblocking.views.Agent;
import com.salesforce.android.sos.ui.nonblocking.views.HaloButton;
import com.salesforce.android.sos.video.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.liveagent.LiveAgentServer;

/** Without field services: the halo over the app's screens, the session's prompts on it, its toasts and sound. */
@RunWith(RobolectricTestRunner.class)
public class SosDialogsTest {

    @Rule
    public final SosHost sos = new SosHost();

    /**
     * Holds every media source the player prepares; CopyOnWriteArrayList lets the test thread read
     * while SDK threads add.
     */
    private final List<Object> sounds = new CopyOnWriteArrayList<>();
    private Activity app;

    /** A screen-sharing call from the app's screen, whose user is asked after 5 s whether to keep waiting. */
    private void call() throws InterruptedException {
        // Replaces the provider SosHost set so that each prepared source is recorded, still with a
        // 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        app = Robolectric.buildActivity(Activity.class).setup().get();
        sos.start(app, SosConfiguration.builder().fieldServices(false).onboardingUi(false).loggingEnabled(false)
                .sessionRetryTime(5000).build());
        // prompt() and answer() need the halo's views, so the call counts as started only once the
        // halo exists and is attached to a window.
        SosHost.await(() -> Agent.getAgent() != null && Agent.getAgent().getWindowToken() != null);
    }

    @Test
    public void theHaloAsksTheCallsQuestionsAndTheEndIsToasted() throws Exception {
        call();
        // While the call waits in the queue, the halo's lower status line shows the queued text.
        SosHost.await(() -> app.getString(R.string.sos_ui_status_queued).equals(status()));
        SosHost.await(() -> app.getString(R.string.sos_continue_waiting_prompt).equals(prompt()));
        answer(true);
        assertNull(prompt());

        sos.connect();
        // Connecting is expected to play exactly one sound, the first source recorded in sounds.
        SosHost.await(() -> sounds.size() == 1);

        // Ending with a prompt asks first, on the halo.
        Sos.endSession(true);
        SosHost.await(() -> app.getString(R.string.sos_disconnect_prompt).equals(prompt()));
        answer(true);
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        assertEquals(app.getString(R.string.sos_toast_end_local), ShadowToast.getTextOfLatestToast());
        // After the end the halo is removed, so getAgent() returns null.
        assertNull(Agent.getAgent());
    }

    @Test
    public void keepingOnWaitingAsksAgainLaterAndDecliningEndsTheCall() throws Exception {
        call();
        SosHost.await(() -> app.getString(R.string.sos_continue_waiting_prompt).equals(prompt()));
        answer(true);
        // Four seconds is less than the 5000 ms retry time, so the question has not yet returned;
        // the await below then advances the clock until it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(prompt());
        SosHost.await(() -> app.getString(R.string.sos_continue_waiting_prompt).equals(prompt()));
        answer(false);
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        // Declining the keep-waiting question ends the call as Local before it was ever connected.
        assertFalse(sos.states.contains(SosState.Connected));
    }

    @Test
    public void decliningToEndKeepsTheCall() throws Exception {
        call();
        sos.connect();
        Sos.endSession(true);
        SosHost.await(() -> app.getString(R.string.sos_disconnect_prompt).equals(prompt()));
        answer(false);
        assertNull(prompt());
        // Five seconds with no end reported show that declining the disconnect question leaves the
        // call connected rather than delaying its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SosState.Connected, Sos.getState());
        assertTrue(sos.ended.isEmpty());
    }

    @Test
    public void theAgentsHoldIsToastedAndShownOnTheHalo() throws Exception {
        call();
        LiveAgentServer.LiveSession session = sos.connect();
        // The agent's hold reaches the device as a toast and the Paused state; releasing it brings
        // the off-hold toast and Connected back.
        sos.server.holdByAgent(session, true);
        SosHost.await(() -> app.getString(R.string.sos_toast_session_on_hold).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SosState.Paused, Sos.getState());
        sos.server.holdByAgent(session, false);
        SosHost.await(() -> app.getString(R.string.sos_toast_session_off_hold).equals(ShadowToast.getTextOfLatestToast()));
        SosHost.await(() -> Sos.getState() == SosState.Connected);
    }

    @Test
    public void withFieldServicesBackOnTheVideoScreenAsksInADialogThere() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        sos.start(app, SosConfiguration.builder().twoWayVideo(true).fieldServices(true).onboardingUi(false)
                .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build());
        // started() waits for the SDK's request to start VideoActivity and builds that screen,
        // which Robolectric does not start by itself.
        VideoActivity screen = SosHost.started(VideoActivity.class).get();
        sos.connect();
        // Back on a live video call asks in an AlertDialog; the positive button ends the call as
        // Local and finishes the screen.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.sos_disconnect_prompt), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        assertTrue(screen.isFinishing());
    }

    /** The text the halo's status shows for the question it asks, if any. */
    private static String prompt() {
        Agent agent = Agent.getAgent();
        // mDecisionText holds the question the halo is asking and is cleared once it is answered.
        return agent == null ? null : agent.getStatus().mDecisionText;
    }

    /** The halo's status line under its waterline. */
    private static String status() {
        Agent agent = Agent.getAgent();
        // The status text is read from the lower line's laid-out text, which is null until a
        // layout exists.
        StaticLayout text = agent == null ? null : agent.getStatus().mWaterlineTextManager.mLowerText.getTextLayout();
        return text == null ? null : text.getText().toString();
    }

    /** The user taps yes or no on the halo's decision ring. */
    private static void answer(boolean yes) {
        HaloButton button = Agent.getAgent().getDecisionHalo()
                .findViewById(yes ? R.id.sos_halo_response_yes : R.id.sos_halo_response_no);
        // handleClick is called directly at 0,0, so the button's handler runs without dispatching
        // a touch.
        button.handleClick(0, 0);
    }
}
