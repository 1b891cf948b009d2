package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosListener;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.api.SosToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.liveagent.LiveAgentServer;
import stubs.opentok.VideoService;

/** A video-support call through the SDK's own code: queued, answered, connected, then ended. */
@RunWith(RobolectricTestRunner.class)
public class SosCallTest {

    private static final String ORG = "00D000000000001";
    private static final String DEPLOYMENT = "572000000000001";

    private LiveAgentServer server;
    private final List<SosState> states = new CopyOnWriteArrayList<>();
    private final List<SosEndReason> ended = new CopyOnWriteArrayList<>();
    private final SosListener listener = new SosListener() {
        @Override
        public void onSessionCreated() {
        }

        @Override
        public void onSessionStateChange(SosState oldState, SosState newState) {
            states.add(newState);
        }

        @Override
        public void onSessionEnded(SosEndReason reason) {
            ended.add(reason);
        }
    };

    @Before
    public void setUp() throws Exception {
        // The system's part: a bind creates the real service and hands its binder to the caller.
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The device's media player: the agent-joined sound plays for half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        VideoService.reset();
        server = new LiveAgentServer(ORG, DEPLOYMENT).start();
        Sos.addListener(listener);
    }

    @After
    public void tearDown() {
        Sos.removeListener(listener);
        server.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    private void call() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Sos.session(new SosOptions(server.pod(), ORG, DEPLOYMENT))
                .configuration(SosConfiguration.builder().twoWayVideo(true).fieldServices(true).onboardingUi(false)
                        .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build())
                .start(activity);
    }

    @Test
    public void aCallIsAnsweredConnectsAndEndsLocally() throws Exception {
        call();
        await(() -> server.waitingSession() != null && states.contains(SosState.WaitingForAgent));
        server.answer(server.waitingSession(), "Agent Smith");
        await(() -> Sos.getState() == SosState.Connected);

        Sos.endSession(false);
        await(() -> !ended.isEmpty());
        assertEquals(SosEndReason.Local, ended.get(0));
        assertFalse(Sos.isSessionActive());
    }

    @Test
    public void aCallWhoseNetworkTestFailsEndsAsInsufficientNetwork() throws Exception {
        VideoService.setNetwork(20_000, 0);
        call();
        await(() -> !ended.isEmpty());
        assertEquals(SosEndReason.InsufficientNetwork, ended.get(0));
        assertFalse(states.contains(SosState.Connected));
        assertFalse(Sos.isSessionActive());
    }

    /** Runs the app's clock forward in small steps (the SDK's polls and stats are timed) until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }
}
