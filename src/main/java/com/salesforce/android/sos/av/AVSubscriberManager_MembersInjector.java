/*
 * Assigns AVSubscriberManager's seven dependency fields, each taken from its own Provider at the
 * moment of injection: bus, configuration, context, lifecycle and the three listeners. Whether the
 * manager shares its listener and bus instances with other objects is decided by the providers,
 * not here. The static create method only wraps the seven providers in a new injector.
 */
package com.salesforce.android.sos.av;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.lifecycle.Lifecycle;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AVSubscriberManager_MembersInjector implements MembersInjector<AVSubscriberManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<Lifecycle> mLifecycleProvider;

  public final Provider<AVAudioLevelListener> mAudioLevelListenerProvider;

  public final Provider<AVSubscriberListener> mSubscriberListenerProvider;

  public final Provider<AVVideoListener> mVideoListenerProvider;

  public AVSubscriberManager_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Context> mContextProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<AVAudioLevelListener> mAudioLevelListenerProvider,
      Provider<AVSubscriberListener> mSubscriberListenerProvider,
      Provider<AVVideoListener> mVideoListenerProvider) {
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
    // Rejects a null target before any provider is queried, so a failed injection calls no
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All seven fields are written here. The manager's handlers and setup read them, so a manager
    // must pass through this method before setup registers it on the bus.
    instance.mBus = mBusProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mAudioLevelListener = mAudioLevelListenerProvider.get();
    // This listener is attached to each subscriber the manager creates, and its own bus field must
    // already be set for its callbacks to post.
    instance.mSubscriberListener = mSubscriberListenerProvider.get();
    instance.mVideoListener = mVideoListenerProvider.get();
  }

  public static MembersInjector<AVSubscriberManager> create(
      Provider<EventBus> mBusProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Context> mContextProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<AVAudioLevelListener> mAudioLevelListenerProvider,
      Provider<AVSubscriberListener> mSubscriberListenerProvider,
      Provider<AVVideoListener> mVideoListenerProvider) {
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
