/*
 * Names the session-end message type; the class carries no payload.
 */
package com.salesforce.android.sos.liveagent.response.message;

public class SessionEndMessage {
    public static final String TYPE = "SosClient/SessionEnd";
}
