/*
 * Implemented by objects that can supply a SessionInfo on request.
 */
package com.salesforce.android.sos.client;

public interface SessionInfoSource {
    SessionInfo getSessionInfo();
}
