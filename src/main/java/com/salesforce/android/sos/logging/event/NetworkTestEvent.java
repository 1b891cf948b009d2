/*
 * Captures the outcome of a network check as an immutable event. The constructor copies packet
 * loss, bandwidth and the pass flag from NetworkCheck.Statistics and fixes the test type, and Gson
 * writes each field under its serialized key.
 */
package com.salesforce.android.sos.logging.event;

import com.salesforce.android.sos.networkcheck.NetworkCheck;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

/**
 * Logs metrics recorded during a network test.
 *
 */
@a(groupId = "networkTestEvents")
public class NetworkTestEvent extends b {

    @SerializedName("testType")
    public final String mTestType;

    @SerializedName("packetLossRatio")
    public final double mPacketLossRatio;

    @SerializedName("bandwidth")
    public final double mBandwidth;

    @SerializedName("result")
    public final boolean mResult;

    public NetworkTestEvent(String organizationId, NetworkCheck.Statistics statistics) {
        super("sos", organizationId);
        // Every instance gets the same test type, whatever statistics are passed in.
        mTestType = "OPENTOK";

        mPacketLossRatio = statistics.getPacketLoss();
        mBandwidth = statistics.getBandwidth();
        mResult = statistics.passed();
    }

    /**
     * The getters autobox primitives, so they never return null.
     */
    public Double getBandwidth() {
        return mBandwidth;
    }

    public Double getPacketLossRatio() {
        return mPacketLossRatio;
    }

    public Boolean getResult() {
        return mResult;
    }

    public String getTestType() {
        return mTestType;
    }
}
