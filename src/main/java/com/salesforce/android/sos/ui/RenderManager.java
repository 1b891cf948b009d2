/*
 * Shows the agent's video. Each frame from the AV renderer is handed to GLRenderer, and then the
 * surface is asked to render. Fields are injected before setup, which links the listener, renderer
 * and surface and then registers on the bus; teardown reverses this. Bus events switch the frame
 * mask: it turns on for a VideoActivity resume, and for a camera share when the AV connection
 * starts. It turns off for other resumes and for camera back presses. Stream arrivals update the
 * surface's source frame size.
 */
package com.salesforce.android.sos.ui;

import de.greenrobot.event.EventBus;

import android.os.Handler;
import android.view.View;

import com.salesforce.android.sos.av.AVSessionEvent;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.provider.AVRenderer;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.ui.agent.GLRenderer;
import com.salesforce.android.sos.video.VideoActivity;
import com.salesforce.android.sos.video.views.AgentVideoSurface;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class RenderManager implements Component, AVRenderer.RenderController,
        GLRenderer.Callbacks {

    public static final a log = c.b(RenderManager.class);

    public EventBus mBus;
    public ShareType mShareType;
    public GLRenderer mGLRenderer;
    public AgentVideoSurface mAgentVideoSurface;
    public Handler mHandler;

    public RenderManager() {}

    @Override
    public View getView() {
        return mAgentVideoSurface;
    }

    @Override
    public void onAgentRendererDidDraw() {
        // The alpha change runs on the handler's looper thread rather than on the thread that
        // delivered the draw callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAgentVideoSurface.setAlpha(1.0f);
            }
        });
    }

    public void onEvent(LifecycleEvent.NewState event) {
        // Once the AV connection is up, mask the video if the current share type is the camera
        if (event.getState() == LifecycleState.AV_CONNECTION) {
            setRendererMask(mShareType.getCurrentShareType().isCamera());
        }
    }

    @Override
    public void onFrame(AVRenderer.Frame frame) {
        mGLRenderer.displayFrame(frame);
        mAgentVideoSurface.requestRender();
    }

    @Override
    public void onPause() {
        mAgentVideoSurface.onPause();
    }

    @Override
    public void onResume() {
        mAgentVideoSurface.onResume();
    }

    @Override
    public void onVideoPropertiesChanged(boolean shouldMirror) {
        ((b) log).b(1, "Video Properties Changed {}", new Object[]{shouldMirror});
    }

    @Override
    public void setScaleStyle(int style) {
        // Only style 2 turns video fit on. Any other value, including the 1 that setup passes,
        // turns it off.
        mGLRenderer.enableVideoFit(style == 2);
    }

    @Override
    public void setup() {
        mGLRenderer.setListener(this);
        setScaleStyle(1);
        mAgentVideoSurface.setRenderer(mGLRenderer);

        // Registering last means handlers such as the StreamReceived one only run after the
        // renderer is attached to the surface.
        mBus.register(this);
    }

    @Override
    public void teardown() {
        // Unregistering first keeps event handlers from touching the surface after its teardown.
        mBus.unregister(this);

        mAgentVideoSurface.teardown();
        mGLRenderer.setListener(null);
    }

    public void onEvent(ActivityEvent.Resume event) {
        if (event.getActivity() instanceof VideoActivity) {
            setRendererMask(true);
        } else {
            setRendererMask(false);
        }
    }

    public void onEvent(CameraEvent.BackButtonPressed event) {
        setRendererMask(false);
    }

    public void onEvent(AVSessionEvent.StreamReceived event) {
        mAgentVideoSurface.setSourceFrameSize(event.getStream().getVideoSize());
    }

    private void setRendererMask(boolean masked) {
        // Maps masked to mode 1 and unmasked to mode 0; these are the only two modes this class
        // sets.
        mGLRenderer.setFrameMaskMode(masked ? 1 : 0);
    }
}
