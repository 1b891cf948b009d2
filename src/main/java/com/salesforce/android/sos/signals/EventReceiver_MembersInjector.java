/*
 * Injects EventReceiver's four fields (signal sender, scale manager, configuration and service)
 * from providers held since construction. The constructor and create() only store those providers,
 * and no provider is asked for a value until injectMembers runs.
 */
package com.salesforce.android.sos.signals;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.service.SosService;

import dagger.MembersInjector;

public final class EventReceiver_MembersInjector implements MembersInjector<EventReceiver> {
  public final Provider<SignalSender> mSignalSenderProvider;

  public final Provider<ScaleManager> mScaleManagerProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<SosService> mServiceProvider;

  public EventReceiver_MembersInjector(
      Provider<SignalSender> mSignalSenderProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<SosService> mServiceProvider) {
    this.mSignalSenderProvider = mSignalSenderProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mServiceProvider = mServiceProvider;
  }

  /**
   * This static factory only wraps the four providers and calls none of them.
   */
  public static MembersInjector<EventReceiver> create(
      Provider<SignalSender> mSignalSenderProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<SosService> mServiceProvider) {
    return new EventReceiver_MembersInjector(
        mSignalSenderProvider, mScaleManagerProvider, mConfigurationProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(EventReceiver instance) {
    // A null target is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // On each call these lines fetch a fresh value from every provider. EventReceiver's handlers
    // use these fields without null checks, so an instance that receives bus events before
    // injection would throw on its first event.
    instance.mSignalSender = mSignalSenderProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mService = mServiceProvider.get();
  }
}
