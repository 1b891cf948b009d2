/*
 * Declares the renderer callbacks a subscriber drives, plus a Frame that carries a byte buffer
 * with its width and height.
 */
package com.opentok.android;

import java.nio.ByteBuffer;

/** Stand-in for OpenTok's renderer base: the subscriber hands it the frames it receives. */
public abstract class BaseVideoRenderer {

    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";

    public abstract void onFrame(Frame frame);

    public abstract void setStyle(String key, String value);

    public abstract void onVideoPropertiesChanged(boolean mirror);

    public abstract android.view.View getView();

    public abstract void onPause();

    public abstract void onResume();

    /** One decoded frame. */
    public static class Frame {
        private final ByteBuffer buffer;
        private final int width;
        private final int height;

        public Frame(ByteBuffer buffer, int width, int height) {
            this.buffer = buffer;
            this.width = width;
            this.height = height;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isMirroredX() {
            return false;
        }

        public void recycle() {
        }
    }
}
