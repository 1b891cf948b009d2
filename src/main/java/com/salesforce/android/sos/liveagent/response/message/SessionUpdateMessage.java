package com.salesforce.android.sos.liveagent.response.message;

import com.salesforce.android.sos.liveagent.SosSessionInfo;

import e.f.e.b0.c;

public class SessionUpdateMessage {
    public static final String TYPE = "SosClient/SessionUpdate";

    @c(value = "sessionData")
    public SosSessionInfo mSessionData;

    public SosSessionInfo getSessionData() {
        return mSessionData;
    }
}
