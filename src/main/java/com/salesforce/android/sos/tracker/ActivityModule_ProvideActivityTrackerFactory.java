package com.salesforce.android.sos.tracker;

import m.b.a;

import n.a.a.c;

public final class ActivityModule_ProvideActivityTrackerFactory implements a<ActivityTracker> {
    public final ActivityModule module;
    public final r.a.a<c> busProvider;

    public ActivityModule_ProvideActivityTrackerFactory(
            ActivityModule module, r.a.a<c> busProvider) {
        this.module = module;
        this.busProvider = busProvider;
    }

    @Override
    public ActivityTracker get() {
        ActivityTracker tracker = module.provideActivityTracker(busProvider.get());
        if (tracker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return tracker;
    }

    public static a<ActivityTracker> create(ActivityModule module, r.a.a<c> busProvider) {
        return new ActivityModule_ProvideActivityTrackerFactory(module, busProvider);
    }
}
