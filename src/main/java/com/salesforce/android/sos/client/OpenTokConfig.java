package com.salesforce.android.sos.client;

/**
 * What the AV session needs to join the agent's video session: the API key, the session id and the token the
 * live-agent server handed out for it.
 */
public class OpenTokConfig {

    public final String mApiKey;
    public final String mSessionId;
    public final String mToken;

    public OpenTokConfig(String apiKey, String sessionId, String token) {
        mApiKey = apiKey;
        mSessionId = sessionId;
        mToken = token;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getToken() {
        return mToken;
    }
}
