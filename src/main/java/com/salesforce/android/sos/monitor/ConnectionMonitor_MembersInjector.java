package com.salesforce.android.sos.monitor;

import android.content.Context;
import android.os.Handler;

import com.salesforce.android.sos.av.AVPublisherManager;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.provider.AVProvider;

import m.a;

import n.a.a.c;

/**
 * Fills every injected field of ConnectionMonitor. setup() and the event handlers depend on these
 * being set first.
 */
public final class ConnectionMonitor_MembersInjector
    implements a<ConnectionMonitor> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<AVPublisherManager> mPublisherManagerProvider;

  /**
   * Supplies the AVProvider. Unlike the other fields, its name has no Provider suffix.
   */
  public final r.a.a<AVProvider> mProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<VideoStatsAggregator> mAggregatorProvider;

  public final r.a.a<Lifecycle> mLifecycleProvider;

  public final r.a.a<StatsListener> mStatsListenerProvider;

  public final r.a.a<QosMonitor> mQosMonitorProvider;

  public final r.a.a<Handler> mHandlerProvider;

  public ConnectionMonitor_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<AVPublisherManager> mPublisherManagerProvider,
      r.a.a<AVProvider> mProviderProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<VideoStatsAggregator> mAggregatorProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<StatsListener> mStatsListenerProvider,
      r.a.a<QosMonitor> mQosMonitorProvider,
      r.a.a<Handler> mHandlerProvider) {
    this.mBusProvider = mBusProvider;
    this.mPublisherManagerProvider = mPublisherManagerProvider;
    this.mProvider = mProviderProvider;
    this.mContextProvider = mContextProvider;
    this.mAggregatorProvider = mAggregatorProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mStatsListenerProvider = mStatsListenerProvider;
    this.mQosMonitorProvider = mQosMonitorProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static a<ConnectionMonitor> create(
      r.a.a<c> mBusProvider,
      r.a.a<AVPublisherManager> mPublisherManagerProvider,
      r.a.a<AVProvider> mProviderProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<VideoStatsAggregator> mAggregatorProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<StatsListener> mStatsListenerProvider,
      r.a.a<QosMonitor> mQosMonitorProvider,
      r.a.a<Handler> mHandlerProvider) {
    return new ConnectionMonitor_MembersInjector(
        mBusProvider,
        mPublisherManagerProvider,
        mProviderProvider,
        mContextProvider,
        mAggregatorProvider,
        mLifecycleProvider,
        mStatsListenerProvider,
        mQosMonitorProvider,
        mHandlerProvider);
  }

  @Override
  public void injectMembers(ConnectionMonitor instance) {
    // A null instance throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in this order.
    instance.mBus = mBusProvider.get();
    instance.mPublisherManager = mPublisherManagerProvider.get();
    instance.mProvider = mProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mAggregator = mAggregatorProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mStatsListener = mStatsListenerProvider.get();
    instance.mQosMonitor = mQosMonitorProvider.get();
    instance.mHandler = mHandlerProvider.get();
  }
}
