/*
 * Adapts OpenTok stream property callbacks to an AVSession.StreamListener. Each forwarded callback
 * wraps the OpenTok session and stream through the shared OTProvider and passes its other
 * arguments on unchanged. Video type changes are received but not forwarded.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

public class OTStreamListener implements Session.StreamPropertiesListener {

    /**
     * Receives the translated events; the constructor rejects null with a NullPointerException
     * naming the field.
     */
    @NonNull
    public final AVSession.StreamListener mListener;

    /**
     * Converts raw OpenTok Session and Stream objects into AVSession and AVStream on every
     * callback.
     */
    @NonNull
    public final OTProvider mProvider;

    public OTStreamListener(@NonNull AVSession.StreamListener mListener, @NonNull OTProvider mProvider) {
        if (mListener == null) {
            throw new NullPointerException("mListener");
        }
        if (mProvider == null) {
            throw new NullPointerException("mProvider");
        }
        this.mListener = mListener;
        this.mProvider = mProvider;
    }

    /**
     * Left empty, so the AV listener never hears about video type changes.
     */
    @Override
    public void onStreamVideoTypeChanged(Session session,
                                         Stream stream,
                                         Stream.StreamVideoType streamVideoType) {
    }

    @Override
    public void onStreamVideoDimensionsChanged(Session session,
                                               Stream stream,
                                               int streamWidth,
                                               int streamHeight) {
        // Session and stream are wrapped before forwarding so the listener sees only AV types;
        // width and height pass through as received.
        AVSession wrappedSession = mProvider.wrapper(session);
        AVStream wrappedStream = mProvider.wrapper(stream);
        mListener.onStreamVideoDimensionsChanged(wrappedSession,
                                                 wrappedStream,
                                                 streamWidth,
                                                 streamHeight);
    }

    @Override
    public void onStreamHasVideoChanged(Session session, Stream stream, boolean b) {
        AVSession wrappedSession = mProvider.wrapper(session);
        AVStream wrappedStream = mProvider.wrapper(stream);
        // The flag is forwarded as received, alongside the wrapped session and stream.
        mListener.onStreamHasVideoChanged(wrappedSession, wrappedStream, b);
    }

    @Override
    public void onStreamHasAudioChanged(Session session, Stream stream, boolean b) {
        AVSession wrappedSession = mProvider.wrapper(session);
        AVStream wrappedStream = mProvider.wrapper(stream);
        mListener.onStreamHasAudioChanged(wrappedSession, wrappedStream, b);
    }
}
