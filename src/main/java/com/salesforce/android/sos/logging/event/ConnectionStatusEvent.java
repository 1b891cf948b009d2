/*
 * Builds an immutable connection-quality record from a ConnectionStrength snapshot. It copies the
 * snapshot's packet-loss ratio and bandwidth and turns its numeric strength into a status word,
 * which Gson writes under "status".
 */
package com.salesforce.android.sos.logging.event;

import com.salesforce.android.sos.monitor.ConnectionStrength;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

@a(groupId = "connectionStatusEvents")
public class ConnectionStatusEvent extends b {

    @SerializedName("packetLossRatio")
    public final float mPacketLoss;

    @SerializedName("bandwidth")
    public final float mBandwidth;

    @SerializedName("status")
    public final String mStatus;

    public ConnectionStatusEvent(String organizationId, ConnectionStrength.Snapshot snapshot) {
        super("sos", organizationId);

        String status;
        // Strength 2 maps to "poor", 1 maps to "good", and any other value maps to "unknown". For
        // example, a snapshot with strength 1 gives the status "good".
        if (snapshot.getStrength() == 2) {
            status = "poor";
        } else if (snapshot.getStrength() == 1) {
            status = "good";
        } else {
            status = "unknown";
        }

        mPacketLoss = snapshot.getPacketLossRatio();
        mBandwidth = snapshot.getBandwidth();
        mStatus = status;
    }

    /**
     * The getters autobox the primitive floats, so they never return null.
     */
    public Float getBandwidth() {
        return mBandwidth;
    }

    public Float getPacketLoss() {
        return mPacketLoss;
    }

    public String getStatus() {
        return mStatus;
    }
}
