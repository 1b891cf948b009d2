/*
 * Fills the nine collaborator fields of a ConnectionMonitor, each from its own provider, asking
 * each provider once per injection. It must run before setup, which uses the bus, aggregator,
 * stats listener and QoS monitor. It must also run before any event or timer reaches the handler
 * or lifecycle.
 */
package com.salesforce.android.sos.monitor;

import javax.inject.Provider;

import android.content.Context;
import android.os.Handler;

import com.salesforce.android.sos.av.AVPublisherManager;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.provider.AVProvider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class ConnectionMonitor_MembersInjector
    implements MembersInjector<ConnectionMonitor> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<AVPublisherManager> mPublisherManagerProvider;

  /**
   * Supplies the monitor's mProvider field; the constructor and create take it under the parameter
   * name mProviderProvider.
   */
  public final Provider<AVProvider> mProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<VideoStatsAggregator> mAggregatorProvider;

  public final Provider<Lifecycle> mLifecycleProvider;

  public final Provider<StatsListener> mStatsListenerProvider;

  public final Provider<QosMonitor> mQosMonitorProvider;

  public final Provider<Handler> mHandlerProvider;

  public ConnectionMonitor_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<AVPublisherManager> mPublisherManagerProvider,
      Provider<AVProvider> mProviderProvider,
      Provider<Context> mContextProvider,
      Provider<VideoStatsAggregator> mAggregatorProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<StatsListener> mStatsListenerProvider,
      Provider<QosMonitor> mQosMonitorProvider,
      Provider<Handler> mHandlerProvider) {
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

  /**
   * Takes the providers in the same order as the constructor and simply passes them through.
   */
  public static MembersInjector<ConnectionMonitor> create(
      Provider<EventBus> mBusProvider,
      Provider<AVPublisherManager> mPublisherManagerProvider,
      Provider<AVProvider> mProviderProvider,
      Provider<Context> mContextProvider,
      Provider<VideoStatsAggregator> mAggregatorProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<StatsListener> mStatsListenerProvider,
      Provider<QosMonitor> mQosMonitorProvider,
      Provider<Handler> mHandlerProvider) {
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
    // A null target throws at once instead of leaving a monitor silently uninjected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order. Whether each get returns a shared or a new
    // object depends on how its provider was bound.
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
