/*
 * Module whose tracker provider sets the event bus on the shared ActivityTracker singleton. It
 * then exposes that same instance as the ActivitySource.
 */
package com.salesforce.android.sos.tracker;

import de.greenrobot.event.EventBus;

public class ActivityModule {
    public ActivityTracker provideActivityTracker(EventBus bus) {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.setBus(bus);
        return tracker;
    }

    public ActivitySource provideActivitySource(ActivityTracker tracker) {
        return tracker;
    }
}
