/*
 * Checks the agent's drawing signals end to end on a shared, plain white app screen. The stub
 * VideoService supplies both the agent's OpenTok Session for the call and the device's video
 * capturer. Signals sent from the agent's session paint onto an SosDrawView that the SDK adds to
 * the activity's decor view. Results are checked on the overlay's isPaintedOn flag and by counting
 * pixels of the drawing colour in the frames captured over a second. NATIVE graphics mode makes
 * Robolectric render real pixels, which the counts rely on.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.opentok.android.BaseVideoCapturer;
import com.opentok.android.Session;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.drawing.SosDrawView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.liveagent.LiveAgentServer;
import stubs.opentok.VideoService;

/** The agent's drawing: its draw, curve and clear signals paint over the shared app screen and wipe it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SosDrawingTest {

    /** The SDK's drawing colour, R.color.sos_drawing_color. */
    private static final int DRAWING = 0xFFFF9900;
    /**
     * A curve signal: start point s, then a list l of segments, each with points a, b and p; one
     * test strips p to send a segment missing a point.
     */
    private static final String CURVE = "{\"s\":{\"x\":40,\"y\":40},\"l\":[{\"a\":{\"x\":200,\"y\":40},"
            + "\"b\":{\"x\":40,\"y\":400},\"p\":{\"x\":300,\"y\":500}}]}";

    @Rule
    public final SosHost sos = new SosHost();

    private Activity activity;
    private Session agent;
    private BaseVideoCapturer video;
    /** The signal types the agent received from the device. */
    private final List<String> toAgent = new CopyOnWriteArrayList<>();

    /** A white app screen shared with an agent who answered the call. */
    private void connect() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        View content = new View(activity);
        content.setBackgroundColor(Color.WHITE);
        activity.setContentView(content);
        // SosScreenShareTest.SHARING is the screen-sharing configuration this suite shares with
        // the other screen-share tests.
        sos.start(activity, SosScreenShareTest.SHARING);
        LiveAgentServer.LiveSession call = sos.connect();
        agent = VideoService.agent(call.openTokSessionId);
        // Records the type of every signal the device sends to the agent, so the touch test can
        // look for clear.
        agent.setSignalListener((session, type, data, from) -> toAgent.add(type));
        video = VideoService.deviceVideo(call.openTokSessionId);
    }

    /** The drawing layer the SDK put over the app's window. */
    private SosDrawView overlay() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The SDK adds its overlay as a direct child of the decor view; if none is there, the
        // AssertionError fails the calling await or assertion.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SosDrawView) {
                return (SosDrawView) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no drawing layer");
    }

    /** Pixels in the drawing colour in what the agent sees after a second of sharing. */
    private int drawnPixels() throws InterruptedException {
        // A second of frames makes the last captured frame reflect the overlay's current state.
        // Only pixels exactly equal to DRAWING count, so a blended edge adds nothing, which is why
        // the tests ask only for more than zero.
        SosScreenShareTest.framesIn(video, 1000);
        int count = 0;
        for (int y = 0; y < video.getLastHeight(); y++) {
            for (int x = 0; x < video.getLastWidth(); x++) {
                count += video.pixel(x, y) == DRAWING ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void theAgentsDrawingShowsOnTheSharedScreenUntilTheAgentClearsIt() throws Exception {
        connect();
        // The test sends a last then a draw signal with these coordinates and expects them to put
        // paint on the overlay.
        agent.sendSignal("last", "40,40");
        agent.sendSignal("draw", "300,500");
        SosHost.await(() -> overlay().isPaintedOn());
        assertTrue(drawnPixels() > 0);

        agent.sendSignal("clear", "");
        SosHost.await(() -> !overlay().isPaintedOn());
        assertEquals(0, drawnPixels());
    }

    @Test
    public void aCurveIsDrawnAndOneWithAMissingPointIsIgnored() throws Exception {
        connect();
        // With p removed the segment lacks a point; after a full second of frames the overlay must
        // still be unpainted and the frames free of drawing colour.
        agent.sendSignal("curve", CURVE.replace(",\"p\":{\"x\":300,\"y\":500}", ""));
        assertEquals(0, drawnPixels());
        assertFalse(overlay().isPaintedOn());

        agent.sendSignal("curve", CURVE);
        SosHost.await(() -> overlay().isPaintedOn());
        assertTrue(drawnPixels() > 0);
    }

    @Test
    public void touchingTheDrawingWipesItAndTellsTheAgent() throws Exception {
        connect();
        agent.sendSignal("curve", CURVE);
        SosHost.await(() -> overlay().isPaintedOn());
        // Clearing what the agent received so far means only a clear caused by the touch below can
        // satisfy the last await.
        toAgent.clear();

        // Any ACTION_DOWN, here at 10,10, wipes the overlay at once, as the next line checks; the
        // clear signal reaches the agent later, so it is awaited.
        overlay().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(overlay().isPaintedOn());
        SosHost.await(() -> toAgent.contains("clear"));
    }

    @Test
    public void nothingIsDrawnWhileTheCallIsOnHold() throws Exception {
        connect();
        // While paused, a curve paints nothing; after resuming, the same curve paints, so the
        // pause itself blocks drawing rather than the signal being lost.
        Sos.setSessionPaused(true);
        SosHost.await(() -> Sos.getState() == SosState.Paused);
        agent.sendSignal("curve", CURVE);
        assertEquals(0, drawnPixels());

        Sos.setSessionPaused(false);
        SosHost.await(() -> Sos.getState() == SosState.Connected);
        agent.sendSignal("curve", CURVE);
        SosHost.await(() -> overlay().isPaintedOn());
    }
}
