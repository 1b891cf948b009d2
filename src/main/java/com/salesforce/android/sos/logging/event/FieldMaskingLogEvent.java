/*
 * Records whether fields are exposed as an immutable event, turning the exposed flag into the
 * string "EXPOSED" or "MASKED" under the "status" key.
 */
package com.salesforce.android.sos.logging.event;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

@a(groupId = "fieldMaskingEvents")
public class FieldMaskingLogEvent extends b {

    @SerializedName("status")
    public final String mStatus;

    public FieldMaskingLogEvent(String organizationId, boolean exposed) {
        super("sos", organizationId);

        mStatus = exposed ? "EXPOSED" : "MASKED";
    }

    public String getStatus() {
        return mStatus;
    }
}
