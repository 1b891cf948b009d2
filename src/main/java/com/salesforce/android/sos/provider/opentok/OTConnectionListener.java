/*
 * Adapts OpenTok's Session.ConnectionListener to AVSession.ConnectionListener. Both callbacks
 * convert the OpenTok session and connection through OTProvider.wrapper before forwarding, so the
 * receiving listener sees only AVSession and AVConnection types.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Connection;
import com.opentok.android.Session;
import com.salesforce.android.sos.provider.AVSession;

/**
 * Wrapper around OTs {@link Session.ConnectionListener} to return LA wrapped connection.
 *
 * @see com.salesforce.android.sos.provider.opentok.OTSession
 * @see com.salesforce.android.sos.provider.opentok.OTStream
 */
public class OTConnectionListener implements Session.ConnectionListener {

    @NonNull
    public final AVSession.ConnectionListener mListener;
    @NonNull
    public final OTProvider mProvider;

    /**
     * A null listener or provider throws at construction, with a message naming the field.
     */
    public OTConnectionListener(@NonNull AVSession.ConnectionListener listener, @NonNull OTProvider provider) {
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
    public void onConnectionCreated(Session session, Connection connection) {
        // Session and connection are wrapped separately; whether the same wrapper instance is
        // returned on each call depends on OTProvider.
        mListener.onConnectionCreated(mProvider.wrapper(session), mProvider.wrapper(connection));
    }

    @Override
    public void onConnectionDestroyed(Session session, Connection connection) {
        mListener.onConnectionDestroyed(mProvider.wrapper(session), mProvider.wrapper(connection));
    }
}
