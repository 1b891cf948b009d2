/*
 * Sets the eight collaborator fields of an AVPublisherManager, each from its own provider: bus, AV
 * provider, session manager, context, configuration, capture coordinator, lifecycle and publisher
 * listener. AVPublisherManager_Factory applies it to every manager that it builds, before anything
 * calls setup on the manager.
 */
package com.salesforce.android.sos.av;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.capturer.CaptureCoordinator;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.provider.AVProvider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AVPublisherManager_MembersInjector
    implements MembersInjector<AVPublisherManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<AVProvider> mProvider;

  public final Provider<AVSessionManager> mSessionManagerProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<CaptureCoordinator> mCaptureCoordinatorProvider;

  public final Provider<Lifecycle> mLifecycleProvider;

  public final Provider<AVPublisherListener> mPublisherListenerProvider;

  /**
   * The constructor keeps the providers without calling them; they are only asked for values when
   * injectMembers runs.
   */
  public AVPublisherManager_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<AVProvider> mProvider,
      Provider<AVSessionManager> mSessionManagerProvider,
      Provider<Context> mContextProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<CaptureCoordinator> mCaptureCoordinatorProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<AVPublisherListener> mPublisherListenerProvider) {
    this.mBusProvider = mBusProvider;
    this.mProvider = mProvider;
    this.mSessionManagerProvider = mSessionManagerProvider;
    this.mContextProvider = mContextProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mCaptureCoordinatorProvider = mCaptureCoordinatorProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mPublisherListenerProvider = mPublisherListenerProvider;
  }

  @Override
  public void injectMembers(AVPublisherManager instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in field order. A provider that throws leaves
    // the later fields unset.
    instance.mBus = mBusProvider.get();
    instance.mProvider = mProvider.get();
    // The session manager supplied here is the one asked for a session when publishing; if it is
    // not the instance that handles ClientEvent.Created, publishing finds no session.
    instance.mSessionManager = mSessionManagerProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mCaptureCoordinator = mCaptureCoordinatorProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    // The manager hands this listener to every publisher it creates, so publisher events reach the
    // bus this listener was given.
    instance.mPublisherListener = mPublisherListenerProvider.get();
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static MembersInjector<AVPublisherManager> create(
      Provider<EventBus> mBusProvider,
      Provider<AVProvider> mProvider,
      Provider<AVSessionManager> mSessionManagerProvider,
      Provider<Context> mContextProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<CaptureCoordinator> mCaptureCoordinatorProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<AVPublisherListener> mPublisherListenerProvider) {
    return new AVPublisherManager_MembersInjector(
        mBusProvider,
        mProvider,
        mSessionManagerProvider,
        mContextProvider,
        mConfigurationProvider,
        mCaptureCoordinatorProvider,
        mLifecycleProvider,
        mPublisherListenerProvider);
  }
}
