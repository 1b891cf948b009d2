/*
 * Factory that gets an EventBus from its provider and hands it to
 * ActivityModule.provideActivityTracker, which sets that bus on the shared singleton and returns
 * it.
 */
package com.salesforce.android.sos.tracker;

import javax.inject.Provider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class ActivityModule_ProvideActivityTrackerFactory implements Factory<ActivityTracker> {
    public final ActivityModule module;
    public final Provider<EventBus> busProvider;

    public ActivityModule_ProvideActivityTrackerFactory(
            ActivityModule module, Provider<EventBus> busProvider) {
        this.module = module;
        this.busProvider = busProvider;
    }

    @Override
    public ActivityTracker get() {
        // Each get call fetches a bus and sets it on the same singleton again, so the bus from the
        // latest call is the one every holder of the tracker posts to.
        ActivityTracker tracker = module.provideActivityTracker(busProvider.get());
        // The shown module returns the static INSTANCE, so this check fails only for a module that
        // returns null.
        if (tracker == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return tracker;
    }

    public static Factory<ActivityTracker> create(ActivityModule module, Provider<EventBus> busProvider) {
        return new ActivityModule_ProvideActivityTrackerFactory(module, busProvider);
    }
}
