package com.salesforce.android.sos.logging.event;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

/**
 * Provides details about the current status of the session.
 *
 */
@a(groupId = "qualityOfServiceEvents")
public class QosLogEvent extends b {

    @SerializedName("media")
    public final String mMedia;

    @SerializedName("packetsReceived")
    public final int mPacketsReceived;

    @SerializedName("packetsLost")
    public final int mPacketsLost;

    @SerializedName("bytesReceived")
    public final int mBytesReceived;

    @SerializedName("timeSpan")
    public final int mTimeSpanInMs;

    /**
     * @param organizationId  The organization id for the SOS session.
     * @param media           Can be either audio or video.
     * @param packetsReceived The number of packets received over time span.
     * @param packetsLost     The number of packets lost over time span.
     * @param bytesReceived   The number of bytes received over time span.
     * @param timeSpanInMs    The time span, in milliseconds, of the media chunk being measured.
     */
    public QosLogEvent(String organizationId, String media, int packetsReceived, int packetsLost, int bytesReceived, int timeSpanInMs) {
        super("sos", organizationId);
        this.mMedia = media;
        this.mPacketsReceived = packetsReceived;
        this.mPacketsLost = packetsLost;
        this.mBytesReceived = bytesReceived;
        this.mTimeSpanInMs = timeSpanInMs;
    }


    public Integer getBytesReceived() {
        return mBytesReceived;
    }

    public String getMedia() {
        return mMedia;
    }

    public Integer getPacketsLost() {
        return mPacketsLost;
    }

    public Integer getPacketsReceived() {
        return mPacketsReceived;
    }

    public Integer getTimeSpanInMs() {
        return mTimeSpanInMs;
    }

    /**
     * 0 is audio; any other service type is video.
     */
    public static String mediaName(int serviceType) {
        switch (serviceType) {
            case 0:
                return "audio";
        }
        return "video";
    }
}
