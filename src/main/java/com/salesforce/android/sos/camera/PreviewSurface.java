/*
 * Shows a preview in a TextureView and reports the life cycle of its surface to one optional
 * PreviewListener.
 */
package com.salesforce.android.sos.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreviewSurface extends TextureView implements TextureView.SurfaceTextureListener {

    @Nullable
    public PreviewListener mPreviewListener;

    public PreviewSurface(@NonNull Context context) {
        super(context);
        // The view listens to its own surface, so the listener hears about every surface created
        // after construction.
        this.setSurfaceTextureListener(this);
    }

    public void setPreviewListener(@Nullable PreviewListener previewListener) {
        mPreviewListener = previewListener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mPreviewListener != null) {
            mPreviewListener.onPreviewStarted(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mPreviewListener != null) {
            mPreviewListener.onPreviewStopped();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public interface PreviewListener {
        void onPreviewStarted(SurfaceTexture surfaceTexture);
        void onPreviewStopped();
    }
}
