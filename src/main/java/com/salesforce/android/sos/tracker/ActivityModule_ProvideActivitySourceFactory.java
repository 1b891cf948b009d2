package com.salesforce.android.sos.tracker;

import m.b.a;

public final class ActivityModule_ProvideActivitySourceFactory implements a<ActivitySource> {
    public final ActivityModule module;
    public final r.a.a<ActivityTracker> trackerProvider;

    public ActivityModule_ProvideActivitySourceFactory(
            ActivityModule module, r.a.a<ActivityTracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public ActivitySource get() {
        ActivitySource source = module.provideActivitySource(trackerProvider.get());
        if (source == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return source;
    }

    public static a<ActivitySource> create(
            ActivityModule module, r.a.a<ActivityTracker> trackerProvider) {
        return new ActivityModule_ProvideActivitySourceFactory(module, trackerProvider);
    }
}
