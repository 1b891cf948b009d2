/*
 * Wraps an OpenTok Connection as an AVConnection, answering getConnectionId from the wrapped
 * object and exposing the original through getConnection for code that needs the OpenTok type.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Connection;
import com.salesforce.android.sos.provider.AVConnection;

/**
 * Wrapper around OTs {@link Connection}.
 *
 * @see com.salesforce.android.sos.provider.opentok.OTStream
 */
public class OTConnection implements AVConnection {

    @NonNull
    public final Connection mConnection;

    public OTConnection(@NonNull Connection connection) {
        mConnection = connection;
    }

    @NonNull
    public Connection getConnection() {
        return mConnection;
    }

    @Override
    public String getConnectionId() {
        return mConnection.getConnectionId();
    }
}
