package com.salesforce.android.sos.camera;

import android.view.WindowManager;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.service.SosService;

import m.a;

import n.a.a.c;

public final class BaseCamera_MembersInjector implements a<BaseCamera> {
  public final r.a.a<SosService> mSosServiceProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;
  public final r.a.a<c> mBusProvider;
  public final r.a.a<WindowManager> mWindowManagerProvider;

  public BaseCamera_MembersInjector(
      r.a.a<SosService> mSosServiceProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<c> mBusProvider,
      r.a.a<WindowManager> mWindowManagerProvider) {
    this.mSosServiceProvider = mSosServiceProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mBusProvider = mBusProvider;
    this.mWindowManagerProvider = mWindowManagerProvider;
  }

  public static a<BaseCamera> create(
      r.a.a<SosService> mSosServiceProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<c> mBusProvider,
      r.a.a<WindowManager> mWindowManagerProvider) {
    return new BaseCamera_MembersInjector(
        mSosServiceProvider, mConfigurationProvider, mBusProvider, mWindowManagerProvider);
  }

  @Override
  public void injectMembers(BaseCamera instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSosService = mSosServiceProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mWindowManager = mWindowManagerProvider.get();
  }
}
