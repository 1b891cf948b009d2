/*
 * Carries the SOS session data read from JSON, with each field bound to the key named in its
 * SerializedName annotation, and exposes it through the SessionInfo getters. getState collapses
 * the three server session states into two ClientState values. mMeta is transient, so Gson ignores
 * it and it is filled only through setMeta.
 */
package com.salesforce.android.sos.liveagent;

import com.google.gson.annotations.SerializedName;
import com.salesforce.android.sos.client.ClientState;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.client.SessionInfo;

/**
 * Response to a successful SOS Session creation request to LiveAgent.
 */
@SuppressWarnings({"PMD.CommentRequired", "PMD.AvoidUsingVolatile"})
public class SosSessionInfo extends SessionInfo {
    // Both getSessionId and getInternalId return this same value.
    @SerializedName("sfdcSosSessionId")
    public String mSessionId;
    @SerializedName("isAnswered")
    public boolean mIsAnswered;
    @SerializedName("sessionState")
    public SessionState mSessionState;
    @SerializedName("opentokSessionToken")
    public String mOpenTokSessionToken;
    @SerializedName("opentokSessionId")
    public String mOpenTokSessionId;
    @SerializedName("opentokSessionKey")
    public String mOpenTokSessionKey;
    @SerializedName("sosVersion")
    public String mSosVersion;
    @SerializedName("sosAppVersion")
    public String mSosAppVersion;
    @SerializedName("isSessionRecordingEnabled")
    public boolean mSessionRecordingEnabled;
    @SerializedName("isBackwardFacingCameraEnabled")
    public boolean mIsBackwardFacingCameraEnabled;
    @SerializedName("isCameraEnabled")
    public boolean mIsCameraEnabled;
    @SerializedName("metaVersion")
    public int mMetaVersion;

    // transient keeps Gson from reading or writing this field, so after deserialization it stays
    // null until setMeta is called.
    public transient Meta mMeta;

    @Override
    public String getSessionId() {
        return mSessionId;
    }

    @Override
    public String getInternalId() {
        return mSessionId;
    }

    @Override
    public ClientState getState() {
        final ClientState state;
        // CREATED and ROUTED map to Created, while ANSWERED and any other constant map to
        // Established; for example a JSON sessionState of "ROUTED" yields Created.
        switch (mSessionState) {
            case CREATED:
            case ROUTED:
                state = ClientState.Created;
                break;
            case ANSWERED:
            default:
                state = ClientState.Established;
                break;
        }
        return state;
    }

    @Override
    public boolean isSessionRecordingEnabled() {
        return mSessionRecordingEnabled;
    }

    public String getOpenTokSessionToken() {
        return mOpenTokSessionToken;
    }

    public String getOpenTokSessionId() {
        return mOpenTokSessionId;
    }

    public String getOpenTokSessionKey() {
        return mOpenTokSessionKey;
    }

    public int getMetaVersion() {
        return mMetaVersion;
    }

    public void setMeta(Meta meta) {
        mMeta = meta;
    }

    @Override
    public Meta getMeta() {
        return mMeta;
    }

    @Override
    public String toString() {
        return "SosSessionInfo("
                + "mSessionId=" + this.getSessionId()
                + ", mIsAnswered=" + this.mIsAnswered
                + ", mSessionState=" + this.mSessionState
                + ", mOpenTokSessionToken=" + this.getOpenTokSessionToken()
                + ", mOpenTokSessionId=" + this.getOpenTokSessionId()
                + ", mOpenTokSessionKey=" + this.getOpenTokSessionKey()
                + ", mSosVersion=" + this.mSosVersion
                + ", mSosAppVersion=" + this.mSosAppVersion
                + ", mSessionRecordingEnabled=" + this.isSessionRecordingEnabled()
                + ", mIsBackwardFacingCameraEnabled=" + this.mIsBackwardFacingCameraEnabled
                + ", mIsCameraEnabled=" + this.mIsCameraEnabled
                + ", mMetaVersion=" + this.getMetaVersion()
                + ", mMeta=" + this.getMeta()
                + ")";
    }

    /**
     * Session states defined in the LiveAgent SOS API.
     */
    public enum SessionState {
        /**
         * The SerializedName values are the exact JSON strings bound to each constant, so renaming
         * a constant leaves its JSON form unchanged.
         */
        @SerializedName(value = "CREATED")CREATED,
        @SerializedName(value = "ROUTED")ROUTED,
        @SerializedName(value = "ANSWERED")ANSWERED
    }

}
