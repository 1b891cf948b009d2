package com.ixmemex.ui.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.activity.impl.EKycLivenessVideoActivity;
import com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdentificationFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: the liveness video: the front camera's preview, a countdown, a timed recording, its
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

        EkycHost.tap(ekyc, R.id.textViewRecordLiveness);
        EKycLivenessVideoActivity liveness = EkycHost.recordVideo(ekyc);
        assertEquals(Activity.RESULT_OK, shadowOf(liveness).getResultCode());
        assertTrue(liveness.isFinishing());

        assertTrue(ekyc.presenter.getEkyc().livenessVideo.getPath().contains("/cache/Video/liveness_video_"));
        AppHost.await(() -> identification.livenessFile != null);
        assertEquals(View.VISIBLE, identification.mGroupPreviewLiveness.getVisibility());
        assertEquals(View.GONE, identification.mGroupRecordLiveness.getVisibility());
    }
}
