/*
 * Immutable event values that carry an AV session and stream, with one subclass each for a change
 * in video dimensions, video presence and audio presence. Each subclass passes the pair up to the
 * base constructor and adds its own final fields. A receiver can therefore read the session and
 * stream off any subtype and the changed value off the specific one.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

public abstract class AVStreamEvent {

    public final AVSession mSession;
    public final AVStream mStream;

    public AVStreamEvent(AVSession session, AVStream stream) {
        mSession = session;
        mStream = stream;
    }

    public AVSession getSession() {
        return mSession;
    }

    public AVStream getStream() {
        return mStream;
    }

    /**
     * Width and height are stored as given with no range check, so zero or negative values pass
     * through unchanged.
     */
    public static class VideoSize extends AVStreamEvent {

        public final int mWidth;
        public final int mHeight;

        public VideoSize(AVSession session, AVStream stream, int width, int height) {
            super(session, stream);
            mWidth = width;
            mHeight = height;
        }

        public int getHeight() {
            return mHeight;
        }

        public int getWidth() {
            return mWidth;
        }

    }

    public static class VideoState extends AVStreamEvent {

        public final boolean mVideoPresent;

        public VideoState(AVSession session, AVStream stream, boolean videoPresent) {
            super(session, stream);
            mVideoPresent = videoPresent;
        }

        public boolean isVideoPresent() {
            return mVideoPresent;
        }
    }

    public static class AudioState extends AVStreamEvent {

        public final boolean mAudioPresent;

        public AudioState(AVSession session, AVStream stream, boolean audioPresent) {
            super(session, stream);
            mAudioPresent = audioPresent;
        }

        public boolean isAudioPresent() {
            return mAudioPresent;
        }

    }

}
