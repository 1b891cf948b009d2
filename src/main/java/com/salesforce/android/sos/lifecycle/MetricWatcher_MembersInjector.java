/*
 * Fills a MetricWatcher's mBus and mHandler fields from two providers. Each injectMembers call
 * asks both providers again, so the values it sets depend on how those providers are scoped.
 */
package com.salesforce.android.sos.lifecycle;

import android.os.Handler;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MetricWatcher_MembersInjector implements MembersInjector<MetricWatcher> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<Handler> mHandlerProvider;

  public MetricWatcher_MembersInjector(
      Provider<EventBus> mBusProvider, Provider<Handler> mHandlerProvider) {
    this.mBusProvider = mBusProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<MetricWatcher> create(
      Provider<EventBus> mBusProvider, Provider<Handler> mHandlerProvider) {
    return new MetricWatcher_MembersInjector(mBusProvider, mHandlerProvider);
  }

  @Override
  public void injectMembers(MetricWatcher instance) {
    // Rejects null before touching any field, so a failed call leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mHandler = mHandlerProvider.get();
  }
}
