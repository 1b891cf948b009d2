/*
 * Factory that gets an ActivityTracker from its provider and passes it through
 * ActivityModule.provideActivitySource, so the source it returns is the tracker object itself.
 */
package com.salesforce.android.sos.tracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityModule_ProvideActivitySourceFactory implements Factory<ActivitySource> {
    public final ActivityModule module;
    public final Provider<ActivityTracker> trackerProvider;

    public ActivityModule_ProvideActivitySourceFactory(
            ActivityModule module, Provider<ActivityTracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public ActivitySource get() {
        ActivitySource source = module.provideActivitySource(trackerProvider.get());
        // A null from the module is rejected here with NullPointerException rather than returned.
        // With the shown module, this happens only when the tracker provider yields null.
        if (source == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return source;
    }

    public static Factory<ActivitySource> create(
            ActivityModule module, Provider<ActivityTracker> trackerProvider) {
        return new ActivityModule_ProvideActivitySourceFactory(module, trackerProvider);
    }
}
