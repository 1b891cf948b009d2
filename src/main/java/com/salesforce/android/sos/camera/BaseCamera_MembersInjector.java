/*
 * Dagger members injector that fills the four dependency fields of a BaseCamera from providers
 * supplied at construction. Each injectMembers call asks every provider again, so an instance gets
 * whatever the providers return at that moment.
 */
package com.salesforce.android.sos.camera;

import javax.inject.Provider;

import android.view.WindowManager;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.service.SosService;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class BaseCamera_MembersInjector implements MembersInjector<BaseCamera> {
  public final Provider<SosService> mSosServiceProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;
  public final Provider<EventBus> mBusProvider;
  public final Provider<WindowManager> mWindowManagerProvider;

  public BaseCamera_MembersInjector(
      Provider<SosService> mSosServiceProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<EventBus> mBusProvider,
      Provider<WindowManager> mWindowManagerProvider) {
    this.mSosServiceProvider = mSosServiceProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mBusProvider = mBusProvider;
    this.mWindowManagerProvider = mWindowManagerProvider;
  }

  /**
   * Static factory that only forwards its providers to the constructor.
   */
  public static MembersInjector<BaseCamera> create(
      Provider<SosService> mSosServiceProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<EventBus> mBusProvider,
      Provider<WindowManager> mWindowManagerProvider) {
    return new BaseCamera_MembersInjector(
        mSosServiceProvider, mConfigurationProvider, mBusProvider, mWindowManagerProvider);
  }

  @Override
  public void injectMembers(BaseCamera instance) {
    // A null instance fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order has no effect here because each field is independent.
    instance.mSosService = mSosServiceProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mWindowManager = mWindowManagerProvider.get();
  }
}
