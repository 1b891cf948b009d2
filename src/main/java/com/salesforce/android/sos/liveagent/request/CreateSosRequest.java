/*
 * Builds the request that opens an SOS session. The constructor copies organization, deployment,
 * device and version details, custom data and the default Meta out of its arguments, and build
 * posts them as JSON with session headers. toJson fills the two string fields that carry custom
 * data and Meta before writing the body, and build calls it itself, so callers need no extra step.
 */
package com.salesforce.android.sos.liveagent.request;

import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.client.VersionInformation;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import e.l.a.a.a.b.m.d;
import e.l.a.a.a.e.i.a;

import java.util.Map;

import okhttp3.RequestBody;

public class CreateSosRequest implements d {

    public static final String REQUEST_PATH = "SosClient/SosRequest";

    @SerializedName(value = "organizationId")
    public String mOrganizationId;

    @SerializedName(value = "deploymentId")
    public String mDeploymentId;

    /**
     * Final and fixed at false, so every body carries "cameraStatus":false and "routeLater":false.
     */
    @SerializedName(value = "cameraStatus")
    public final boolean mCameraStatus = false;

    @SerializedName(value = "routeLater")
    public final boolean mRouteLater = false;

    @SerializedName(value = "systemInfo")
    public String mSystemInfo;

    @SerializedName(value = "sosVersion")
    public String mSosVersion;

    @SerializedName(value = "sosAppVersion")
    public String mSosAppVersion;

    /**
     * Holds the custom data as a JSON string, so the body nests it as an escaped string rather
     * than an object; a map {a=1} becomes "customFieldData":"{\"a\":1}".
     */
    @SerializedName(value = "customFieldData")
    public String mSerializedCustomFieldData;
    /**
     * Transient source for the string field above; Gson skips it when writing the request itself.
     */
    public transient Map<String, Object> mCustomFieldData;

    @SerializedName(value = "defaultMeta")
    public String mSerializedMeta;
    public transient Meta mMeta;

    /**
     * Sent only as headers, never in the body.
     */
    public final transient String mSessionKey;
    public final transient String mAffinityToken;

    public CreateSosRequest(SosOptions options, VersionInformation versionInformation, Meta meta, String sessionKey, String affinityToken) {
        mOrganizationId = options.getOrgId();
        mDeploymentId = options.getDeploymentId();
        mSystemInfo = versionInformation.getDeviceInfo();
        mSosVersion = versionInformation.getSdkVersion();
        mSosAppVersion = versionInformation.getAppVersion();
        mCustomFieldData = options.getCustomData();
        mMeta = meta;

        // Session info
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
        // Manually serialize the custom data and Meta.
        mSerializedCustomFieldData = gson.toJson(mCustomFieldData);
        mSerializedMeta = gson.toJson(mMeta);
        return gson.toJson(this);
    }
}
