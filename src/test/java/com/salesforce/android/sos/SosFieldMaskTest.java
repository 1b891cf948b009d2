/*
 * Tests the SDK's masking EditText while the screen is shared. Fields are red and their mask is
 * expected to show as gray at the frame's centre. The SosMaskingListener appends hidden or exposed
 * to masking in the order the SDK reports them. Whether sharing is active is read from the session
 * meta the device reports to the live-agent server. Each test builds its own activity through the
 * app controller, and tearDown removes the listener before destroying that activity.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.opentok.android.BaseVideoCapturer;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosMaskingListener;
import com.salesforce.android.sos.maskview.EditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.liveagent.LiveAgentServer;
import stubs.opentok.VideoService;

/** Masked fields: covered in what the agent sees while the screen is shared; an exposed one pauses the share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SosFieldMaskTest {

    @Rule
    public final SosHost sos = new SosHost();

    private final List<String> masking = new CopyOnWriteArrayList<>();
    private final SosMaskingListener listener = new SosMaskingListener() {
        @Override
        public void onMaskedFieldsHidden() {
            masking.add("hidden");
        }

        @Override
        public void onMaskedFieldsExposed() {
            masking.add("exposed");
        }
    };

    /**
     * Built when the test instance is created, so every test has the activity before it builds its
     * screen.
     */
    private final ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();

    @After
    public void tearDown() {
        Sos.removeMaskingListener(listener);
        // Gone with their screen, the fields stop following the SDK's calls.
        app.pause().stop().destroy();
    }

    /** An app screen of card-number fields (red, to tell them from their mask) filling the window. */
    private EditText[] screen(Activity activity, int fields) {
        // Fields share the height equally by weight 1, so a single field fills the window and its
        // centre is the frame's centre. The focusable root takes focus, so no field starts
        // focused.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFocusableInTouchMode(true);
        EditText[] list = new EditText[fields];
        for (int i = 0; i < fields; i++) {
            list[i] = new EditText(activity);
            list[i].setText("4111");
            list[i].setBackgroundColor(Color.RED);
            root.addView(list[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        activity.setContentView(root);
        root.requestFocus();
        return list;
    }

    private LiveAgentServer.LiveSession share(Activity activity) throws InterruptedException {
        Sos.addMaskingListener(listener);
        sos.start(activity, SosScreenShareTest.SHARING);
        return sos.connect();
    }

    /** Whether the agent is told the screen is being shared (it is, until the device says otherwise). */
    private static boolean sharing(LiveAgentServer.LiveSession call) {
        // No sharing entry in the meta counts as sharing; otherwise its active flag decides.
        return !call.meta.has("sharing") || call.meta.getAsJsonObject("sharing").get("active").getAsBoolean();
    }

    @Test
    public void aMaskedFieldIsCoveredInTheSharedScreenWhileTheCallLasts() throws Exception {
        Activity activity = app.get();
        EditText field = screen(activity, 1)[0];
        BaseVideoCapturer video = VideoService.deviceVideo(share(activity).openTokSessionId);
        SosScreenShareTest.framesIn(video, 1000);

        // Gray at the centre means the agent sees the mask, not the red field under it.
        assertEquals(Color.GRAY, video.pixel(video.getLastWidth() / 2, video.getLastHeight() / 2));
        assertTrue(field.isMasked());

        Sos.endSession(false);
        SosHost.await(() -> !Sos.isSessionActive());
        // Ending the session removes the mask from the field.
        assertFalse(field.isMasked());
    }

    @Test
    public void exposingAFieldPausesTheShareUntilItIsMaskedAgain() throws Exception {
        Activity activity = app.get();
        EditText field = screen(activity, 1)[0];
        LiveAgentServer.LiveSession call = share(activity);
        BaseVideoCapturer video = VideoService.deviceVideo(call.openTokSessionId);

        // Exposing a field pauses the share: exposed is reported and no frames arrive during a
        // second.
        field.showMask(false);
        SosHost.await(() -> !sharing(call));
        assertEquals("[exposed]", masking.toString());
        assertEquals(0, SosScreenShareTest.framesIn(video, 1000));

        field.showMask(true);
        SosHost.await(() -> sharing(call));
        assertEquals("[exposed, hidden]", masking.toString());
        // After masking again, sharing resumes, hidden is reported and at least 4 frames arrive in
        // a second, still masked.
        assertTrue(SosScreenShareTest.framesIn(video, 1000) >= 4);
        assertEquals(Color.GRAY, video.pixel(video.getLastWidth() / 2, video.getLastHeight() / 2));
    }

    @Test
    public void aFocusedFieldIsExposedUnlessFocusMaskingIsOff() throws Exception {
        Activity activity = app.get();
        EditText[] fields = screen(activity, 2);
        // Only fields[1] opts out of focus masking, so focusing it keeps the share running and
        // focusing fields[0] exposes it.
        fields[1].useFocusMasking(false);
        LiveAgentServer.LiveSession call = share(activity);
        BaseVideoCapturer video = VideoService.deviceVideo(call.openTokSessionId);

        fields[1].requestFocus();
        assertTrue(SosScreenShareTest.framesIn(video, 1000) >= 4);
        assertTrue(sharing(call));
        assertTrue(masking.isEmpty());

        fields[0].requestFocus();
        SosHost.await(() -> !sharing(call));
        assertEquals("[exposed]", masking.toString());
    }
}
