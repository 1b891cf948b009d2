/*
 * Forwards OpenTok reconnection events to an AV reconnection listener. The SDK Session is replaced
 * with the provider's cached OTSession, so the listener sees the same session object it connected
 * with.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Session;
import com.salesforce.android.sos.provider.AVSession;

public class OTReconnectionListener implements Session.ReconnectionListener {
    @NonNull
    public final AVSession.ReconnectionListener mListener;

    @NonNull
    public final OTProvider mProvider;

    public OTReconnectionListener(@NonNull AVSession.ReconnectionListener listener, @NonNull OTProvider provider) {
        // Either argument being null throws NullPointerException at construction rather than at
        // the first callback.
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
    public void onReconnected(Session session) {
        mListener.onReconnected(mProvider.wrapper(session));
    }

    @Override
    public void onReconnecting(Session session) {
        mListener.onReconnecting(mProvider.wrapper(session));
    }
}
