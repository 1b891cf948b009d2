/*
 * Holds an organization id and a reference id as an immutable event. Gson writes the reference id
 * under the key "referenceId".
 */
package com.salesforce.android.sos.logging.event;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

@a(groupId = "avSessionReferenceEvents")
public class AVSessionReferenceEvent extends b {

    @SerializedName("referenceId")
    public final String mReferenceId;

    public AVSessionReferenceEvent(String organizationId, String referenceId) {
        super("sos", organizationId);
        mReferenceId = referenceId;
    }

    public String getReferenceId() {
        return mReferenceId;
    }
}
