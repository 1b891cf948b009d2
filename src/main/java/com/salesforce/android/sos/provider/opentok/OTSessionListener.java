/*
 * Relays OpenTok session events to an AV session listener, passing the provider's cached OTSession
 * and OTStream wrappers in place of the SDK objects. A stream reported as received and later as
 * dropped therefore arrives as the same OTStream whenever the SDK passes equal Stream objects.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.OpentokError;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.salesforce.android.sos.provider.AVSession;

public class OTSessionListener implements Session.SessionListener {

    @NonNull
    public final AVSession.SessionListener mListener;

    @NonNull
    public final OTProvider mProvider;

    public OTSessionListener(@NonNull AVSession.SessionListener listener, @NonNull OTProvider provider) {
        if (listener == null) {
            throw new NullPointerException("mListener");
        }
        if (provider == null) {
            throw new NullPointerException("mProvider");
        }
        mListener = listener;
        mProvider = provider;
    }

    @Override
    public void onConnected(Session session) {
        mListener.onConnected(mProvider.wrapper(session));
    }

    @Override
    public void onDisconnected(Session session) {
        mListener.onDisconnected(mProvider.wrapper(session));
    }

    @Override
    public void onError(Session session, OpentokError error) {
        // The error is passed through as the SDK's own OpentokError, without wrapping.
        mListener.onError(mProvider.wrapper(session), error);
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        mListener.onStreamDropped(mProvider.wrapper(session), mProvider.wrapper(stream));
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        mListener.onStreamReceived(mProvider.wrapper(session), mProvider.wrapper(stream));
    }
}
