/*
 * Describes a camera on/off status call for an SOS session. build assembles a POST to the pod's
 * chat REST path, with the session key and affinity token as headers and a JSON body holding only
 * the enabled flag.
 */
package com.salesforce.android.sos.liveagent.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import e.l.a.a.a.b.m.d;
import e.l.a.a.a.e.i.a;

import okhttp3.RequestBody;

public class CameraStatusRequest implements d {

    public static final String REQUEST_PATH = "SosClient/CameraStatus";

    /**
     * The only field Gson writes, so the body is {"enabled":true} or {"enabled":false}.
     */
    @SerializedName(value = "enabled")
    public boolean mIsEnabled;

    /**
     * Transient, so Gson leaves these out of the body; they travel as headers instead.
     */
    public final transient String mSessionKey;
    public final transient String mAffinityToken;

    public CameraStatusRequest(boolean isEnabled, String sessionKey, String affinityToken) {
        mIsEnabled = isEnabled;
        mSessionKey = sessionKey;
        mAffinityToken = affinityToken;
    }

    @Override
    public e.l.a.a.a.a.d build(String pod, Gson gson, int sequence) {
        e.l.a.a.a.a.j.d.a requestBuilder = new e.l.a.a.a.a.j.d.a();

        requestBuilder.a.url(getUrl(pod));
        requestBuilder.a.addHeader("Accept", "application/json; charset=utf-8");
        requestBuilder.a.addHeader("x-liveagent-api-version", "43");
        requestBuilder.a.addHeader("x-liveagent-session-key", mSessionKey);
        requestBuilder.a.addHeader("x-liveagent-affinity", mAffinityToken);

        String json = toJson(gson);
        RequestBody body = RequestBody.create(a_5, json);
        requestBuilder.a.post(body);

        return new e.l.a.a.a.a.j.d(requestBuilder);
    }

    public String getSessionKey() {
        return mSessionKey;
    }

    public String getAffinityToken() {
        return mAffinityToken;
    }

    @Override
    public String getUrl(String pod) {
        a.b(pod, "LiveAgent Pod must not be null");
        return String.format("https://%s/chat/rest/%s", pod, REQUEST_PATH);
    }

    @Override
    public String toJson(Gson gson) {
        return gson.toJson(this);
    }
}
