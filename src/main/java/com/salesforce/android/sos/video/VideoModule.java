/*
 * Holds plain factory methods for the video views and the margin value, each building its result
 * fresh from the arguments it is given.
 */
package com.salesforce.android.sos.video;

import android.content.Context;
import android.content.res.Resources;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.ui.nonblocking.views.AudioLevelView;
import com.salesforce.android.sos.video.views.CameraVideoSurface;

public class VideoModule {
    public CameraVideoSurface provideCameraVideoSurface(Context context, BaseCamera camera, Injector injector) {
        final CameraVideoSurface cameraVideoSurface = new CameraVideoSurface(context);
        // The frame size is copied from the camera once, at creation; a later camera change is not
        // seen unless setSourceFrameSize is called again.
        cameraVideoSurface.setSourceFrameSize(camera.getFrameSize());
        return cameraVideoSurface;
    }

    public AudioLevelView provideAudioLevelView(Context context) {
        return new AudioLevelView(context);
    }

    public int provideMicroViewMargin(Resources resources) {
        // getDimensionPixelSize converts the dimension to whole pixels, e.g. 8dp at density 2.0
        // gives 16.
        return resources.getDimensionPixelSize(R.dimen.sos_video_screen_margin);
    }
}
