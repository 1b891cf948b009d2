package com.salesforce.android.sos.tracker;

import n.a.a.c;

public class ActivityModule {
    public ActivityTracker provideActivityTracker(c bus) {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.setBus(bus);
        return tracker;
    }

    public ActivitySource provideActivitySource(ActivityTracker tracker) {
        return tracker;
    }
}
