package com.salesforce.android.sos.av;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.capturer.CaptureCoordinator;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.provider.AVProvider;

import m.a;

import n.a.a.c;

/**
 * Fills the eight collaborator fields of AVPublisherManager from their providers; the manager has
 * no constructor arguments, so none of its handlers work until this has run.
 */
public final class AVPublisherManager_MembersInjector
    implements a<AVPublisherManager> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<AVProvider> mProvider;

  public final r.a.a<AVSessionManager> mSessionManagerProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public final r.a.a<CaptureCoordinator> mCaptureCoordinatorProvider;

  public final r.a.a<Lifecycle> mLifecycleProvider;

  public final r.a.a<AVPublisherListener> mPublisherListenerProvider;

  public AVPublisherManager_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<AVProvider> mProvider,
      r.a.a<AVSessionManager> mSessionManagerProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<CaptureCoordinator> mCaptureCoordinatorProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<AVPublisherListener> mPublisherListenerProvider) {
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
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per injection, in this order; a provider that throws leaves
    // the instance partly filled.
    instance.mBus = mBusProvider.get();
    instance.mProvider = mProvider.get();
    instance.mSessionManager = mSessionManagerProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mCaptureCoordinator = mCaptureCoordinatorProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mPublisherListener = mPublisherListenerProvider.get();
  }

  /**
   * Static entry point in place of the constructor; the providers are passed through unchanged and
   * in the same order.
   */
  public static a<AVPublisherManager> create(
      r.a.a<c> mBusProvider,
      r.a.a<AVProvider> mProvider,
      r.a.a<AVSessionManager> mSessionManagerProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<CaptureCoordinator> mCaptureCoordinatorProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<AVPublisherListener> mPublisherListenerProvider) {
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
