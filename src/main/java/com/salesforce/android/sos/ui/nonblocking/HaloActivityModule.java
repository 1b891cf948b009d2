/*
 * Supplies the ActivitySource that ActivityTracker.getInstance() returns, for the halo component's
 * AgentController.
 */
package com.salesforce.android.sos.ui.nonblocking;

import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.tracker.ActivityTracker;

public class HaloActivityModule {
    public ActivitySource provideHaloActivitySource() {
        return ActivityTracker.getInstance();
    }
}
