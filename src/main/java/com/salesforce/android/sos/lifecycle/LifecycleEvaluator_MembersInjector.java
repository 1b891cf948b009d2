package com.salesforce.android.sos.lifecycle;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.onboarding.Permissions;
import com.salesforce.android.sos.phone.PhoneState;
import com.salesforce.android.sos.state.BackgroundTracker;

import m.a;

import n.a.a.c;

public final class LifecycleEvaluator_MembersInjector implements a<LifecycleEvaluator> {
  public final r.a.a<c> mBusProvider;
  public final r.a.a<BackgroundTracker> mBackgroundTrackerProvider;
  public final r.a.a<PhoneState> mPhoneStateProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;
  public final r.a.a<Permissions> mPermissionsProvider;
  public final r.a.a<MetricWatcher> mMetricWatcherProvider;

  public LifecycleEvaluator_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<BackgroundTracker> mBackgroundTrackerProvider,
      r.a.a<PhoneState> mPhoneStateProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Permissions> mPermissionsProvider,
      r.a.a<MetricWatcher> mMetricWatcherProvider) {
    this.mBusProvider = mBusProvider;
    this.mBackgroundTrackerProvider = mBackgroundTrackerProvider;
    this.mPhoneStateProvider = mPhoneStateProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mPermissionsProvider = mPermissionsProvider;
    this.mMetricWatcherProvider = mMetricWatcherProvider;
  }

  @Override
  public void injectMembers(LifecycleEvaluator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mBackgroundTracker = mBackgroundTrackerProvider.get();
    instance.mPhoneState = mPhoneStateProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mPermissions = mPermissionsProvider.get();
    instance.mMetricWatcher = mMetricWatcherProvider.get();
  }

  public static a<LifecycleEvaluator> create(
      r.a.a<c> mBusProvider,
      r.a.a<BackgroundTracker> mBackgroundTrackerProvider,
      r.a.a<PhoneState> mPhoneStateProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Permissions> mPermissionsProvider,
      r.a.a<MetricWatcher> mMetricWatcherProvider) {
    return new LifecycleEvaluator_MembersInjector(
        mBusProvider,
        mBackgroundTrackerProvider,
        mPhoneStateProvider,
        mConfigurationProvider,
        mPermissionsProvider,
        mMetricWatcherProvider);
  }
}
