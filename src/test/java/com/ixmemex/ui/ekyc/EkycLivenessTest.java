package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EKycLivenessVideoActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EKycLivenessCaptureFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdentificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The liveness video: the front camera's preview, a countdown, a timed recording, its
 * replay, then Use; the video comes back to the IDs step. The camera is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
public class EkycLivenessTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theRecordedVideoIsUsedInTheApplication() throws Exception {
        EkycIdentificationFragment identification = EkycHost.toIdentification(backend);
        EkycActivity ekyc = (EkycActivity) identification.requireActivity();
        EkycHost.allowCamera();

        assertTrue(ekyc.findViewById(R.id.textViewRecordLiveness).isShown());
        assertFalse(ekyc.findViewById(R.id.imageViewRetakeLiveness).isShown());
        EkycHost.tap(ekyc, R.id.textViewRecordLiveness);
        EKycLivenessVideoActivity liveness = EkycHost.recordVideo(ekyc);
        assertEquals(Activity.RESULT_OK, shadowOf(liveness).getResultCode());
        assertTrue(liveness.isFinishing());

        assertTrue(ekyc.presenter.getEkyc().livenessVideo.getPath().contains("/cache/Video/liveness_video_"));
        AppHost.await(() -> identification.livenessFile != null);
        assertEquals(View.VISIBLE, identification.mGroupPreviewLiveness.getVisibility());
        assertEquals(View.GONE, identification.mGroupRecordLiveness.getVisibility());
        assertFalse(ekyc.findViewById(R.id.textViewRecordLiveness).isShown());
        assertTrue(ekyc.findViewById(R.id.imageViewRetakeLiveness).isShown());

        // Retake opens the recorder afresh: its start button, without Use and Retake nor the way to
        // allow the camera (it is allowed); once recorded, Use and Retake.
        EkycHost.tap(ekyc, R.id.imageViewRetakeLiveness);
        Activity again = AppHost.start(shadowOf(ekyc).getNextStartedActivityForResult().intent);
        assertTrue(again.findViewById(R.id.image_view_start_record).isShown());
        assertFalse(again.findViewById(R.id.button_use_video).isShown());
        assertFalse(again.findViewById(R.id.button_retake_video).isShown());
        assertFalse(again.findViewById(R.id.button_enable_camera).isShown());
        EKycLivenessCaptureFragment recorder = AppHost.shown((EKycLivenessVideoActivity) again, EKycLivenessCaptureFragment.class);
        recorder.surfaceCreated(recorder.mSurfaceViewVideoPreview.getHolder());
        again.findViewById(R.id.image_view_start_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(again.findViewById(R.id.button_use_video).isShown());
        assertTrue(again.findViewById(R.id.button_retake_video).isShown());
        // The camera turned off after the recording: "Allow the camera" without Use and Retake; allowed, they are back.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        recorder.onStart();
        assertFalse(again.findViewById(R.id.button_use_video).isShown());
        assertTrue(again.findViewById(R.id.button_enable_camera).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        recorder.onStart();
        assertTrue(again.findViewById(R.id.button_use_video).isShown());

        // With the camera turned off, the recorder shows "Allow the camera" and Back, no record
        // button; never asked, "Allow the camera" asks the system, and once allowed the record
        // button shows. Turned down where the system asks no more, it offers the app settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        EkycHost.tap(ekyc, R.id.imageViewRetakeLiveness);
        Activity denied = AppHost.start(shadowOf(ekyc).getNextStartedActivityForResult().intent);
        assertTrue(denied.findViewById(R.id.button_enable_camera).isShown());
        assertFalse(denied.findViewById(R.id.image_view_start_record).isShown());
        denied.findViewById(R.id.button_enable_camera).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_permission_positive));
        AppHost.answerPermissions(denied, true);
        assertTrue(denied.findViewById(R.id.image_view_start_record).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppHost.shown((EKycLivenessVideoActivity) denied, EKycLivenessCaptureFragment.class).onStart();
        denied.findViewById(R.id.button_enable_camera).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.button_permission_positive).isShown());
    }
}
