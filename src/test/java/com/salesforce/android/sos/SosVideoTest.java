/*
 * Tests the two-way video screen that the SDK opens for a field-services call. `call()` starts the
 * call and returns the `VideoActivity` it launched. The tests then drive the screen's dock
 * buttons, touch gestures, the agent's hold and the back-to-app bar, reading the SDK's listeners,
 * hold state and view visibility. `addCamera` must run before `call()` so that the cameras exist
 * in both the legacy and the camera2 shadows when the SDK looks for them. `touch` and `doubleTap`
 * send synthetic events to the activity and then advance the main looper, so that delayed gesture
 * handling runs on the app clock.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosAVListener;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.api.SosShareTypeListener;
import com.salesforce.android.sos.api.SosToast;
import com.salesforce.android.sos.video.VideoActivity;
import com.salesforce.android.sos.video.views.AgentVideoSurface;
import com.salesforce.android.sos.video.views.CameraVideoSurface;
import com.salesforce.android.sos.video.views.Dock;
import com.salesforce.android.sos.video.views.MessageView;
import com.salesforce.android.sos.video.views.VideoContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.liveagent.LiveAgentServer;

/** The two-way video screen of a call: agent video, camera preview, the dock and the message view. */
@RunWith(RobolectricTestRunner.class)
public class SosVideoTest {

    @Rule
    public final SosHost sos = new SosHost();

    /** The app's call (field services: the camera is always shared), from a plain screen; the video screen it opens. */
    private VideoActivity call() throws InterruptedException {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        sos.start(app, SosConfiguration.builder().twoWayVideo(true).fieldServices(true).onboardingUi(false)
                .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build());
        // Returns the video screen that the SDK started from the plain app screen.
        return SosHost.started(VideoActivity.class).get();
    }

    @Test
    public void theVideoScreenShowsBothVideosAndItsDockMutesPausesAndEnds() throws Exception {
        VideoActivity screen = call();
        MessageView message = screen.findViewById(R.id.sos_video_message_view);
        // Before `connect()`, the message view's title shows the waiting text.
        SosHost.await(() -> text(message.mTitle).equals(screen.getString(R.string.sos_waiting_for_agent)));

        sos.connect();
        // The agent's surface appears only after an agent connects. The camera's surface is
        // already checked right after that.
        SosHost.await(() -> container(screen, R.id.sos_video_agent).getVideoSurface() instanceof AgentVideoSurface);
        assertTrue(container(screen, R.id.sos_video_camera).getVideoSurface() instanceof CameraVideoSurface);
        Dock dock = screen.findViewById(R.id.sos_video_dock);
        assertEquals(View.VISIBLE, dock.mMuteButton.getVisibility());

        // Mute: the call stops sending the user's audio, and the camera's video shows the muted overlay.
        List<Boolean> audio = new CopyOnWriteArrayList<>();
        // Records only local audio toggles. The other callbacks are ignored.
        SosAVListener audioListener = new SosAVListener() {
            @Override
            public void onVideoToggled(boolean enabled) {
            }

            @Override
            public void onLocalAudioToggled(boolean enabled) {
                audio.add(enabled);
            }

            @Override
            public void onAgentAudioToggled(boolean enabled) {
            }

            @Override
            public void onAudioLevel(float level) {
            }
        };
        // Added before the click so the toggle is heard, and removed right after the wait so that
        // it is not left registered.
        Sos.addAVListener(audioListener);
        dock.mMuteButton.performClick();
        SosHost.await(() -> audio.contains(false));
        Sos.removeAVListener(audioListener);
        // Muting also shows the overlay on the camera's video container.
        assertEquals(View.VISIBLE, container(screen, R.id.sos_video_camera).mVideoSourceMuted.getVisibility());

        // Pause: the user holds the session and the pause screen covers the video; again resumes.
        dock.mPauseButton.performClick();
        // The first pause click puts the session on user hold, shows the paused view and hides the
        // mute button.
        SosHost.await(() -> Sos.getHoldState() == SosHoldState.HoldUser);
        SosHost.await(() -> screen.mSessionPausedView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dock.mMuteButton.getVisibility());
        // A second click lifts the hold and brings back the mute button.
        dock.mPauseButton.performClick();
        SosHost.await(() -> Sos.getHoldState() == SosHoldState.NoHold);
        assertEquals(View.VISIBLE, dock.mMuteButton.getVisibility());

        // Ending from the dock gives a Local end reason and finishes the screen.
        dock.mEndButton.performClick();
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gesturesSwapTheCamerasAndHoldTheLight() throws Exception {
        // Camera 0 faces front and has no torch. Camera 1 faces back and has one.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, false);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_BACK, true);
        VideoActivity screen = call();
        MessageView message = screen.findViewById(R.id.sos_video_message_view);
        // Both cameras: the swap is offered; only the back camera has a light, and the front one is in use.
        assertTrue(message.mCameraGestureEnabled);
        // The torch gesture is hidden because the front camera, which has no light, is in use.
        assertEquals(View.GONE, message.mTorchGesture.getVisibility());
        // Hands the preview its surface, after which camera 0, the front one, is the one opened.
        previewSurfaceReady(screen);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // Before the agent joins, a double tap swaps the camera on the device alone.
        doubleTap(screen);
        // The double tap reopens the camera with id 1, the back one.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // Holding a finger down lights the back camera's torch; lifting it turns the light off.
        long down = SystemClock.uptimeMillis();
        touch(screen, MotionEvent.ACTION_DOWN, down, down);
        // Advances the app clock by 1 s while the finger stays down, so the hold is recognised.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VideoContainer camera = container(screen, R.id.sos_video_camera);
        assertEquals(View.VISIBLE, camera.mTorchOverlay.getVisibility());
        // The overlay goes only when the camera reports its torch on and turns it off.
        touch(screen, MotionEvent.ACTION_UP, down, down + 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After lifting, the overlay becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, camera.mTorchOverlay.getVisibility());

        // Once the agent is there, the swap changes the call's share type, and the screen follows the back camera.
        sos.connect();
        doubleTap(screen);
        // Waits until the torch gesture is offered, which happens only once the back camera is
        // followed after the swap.
        SosHost.await(() -> message.mTorchGesture.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAgentsHoldShowsOnTheVideoScreen() throws Exception {
        VideoActivity screen = call();
        LiveAgentServer.LiveSession call = sos.connect();
        VideoContainer agent = container(screen, R.id.sos_video_agent);
        SosHost.await(() -> agent.getVideoSurface() != null);
        MessageView message = screen.findViewById(R.id.sos_video_message_view);

        // The agent's hold is sent from the server side for this call's session.
        sos.server.holdByAgent(call, true);
        SosHost.await(() -> Sos.getHoldState() == SosHoldState.HoldAgent);
        // On an agent hold, the title switches to the agent-paused header and the agent's video is
        // hidden. The user's paused view stays GONE, which tells the agent's hold apart from the
        // user's.
        assertEquals(screen.getString(R.string.sos_video_agent_paused_header), text(message.mTitle));
        assertEquals(View.INVISIBLE, agent.getVisibility());
        assertEquals(View.GONE, screen.mSessionPausedView.getVisibility());

        sos.server.holdByAgent(call, false);
        SosHost.await(() -> Sos.getHoldState() == SosHoldState.NoHold);
        // Once the hold is lifted, the agent's video container is visible again.
        assertEquals(View.VISIBLE, agent.getVisibility());
    }

    @Test
    public void withoutFieldServicesTheBarBackToTheAppSwitchesToScreenSharing() throws Exception {
        // Only a front camera exists for this test.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT, false);
        List<SosShareType> shareTypes = new CopyOnWriteArrayList<>();
        SosShareTypeListener listener = new SosShareTypeListener() {
            @Override
            public void onShareTypeChange(SosShareType shareType) {
                shareTypes.add(shareType);
            }

            @Override
            public void onScreenSharingToggled(boolean enabled) {
            }
        };
        // Registered before the call starts, so every share type change is recorded.
        Sos.addShareTypeListener(listener);
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Field services are off and the default share type is the front camera. Toasts are left
        // at their defaults here.
        sos.start(app, SosConfiguration.builder().twoWayVideo(true).fieldServices(false).onboardingUi(false)
                .defaultShareType(SosShareType.FrontFacingCamera).loggingEnabled(false).build());
        VideoActivity screen = SosHost.started(VideoActivity.class).get();
        MessageView message = screen.findViewById(R.id.sos_video_message_view);
        assertEquals(View.VISIBLE, message.mBackToAppBar.getVisibility());
        assertEquals(screen.getString(R.string.sos_video_back_to_app), text(message.mBackToAppBar));

        // The bar closes the video screen, and the share type is expected to change to
        // ScreenSharing.
        message.mBackToAppBar.performClick();
        assertTrue(screen.isFinishing());
        SosHost.await(() -> shareTypes.contains(SosShareType.ScreenSharing));
        Sos.removeShareTypeListener(listener);
    }

    /** The device's camera: the legacy API the SDK opens and the camera2 list it checks first. */
    private static void addCamera(int id, int facing, boolean torch) {
        // Registers the camera with the legacy API, using the given facing.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Maps the legacy facing to camera2: front becomes LENS_FACING_FRONT, and anything else
        // becomes LENS_FACING_BACK.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? CameraMetadata.LENS_FACING_FRONT : CameraMetadata.LENS_FACING_BACK);
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // camera2 ids are strings, so 0 becomes "0".
        shadowOf(manager).addCamera(String.valueOf(id), characteristics);
        // Opens the legacy camera only to store its flash modes. "torch" is listed only when
        // `torch` is true. The camera is released so that it can be opened again later.
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("flash-mode", "off");
        parameters.set("flash-mode-values", torch ? "off,torch" : "off");
        camera.setParameters(parameters);
        camera.release();
    }

    /** The display gives the camera preview its surface (Robolectric draws no hardware layers, so it never does). */
    private static void previewSurfaceReady(VideoActivity screen) {
        CameraVideoSurface surface = (CameraVideoSurface) container(screen, R.id.sos_video_camera).getVideoSurface();
        // Texture name 0, with a 480×640 size passed to the listener.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
    }

    private static void doubleTap(Activity screen) {
        // Sends two taps of 50 ms each, at `start` and `start + 150`, each with its own down time.
        // The looper then idles for 1 s so that any delayed gesture handling runs.
        long start = SystemClock.uptimeMillis();
        touch(screen, MotionEvent.ACTION_DOWN, start, start);
        touch(screen, MotionEvent.ACTION_UP, start, start + 50);
        touch(screen, MotionEvent.ACTION_DOWN, start + 150, start + 150);
        touch(screen, MotionEvent.ACTION_UP, start + 150, start + 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(Activity screen, int action, long downTime, long time) {
        // A single-pointer event at (100, 100) with no meta state.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 100, 100, 0);
        screen.dispatchTouchEvent(event);
        // The event is returned to the pool and not used again.
        event.recycle();
    }

    private static VideoContainer container(Activity screen, int id) {
        // The result is cast to `VideoContainer`, so an id for any other view type throws
        // `ClassCastException` here.
        return screen.findViewById(id);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
