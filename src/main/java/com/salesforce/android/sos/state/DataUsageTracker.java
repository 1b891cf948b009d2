/*
 * Reports network traffic for the session. setup records the device's sent and received byte
 * counters as a baseline. At the INITIALIZING and ENDED lifecycle states, the tracker reads the
 * counters again and posts both the raw totals and their growth since setup.
 */
package com.salesforce.android.sos.state;

import android.net.TrafficStats;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class DataUsageTracker implements Component {
    @Inject public EventBus mBus;

    // Initial values so we can calculate session usage
    public long mTxBytesInitial;
    public long mRxBytesInitial;

    @Override
    public void setup() {
        mBus.register(this);

        mTxBytesInitial = getDeviceSentBytes();
        mRxBytesInitial = getDeviceReceivedBytes();
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    public long getDeviceSentBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    public long getDeviceReceivedBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    public void onEvent(LifecycleEvent.NewState event) {
        if (event.getState() == LifecycleState.INITIALIZING || event.getState() == LifecycleState.ENDED) {
            long currentTx = getDeviceSentBytes();
            long currentRx = getDeviceReceivedBytes();

            // Session figures are current minus baseline. For example, 5,000 bytes sent now
            // against 1,200 at setup gives 3,800. setup must run first, or the baseline stays 0.
            mBus.post(new DataUsageEvent(currentTx, currentRx, currentTx - mTxBytesInitial, currentRx - mRxBytesInitial));
        }
    }
}
