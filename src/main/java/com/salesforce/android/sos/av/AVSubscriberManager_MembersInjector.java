package com.salesforce.android.sos.av;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.lifecycle.Lifecycle;

import m.a;

import n.a.a.c;

/**
 * Fills every field the manager's handlers and setup read. Its constructor sets none of them, so a
 * manager must go through injectMembers before setup.
 */
public final class AVSubscriberManager_MembersInjector implements a<AVSubscriberManager> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<Lifecycle> mLifecycleProvider;

  public final r.a.a<AVAudioLevelListener> mAudioLevelListenerProvider;

  public final r.a.a<AVSubscriberListener> mSubscriberListenerProvider;

  public final r.a.a<AVVideoListener> mVideoListenerProvider;

  public AVSubscriberManager_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<AVAudioLevelListener> mAudioLevelListenerProvider,
      r.a.a<AVSubscriberListener> mSubscriberListenerProvider,
      r.a.a<AVVideoListener> mVideoListenerProvider) {
    this.mBusProvider = mBusProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mContextProvider = mContextProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mAudioLevelListenerProvider = mAudioLevelListenerProvider;
    this.mSubscriberListenerProvider = mSubscriberListenerProvider;
    this.mVideoListenerProvider = mVideoListenerProvider;
  }

  @Override
  public void injectMembers(AVSubscriberManager instance) {
    // A null instance fails here with a descriptive message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All seven providers are queried on each call. The manager attaches the same three listener
    // instances to every subscriber it later creates.
    instance.mBus = mBusProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mAudioLevelListener = mAudioLevelListenerProvider.get();
    instance.mSubscriberListener = mSubscriberListenerProvider.get();
    instance.mVideoListener = mVideoListenerProvider.get();
  }

  public static a<AVSubscriberManager> create(
      r.a.a<c> mBusProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<AVAudioLevelListener> mAudioLevelListenerProvider,
      r.a.a<AVSubscriberListener> mSubscriberListenerProvider,
      r.a.a<AVVideoListener> mVideoListenerProvider) {
    return new AVSubscriberManager_MembersInjector(
        mBusProvider,
        mConfigurationProvider,
        mContextProvider,
        mLifecycleProvider,
        mAudioLevelListenerProvider,
        mSubscriberListenerProvider,
        mVideoListenerProvider);
  }
}
