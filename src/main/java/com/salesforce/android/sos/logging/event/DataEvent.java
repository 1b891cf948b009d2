package com.salesforce.android.sos.logging.event;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

/**
 * Used to track data usage throughout an SOS session.
 *
 */
@a(groupId = "dataEvents")
public class DataEvent extends b {

    /**
     * Total number of bytes sent.
     */
    @SerializedName("cumulativeTx")
    public final long mCumulativeBytesSent;

    /**
     * Total number of bytes received.
     */
    @SerializedName("cumulativeRx")
    public final long mCumulativeBytesReceived;

    /**
     * Number of bytes sent during the session.
     */
    @SerializedName("sessionTx")
    public final long mSessionBytesSent;

    /**
     * Number of bytes received during the session.
     */
    @SerializedName("sessionRx")
    public final long mSessionBytesReceived;

    /**
     * Negative values are clamped to zero.
     *
     * @param organizationId   SOS organization id.
     * @param cumulativeSent   Total number of bytes sent.
     * @param cumulativeReceived  Total number of bytes received.
     * @param sessionSent  Number of bytes sent during the session.
     * @param sessionReceived Number of bytes received during the session.
     */
    public DataEvent(String organizationId, long cumulativeSent, long cumulativeReceived, long sessionSent, long sessionReceived) {
        super("sos", organizationId);
        mCumulativeBytesSent = Math.max(0, cumulativeSent);
        mCumulativeBytesReceived = Math.max(0, cumulativeReceived);
        mSessionBytesSent = Math.max(0, sessionSent);
        mSessionBytesReceived = Math.max(0, sessionReceived);
    }

    public Long getCumulativeBytesReceived() {
        return mCumulativeBytesReceived;
    }

    public Long getCumulativeBytesSent() {
        return mCumulativeBytesSent;
    }

    public Long getSessionBytesReceived() {
        return mSessionBytesReceived;
    }

    public Long getSessionBytesSent() {
        return mSessionBytesSent;
    }

}
