package com.salesforce.android.sos;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosListener;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.api.SosState;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.core.data.config.AppConfig;
import stubs.liveagent.LiveAgentServer;
import stubs.opentok.VideoService;

/**
 * The video-support call's surroundings for one test, as a JUnit rule: the live-agent server and the
 * video service on this machine, the device's permissions and media player, and a listener that keeps
 * the states and end reasons the SDK reports.
 */
public final class SosHost extends ExternalResource {

    public static final String ORG = "00D000000000001";
    public static final String DEPLOYMENT = "572000000000001";

    public LiveAgentServer server;
    public final List<SosState> states = new CopyOnWriteArrayList<>();
    public final List<SosEndReason> ended = new CopyOnWriteArrayList<>();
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

    @Override
    protected void before() throws Exception {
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

    @Override
    protected void after() {
        // A call a test left running ends here: the SDK holds one session per process.
        if (Sos.isSessionActive()) {
            Sos.endSession(false);
            try {
                await(() -> !Sos.isSessionActive());
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        Sos.removeListener(listener);
        server.stop();
        System.clearProperty("robolectric.bindRealServices");
    }

    /** Points the app's settings at this machine's live-agent server. */
    public void pointApp() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AppConfig.KEY_SOS_LIVE_AGENT_POD, server.pod())
                .putString(AppConfig.KEY_SOS_ORGANIZATION_ID, ORG)
                .putString(AppConfig.KEY_SOS_DEPLOYMENT_ID, DEPLOYMENT)
                .commit();
    }

    /** Waits until the call is queued and answers it. */
    public void answer() throws InterruptedException {
        await(() -> server.waitingSession() != null && states.contains(SosState.WaitingForAgent));
        server.answer(server.waitingSession(), "Agent Smith");
    }

    /** Starts a call from this activity through the SDK's public API, as the app does, with this configuration. */
    public void start(Activity activity, SosConfiguration configuration) {
        Sos.session(new SosOptions(server.pod(), ORG, DEPLOYMENT)).configuration(configuration).start(activity);
    }

    /** Answers the waiting call and waits until it is connected; the call's live-agent session. */
    public LiveAgentServer.LiveSession connect() throws InterruptedException {
        await(() -> server.waitingSession() != null && states.contains(SosState.WaitingForAgent));
        LiveAgentServer.LiveSession call = server.waitingSession();
        answer();
        await(() -> Sos.getState() == SosState.Connected);
        return call;
    }

    /**
     * The SDK's screen of this class, created as the system would from the SDK's request to start it
     * (Robolectric starts no activity by itself); the controller drives the rest of its life. Start
     * requests for other screens before it are passed over.
     */
    public static <T extends Activity> ActivityController<T> started(Class<T> type) throws InterruptedException {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent intent = application.getNextStartedActivity(); intent != null && found[0] == null;
                    intent = application.getNextStartedActivity()) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /** Runs the app's clock forward in small steps (the SDK's polls and stats are timed) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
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
