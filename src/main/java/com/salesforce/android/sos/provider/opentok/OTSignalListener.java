/*
 * Delivers OpenTok signals to an AV signal listener. The session and sender connection are swapped
 * for the provider's cached wrappers, while the type and data strings pass through untouched.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Connection;
import com.opentok.android.Session;
import com.salesforce.android.sos.provider.AVSession;

public class OTSignalListener implements Session.SignalListener {
    @NonNull
    public final AVSession.SignalListener mListener;

    @NonNull
    public final OTProvider mProvider;

    public OTSignalListener(@NonNull AVSession.SignalListener listener, @NonNull OTProvider provider) {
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
    public void onSignalReceived(Session session, String type, String data, Connection connection) {
        OTSession avSession = mProvider.wrapper(session);
        // A null connection from the SDK reaches the listener as null, because the provider's
        // wrapper returns null for null.
        OTConnection avConnection = mProvider.wrapper(connection);
        mListener.onSignalReceived(avSession, type, data, avConnection);
    }
}
