/*
 * Immutable value holder for one audio or video quality sample: packet and byte counts plus the
 * span of time they cover, in milliseconds.
 */
package com.salesforce.android.sos.monitor;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QosEvent {
    /**
     * With source retention the annotation only lets lint check int arguments against the two
     * constants below. Nothing is enforced at run time.
     */
    @IntDef({MEDIA_AUDIO, MEDIA_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {}
    public static final int MEDIA_AUDIO = 0;
    public static final int MEDIA_VIDEO = 1;

    public final @MediaType int mMedia;
    public final int mPacketsReceived;
    public final int mPacketsLost;
    public final int mBytesReceived;
    public final int mTimeSpanInMs;

    /**
     * The media value is stored without validation, so an int other than MEDIA_AUDIO or
     * MEDIA_VIDEO passes through unchanged if lint is bypassed.
     */
    public QosEvent(@MediaType int media, int packetsReceived, int packetsLost, int bytesReceived, int timeSpanInMs) {
        mMedia = media;
        mPacketsReceived = packetsReceived;
        mPacketsLost = packetsLost;
        mBytesReceived = bytesReceived;
        mTimeSpanInMs = timeSpanInMs;
    }

    public int getBytesReceived() {
        return mBytesReceived;
    }

    public int getMedia() {
        return mMedia;
    }

    public int getPacketsLost() {
        return mPacketsLost;
    }

    public int getPacketsReceived() {
        return mPacketsReceived;
    }

    public int getTimeSpanInMs() {
        return mTimeSpanInMs;
    }
}
