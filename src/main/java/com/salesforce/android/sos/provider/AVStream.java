package com.salesforce.android.sos.provider;

import com.salesforce.android.sos.util.Size;

/**
 * Represents an AV stream with audio and video tracks
 */
public interface AVStream {
    /**
     * @return uniquely identifies this stream within a {@link AVSession}
     */
    String getStreamId();

    /**
     * @return friendly name of the stream
     */
    String getName();

    /**
     * @return the size of the stream's video or null if there is no video
     */
    Size getVideoSize();
}
