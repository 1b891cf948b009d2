/*
 * Reports packet and byte counts together with a session id and timestamp.
 */
package com.salesforce.android.sos.api;

public interface QosStats {

    int getPacketsLost();

    int getPacketsReceived();

    int getBytesReceived();

    String getSessionId();

    double getTimestamp();

}
