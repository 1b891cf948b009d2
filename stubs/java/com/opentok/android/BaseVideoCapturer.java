package com.opentok.android;

/** Stand-in for OpenTok's capturer base: the publisher pulls frames from it once capture starts. */
public abstract class BaseVideoCapturer {

    /** Frames handed to the publisher so far. */
    private int framesProvided;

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
    }

    public int getFramesProvided() {
        return framesProvided;
    }
}
