/*
 * Records a session id plus a full organization id and a deployment id as an immutable event. The
 * organization id given to the superclass is separate from the one stored and serialized here.
 */
package com.salesforce.android.sos.logging.event;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

/**
 * Logs the state of an SOS session.
 *
 */
@a(groupId = "sessionEvents")
public class SessionEvent extends b {

    @SerializedName("sessionId")
    public final String mSessionId;

    @SerializedName("organizationId")
    public final String mOrganizationId;

    @SerializedName("deploymentId")
    public final String mDeploymentId;

    public SessionEvent(String organizationId, String sessionId, String wholeOrgId, String wholeSfid) {
        super("sos", organizationId);
        mSessionId = sessionId;
        mOrganizationId = wholeOrgId;
        mDeploymentId = wholeSfid;
    }

    public String getDeploymentId() {
        return mDeploymentId;
    }

    /**
     * Returns the wholeOrgId constructor argument rather than the organizationId handed to super,
     * so callers see the same value Gson serializes.
     */
    @Override
    public String getOrganizationId() {
        return mOrganizationId;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
