/*
 * Carries a connection strength snapshot on the bus with a flag. ConnectionMonitor posts it with
 * true when strength changes, and with false for each five-second repeat while strength is poor.
 */
package com.salesforce.android.sos.monitor;

public class ConnectionStrengthEvent {

    public final ConnectionStrength.Snapshot mSnapshot;
    public final boolean mIsStrengthChanged;

    public ConnectionStrengthEvent(ConnectionStrength.Snapshot snapshot, boolean isStrengthChanged) {
        mSnapshot = snapshot;
        mIsStrengthChanged = isStrengthChanged;
    }

    public ConnectionStrength.Snapshot getSnapshot() {
        return mSnapshot;
    }

    public boolean isStrengthChanged() {
        return mIsStrengthChanged;
    }

}
