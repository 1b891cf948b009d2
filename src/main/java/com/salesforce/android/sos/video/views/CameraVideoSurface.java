/*
 * TextureView that listens to its own surface texture and forwards its availability and
 * destruction to one optional Listener, while also recording the camera frame size it is meant to
 * show. Size changes and frame updates are ignored.
 */
package com.salesforce.android.sos.video.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.util.Size;
import com.salesforce.android.sos.video.VideoSurface;

public class CameraVideoSurface extends TextureView implements TextureView.SurfaceTextureListener, VideoSurface {

    @Nullable public Listener mListener;
    @Nullable public Size mSourceFrameSize;

    public CameraVideoSurface(Context context) {
        super(context);
        // Registering itself is what makes the four callbacks below fire.
        setSurfaceTextureListener(this);
    }

    @Nullable
    @Override
    public Size getSourceFrameSize() {
        return mSourceFrameSize;
    }

    public void setSourceFrameSize(@Nullable Size sourceFrameSize) {
        mSourceFrameSize = sourceFrameSize;
    }

    @Override public View asView() {
        return this;
    }

    @Override public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The field is read once into a local so the check and the call see the same listener;
        // with none set the event is dropped.
        Listener listener = mListener;
        if (listener != null) {
            listener.onCameraSurfaceReady(surface);
        }
    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // do nothing.
    }

    @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Listener listener = mListener;
        if (listener != null) {
            listener.onCameraSurfaceStopped();
        }
        // Returning true lets the TextureView release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // do nothing.
    }

    /**
     * Passing null stops further callbacks.
     */
    public void setListener(@Nullable Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onCameraSurfaceReady(SurfaceTexture surface);
        void onCameraSurfaceStopped();
    }
}
