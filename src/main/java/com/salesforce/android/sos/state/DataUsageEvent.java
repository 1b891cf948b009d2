/*
 * Immutable snapshot of network traffic. The first pair holds the device byte counters as read,
 * and the session pair holds how much each counter has grown since the tracker's setup.
 */
package com.salesforce.android.sos.state;

public class DataUsageEvent {

    public final long mBytesSent;
    public final long mBytesReceived;
    public final long mSessionBytesSent;
    public final long mSessionBytesReceived;

    public DataUsageEvent(long bytesSent, long bytesReceived, long sessionBytesSent, long sessionBytesReceived) {
        mBytesSent = bytesSent;
        mBytesReceived = bytesReceived;
        mSessionBytesSent = sessionBytesSent;
        mSessionBytesReceived = sessionBytesReceived;
    }

    public long getBytesSent() {
        return mBytesSent;
    }

    public long getBytesReceived() {
        return mBytesReceived;
    }

    public long getSessionBytesSent() {
        return mSessionBytesSent;
    }

    public long getSessionBytesReceived() {
        return mSessionBytesReceived;
    }
}
