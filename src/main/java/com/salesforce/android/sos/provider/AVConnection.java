package com.salesforce.android.sos.provider;

/**
 * Represents all of the AV related information that is unique to a user connected to a {@link AVSession}
 */
public interface AVConnection {

    /**
     * @return uniquely identifies this {@link AVConnection} within its {@link AVSession}
     */
    String getConnectionId();
}
