/*
 * Hosts a GL renderer on a TextureView: when the view's surface texture appears, a GLThread sets
 * up EGL on it, calls onSurfaceCreated and then loops, calling onSurfaceChanged after each resize
 * and onDrawFrame followed by a buffer swap. The view's methods and the surface callbacks reach
 * that thread only through its monitor, by setting flags and waking it. The renderer, client
 * version and config spec must be set before the surface appears. The thread reads the last two
 * once at start, and no thread starts without a renderer. When the surface goes away, the thread
 * is told to finish and joined, and it releases EGL on its way out.
 */
package com.salesforce.android.sos.ui.agent;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.TextureView;

/**
 * A TextureView with its own GL thread, like GLSurfaceView: the renderer draws on that thread
 * whenever a render is requested (render mode 0) or continuously (render mode 1).
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Draws on the GL thread.
     */
    public interface Renderer {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onDrawFrame();
    }

    public Renderer mRenderer;
    public int mClientVersion = 2;
    /**
     * An EGL attribute list of key-value pairs closed by EGL_NONE; besides the channel sizes it
     * also asks for ES 2 rendering.
     */
    public int[] mConfigSpec;
    /**
     * 1 draws on every loop pass; 0 draws only after requestRender, onResume or a mode change.
     */
    public int mRenderMode = 1;
    public GLThread mThread;
    /**
     * This is volatile because the GL thread reads it in its wait loop while other threads write
     * it.
     */
    public volatile boolean mPaused;

    public GLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        mClientVersion = version;
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        mConfigSpec = new int[]{EGL14.EGL_RED_SIZE, red, EGL14.EGL_GREEN_SIZE, green, EGL14.EGL_BLUE_SIZE, blue,
                EGL14.EGL_ALPHA_SIZE, alpha, EGL14.EGL_DEPTH_SIZE, depth, EGL14.EGL_STENCIL_SIZE, stencil,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
    }

    public void setRenderer(Renderer renderer) {
        mRenderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
        // Requesting here wakes the thread, so a switch to continuous mode starts drawing at once
        // rather than waiting for the next request.
        requestRender();
    }

    public synchronized void requestRender() {
        if (mThread != null) {
            mThread.request();
        }
    }

    public synchronized void onPause() {
        // This only sets the flag: a running thread stops at its next loop check, and onResume's
        // request wakes it again.
        mPaused = true;
    }

    public synchronized void onResume() {
        mPaused = false;
        requestRender();
    }

    /**
     * Stops the GL thread for good.
     */
    public synchronized void teardown() {
        if (mThread != null) {
            // finish only asks the thread to stop after its current frame and does not wait for
            // it; dropping the reference makes later requests and resizes do nothing.
            mThread.finish();
            mThread = null;
        }
    }

    @Override
    public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Without a renderer no thread starts, so nothing is drawn until the surface is created
        // again.
        if (mRenderer == null) {
            return;
        }
        mThread = new GLThread(surface, width, height);
        mThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // The field is read once into a local, because teardown may null it between the check and
        // the call.
        GLThread thread = mThread;
        if (thread != null) {
            thread.resize(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        GLThread thread = mThread;
        teardown();
        if (thread != null) {
            try {
                // Joining ensures the thread has released EGL before the method returns true and
                // the view releases the surface texture. If the wait is interrupted, the interrupt
                // flag is kept for the caller and the method returns without waiting further.
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Owns the EGL context and calls the renderer.
     */
    public class GLThread extends Thread {
        private final SurfaceTexture mSurface;
        private int mWidth;
        private int mHeight;
        /**
         * Both flags start true, so the first pass sizes the viewport and draws one frame even in
         * render mode 0.
         */
        private boolean mSizeChanged = true;
        private boolean mRequested = true;
        private boolean mDone;

        GLThread(SurfaceTexture surface, int width, int height) {
            super("GLTextureView");
            mSurface = surface;
            mWidth = width;
            mHeight = height;
        }

        synchronized void request() {
            mRequested = true;
            notifyAll();
        }

        synchronized void resize(int width, int height) {
            mWidth = width;
            mHeight = height;
            mSizeChanged = true;
            notifyAll();
        }

        synchronized void finish() {
            mDone = true;
            notifyAll();
        }

        @Override
        public void run() {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(display, version, 0, version, 1);
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // Only the first matching config is taken.
            EGL14.eglChooseConfig(display, mConfigSpec, 0, configs, 0, 1, count, 0);
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, mClientVersion, EGL14.EGL_NONE}, 0);
            EGLSurface surface = EGL14.eglCreateWindowSurface(display, configs[0], mSurface,
                    new int[]{EGL14.EGL_NONE}, 0);
            EGL14.eglMakeCurrent(display, surface, surface, context);
            mRenderer.onSurfaceCreated();
            try {
                while (true) {
                    int width;
                    int height;
                    boolean sizeChanged;
                    synchronized (this) {
                        // The thread sleeps while paused or, in mode 0, until a request comes;
                        // finish wakes it in any case. Example: in mode 0, not paused, with
                        // mRequested false, it waits; request sets the flag and wakes it for one
                        // frame, and the flag is cleared below so the next pass waits again.
                        while (!mDone && (mPaused || !(mRequested || mRenderMode == 1))) {
                            wait();
                        }
                        if (mDone) {
                            break;
                        }
                        mRequested = false;
                        // Size values are copied under the lock so the draw outside it uses a
                        // matching width and height; a resize that arrives during a draw is picked
                        // up on the next pass.
                        sizeChanged = mSizeChanged;
                        mSizeChanged = false;
                        width = mWidth;
                        height = mHeight;
                    }
                    if (sizeChanged) {
                        mRenderer.onSurfaceChanged(width, height);
                    }
                    mRenderer.onDrawFrame();
                    EGL14.eglSwapBuffers(display, surface);
                }
            } catch (InterruptedException e) {
                // Stopping: fall through to release EGL.
            }
            // EGL is released in reverse order: the context is unbound first, then the surface and
            // context are destroyed, then the display connection is closed.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
        }
    }
}
