package com.opentok.android;

/** Stand-in for OpenTok's capturer base: the publisher pulls frames from it once capture starts. */
public abstract class BaseVideoCapturer {

    /** Frames handed to the publisher so far. */
    private int framesProvided;
    /** The last frame handed over (ARGB pixels, row by row) and its size: what the other side sees now. */
    private int[] lastFrame;
    private int lastWidth;
    private int lastHeight;

    public static class CaptureSettings {
        public int width;
        public int height;
        public int fps;
        public int expectedDelay;
        public int format;
    }

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract CaptureSettings getCaptureSettings();

    public abstract void onPause();

    public abstract void onResume();

    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirror) {
        framesProvided++;
    }

    public void provideIntArrayFrame(int[] data, int format, int width, int height, int rotation, boolean mirror) {
        framesProvided++;
        lastFrame = data.clone();
        lastWidth = width;
        lastHeight = height;
    }

    /** The colour of a pixel of the last frame, or 0 before any frame. */
    public int pixel(int x, int y) {
        return lastFrame == null ? 0 : lastFrame[y * lastWidth + x];
    }

    public int getLastWidth() {
        return lastWidth;
    }

    public int getLastHeight() {
        return lastHeight;
    }

    public int getFramesProvided() {
        return framesProvided;
    }
}
