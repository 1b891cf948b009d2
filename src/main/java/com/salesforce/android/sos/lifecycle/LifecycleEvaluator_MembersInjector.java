/*
 * Fills the six dependency fields of a LifecycleEvaluator from Dagger providers. The providers are
 * captured once at construction, but injectMembers calls each provider's get() every time it runs,
 * so whether two evaluators share a bus, tracker or watcher depends on how those providers are
 * scoped. LifecycleEvaluator_Factory calls injectMembers right after construction.
 */
package com.salesforce.android.sos.lifecycle;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.onboarding.Permissions;
import com.salesforce.android.sos.phone.PhoneState;
import com.salesforce.android.sos.state.BackgroundTracker;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class LifecycleEvaluator_MembersInjector implements MembersInjector<LifecycleEvaluator> {
  public final Provider<EventBus> mBusProvider;
  public final Provider<BackgroundTracker> mBackgroundTrackerProvider;
  public final Provider<PhoneState> mPhoneStateProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;
  public final Provider<Permissions> mPermissionsProvider;
  public final Provider<MetricWatcher> mMetricWatcherProvider;

  public LifecycleEvaluator_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<BackgroundTracker> mBackgroundTrackerProvider,
      Provider<PhoneState> mPhoneStateProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Permissions> mPermissionsProvider,
      Provider<MetricWatcher> mMetricWatcherProvider) {
    this.mBusProvider = mBusProvider;
    this.mBackgroundTrackerProvider = mBackgroundTrackerProvider;
    this.mPhoneStateProvider = mPhoneStateProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mPermissionsProvider = mPermissionsProvider;
    this.mMetricWatcherProvider = mMetricWatcherProvider;
  }

  @Override
  public void injectMembers(LifecycleEvaluator instance) {
    // A null target fails fast before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is assigned on each call, overwriting earlier values, and a provider that throws
    // leaves the fields after it as they were.
    instance.mBus = mBusProvider.get();
    instance.mBackgroundTracker = mBackgroundTrackerProvider.get();
    instance.mPhoneState = mPhoneStateProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mPermissions = mPermissionsProvider.get();
    instance.mMetricWatcher = mMetricWatcherProvider.get();
  }

  /**
   * Static entry point wrapping the six providers, which must be passed in the same order as the
   * constructor takes them.
   */
  public static MembersInjector<LifecycleEvaluator> create(
      Provider<EventBus> mBusProvider,
      Provider<BackgroundTracker> mBackgroundTrackerProvider,
      Provider<PhoneState> mPhoneStateProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Permissions> mPermissionsProvider,
      Provider<MetricWatcher> mMetricWatcherProvider) {
    return new LifecycleEvaluator_MembersInjector(
        mBusProvider,
        mBackgroundTrackerProvider,
        mPhoneStateProvider,
        mConfigurationProvider,
        mPermissionsProvider,
        mMetricWatcherProvider);
  }
}
