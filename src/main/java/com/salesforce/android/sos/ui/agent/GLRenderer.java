package com.salesforce.android.sos.ui.agent;

import android.opengl.GLES20;

import com.salesforce.android.sos.provider.AVRenderer;

/**
 * A plain stand-in for the agent-video renderer (a renderer is not rebuilt here): it clears the
 * view and does not draw the frames' pixels.
 *
 * Renders the agent's video on the GL thread of a GLTextureView. Frame mask mode 1 hides the
 * video (the view stays transparent); mode 0 shows it. The listener hears once a frame has been
 * drawn, so the view can become visible.
 */
public class GLRenderer implements GLTextureView.Renderer {

    /**
     * Receives the first draw of a frame.
     */
    public interface Callbacks {
        void onAgentRendererDidDraw();
    }

    public Callbacks mListener;
    public boolean mVideoFit;
    public int mFrameMaskMode;
    public boolean mHasFrame;
    public int mWidth;
    public int mHeight;

    public GLRenderer() {}

    public void setListener(Callbacks listener) {
        mListener = listener;
    }

    public void enableVideoFit(boolean enabled) {
        mVideoFit = enabled;
    }

    public void setFrameMaskMode(int mode) {
        mFrameMaskMode = mode;
    }

    /**
     * Takes the frame to draw next; the frame is only valid during this call.
     */
    public synchronized void displayFrame(AVRenderer.Frame frame) {
        mHasFrame = frame.getBuffer() != null;
    }

    @Override
    public void onSurfaceCreated() {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame() {
        boolean drawn;
        synchronized (this) {
            drawn = mHasFrame && mFrameMaskMode == 0;
        }
        // Masked: clear to transparent; shown: an opaque backdrop for the agent's frame.
        GLES20.glClearColor(0f, 0f, 0f, drawn ? 1f : 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        Callbacks listener = mListener;
        if (drawn && listener != null) {
            listener.onAgentRendererDidDraw();
        }
    }
}
