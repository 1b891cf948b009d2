package com.salesforce.android.sos.logging.event;

import e.f.e.b0.c;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

/**
 * Logs the state of an SOS session.
 *
 */
@a(groupId = "sessionEvents")
public class SessionEvent extends b {

    @c("sessionId")
    public final String mSessionId;

    @c("organizationId")
    public final String mOrganizationId;

    @c("deploymentId")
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

    @Override
    public String getOrganizationId() {
        return mOrganizationId;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
