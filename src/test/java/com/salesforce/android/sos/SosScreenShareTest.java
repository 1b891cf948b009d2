package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.opentok.android.BaseVideoCapturer;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosToast;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubs.liveagent.LiveAgentServer;
import stubs.opentok.VideoService;

/** Screen sharing: the agent sees the app's own window, at the configured rate, and nothing while the call is paused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SosScreenShareTest {

    /** The app's call set-up with screen sharing (no field services, no two-way video) at 5 frames a second. */
    static final SosConfiguration SHARING = SosConfiguration.builder().screenCaptureFps(5).onboardingUi(false)
            .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build();

    @Rule
    public final SosHost sos = new SosHost();

    /** Frames the agent receives while the app's clock runs this long (frames made off the main thread included). */
    static int framesIn(BaseVideoCapturer video, int millis) throws InterruptedException {
        int before = video.getFramesProvided();
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return video.getFramesProvided() - before;
    }

    @Test
    public void theAgentSeesTheAppsWindowAtTheConfiguredRate() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(activity);
        content.setBackgroundColor(Color.BLUE);
        activity.setContentView(content);
        sos.start(activity, SHARING);
        BaseVideoCapturer video = VideoService.deviceVideo(sos.connect().openTokSessionId);

        assertEquals(5, video.getCaptureSettings().fps);
        int frames = framesIn(video, 4000);
        assertTrue("frames in 4 s: " + frames, frames >= 16 && frames <= 24);
        assertEquals(Color.BLUE, video.pixel(video.getLastWidth() / 2, video.getLastHeight() / 2));
    }

    /** Whether the agent is told the app went to the background. */
    private static boolean backgrounded(LiveAgentServer.LiveSession call) {
        return call.meta.has("backgrounded") && call.meta.get("backgrounded").getAsBoolean();
    }

    @Test
    public void nothingIsSharedWhileTheAppIsInTheBackground() throws Exception {
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        sos.start(app.get(), SHARING);
        LiveAgentServer.LiveSession call = sos.connect();
        BaseVideoCapturer video = VideoService.deviceVideo(call.openTokSessionId);

        app.pause().stop();
        SosHost.await(() -> backgrounded(call));
        assertEquals(0, framesIn(video, 2000));

        app.restart().start().resume();
        SosHost.await(() -> !backgrounded(call));
        assertTrue(framesIn(video, 2000) >= 8);
    }
}
