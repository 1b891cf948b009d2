/*
 * Binds a session-update message. Its "sessionData" member is read into a SosSessionInfo, which
 * getSessionData returns as is.
 */
package com.salesforce.android.sos.liveagent.response.message;

import com.salesforce.android.sos.liveagent.SosSessionInfo;

import com.google.gson.annotations.SerializedName;

public class SessionUpdateMessage {
    public static final String TYPE = "SosClient/SessionUpdate";

    @SerializedName(value = "sessionData")
    public SosSessionInfo mSessionData;

    public SosSessionInfo getSessionData() {
        return mSessionData;
    }
}
