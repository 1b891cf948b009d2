package com.salesforce.android.sos.logging.event;

import e.f.e.b0.c;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

@a(groupId = "fieldMaskingEvents")
public class FieldMaskingLogEvent extends b {

    @c("status")
    public final String mStatus;

    public FieldMaskingLogEvent(String organizationId, boolean exposed) {
        super("sos", organizationId);

        mStatus = exposed ? "EXPOSED" : "MASKED";
    }

    public String getStatus() {
        return mStatus;
    }
}
