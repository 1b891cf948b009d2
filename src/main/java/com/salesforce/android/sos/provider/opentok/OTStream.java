/*
 * Read-only AVStream view of an OpenTok Stream. OTProvider caches one per Stream and unwraps it
 * through getOpenTokStream when building a subscriber.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Stream;
import com.salesforce.android.sos.provider.AVStream;
import com.salesforce.android.sos.util.Size;

public class OTStream implements AVStream {
    @NonNull
    public final Stream mStream;

    public OTStream(@NonNull Stream stream) {
        if (stream == null) {
            throw new NullPointerException("mStream");
        }
        mStream = stream;
    }

    @Override
    public String getName() {
        return mStream.getName();
    }

    @Override
    public String getStreamId() {
        return mStream.getStreamId();
    }

    @Override
    public Size getVideoSize() {
        // Builds a new Size from the stream's current video width and height on each call.
        return Size.create(mStream.getVideoWidth(), mStream.getVideoHeight());
    }

    public Stream getOpenTokStream() {
        return mStream;
    }

}
