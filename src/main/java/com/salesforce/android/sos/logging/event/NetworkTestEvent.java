package com.salesforce.android.sos.logging.event;

import com.salesforce.android.sos.networkcheck.NetworkCheck;

import e.f.e.b0.c;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

/**
 * Logs metrics recorded during a network test.
 *
 */
@a(groupId = "networkTestEvents")
public class NetworkTestEvent extends b {

    @c("testType")
    public final String mTestType;

    @c("packetLossRatio")
    public final double mPacketLossRatio;

    @c("bandwidth")
    public final double mBandwidth;

    @c("result")
    public final boolean mResult;

    public NetworkTestEvent(String organizationId, NetworkCheck.Statistics statistics) {
        super("sos", organizationId);
        mTestType = "OPENTOK";

        mPacketLossRatio = statistics.getPacketLoss();
        mBandwidth = statistics.getBandwidth();
        mResult = statistics.passed();
    }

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
