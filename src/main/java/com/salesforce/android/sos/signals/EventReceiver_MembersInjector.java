package com.salesforce.android.sos.signals;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.service.SosService;

import m.a;

public final class EventReceiver_MembersInjector implements a<EventReceiver> {
  public final r.a.a<SignalSender> mSignalSenderProvider;

  public final r.a.a<ScaleManager> mScaleManagerProvider;

  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public final r.a.a<SosService> mServiceProvider;

  public EventReceiver_MembersInjector(
      r.a.a<SignalSender> mSignalSenderProvider,
      r.a.a<ScaleManager> mScaleManagerProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<SosService> mServiceProvider) {
    this.mSignalSenderProvider = mSignalSenderProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mServiceProvider = mServiceProvider;
  }

  public static a<EventReceiver> create(
      r.a.a<SignalSender> mSignalSenderProvider,
      r.a.a<ScaleManager> mScaleManagerProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<SosService> mServiceProvider) {
    return new EventReceiver_MembersInjector(
        mSignalSenderProvider, mScaleManagerProvider, mConfigurationProvider, mServiceProvider);
  }

  @Override
  public void injectMembers(EventReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSignalSender = mSignalSenderProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mService = mServiceProvider.get();
  }
}
