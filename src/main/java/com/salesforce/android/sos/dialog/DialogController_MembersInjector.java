/*
 * Fills DialogController's public dependency fields from Dagger providers once the instance has
 * been constructed. Each provider is called once for each injection, in a fixed order: presenter
 * provider, bus, handler, configuration.
 */
package com.salesforce.android.sos.dialog;

import javax.inject.Provider;

import android.os.Handler;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class DialogController_MembersInjector
    implements MembersInjector<DialogController> {
  public final Provider<SosDialogPresenterProvider> mPresenterProvider;
  public final Provider<EventBus> mBusProvider;
  public final Provider<Handler> mHandlerProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;

  public DialogController_MembersInjector(
      Provider<SosDialogPresenterProvider> mPresenterProvider,
      Provider<EventBus> mBusProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBusProvider = mBusProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  @Override
  public void injectMembers(DialogController instance) {
    // Fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object depends on each provider's binding. The
    // controller keeps whatever it receives.
    instance.mPresenterProvider = mPresenterProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mHandler = mHandlerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }

  public static MembersInjector<DialogController> create(
      Provider<SosDialogPresenterProvider> mPresenterProvider,
      Provider<EventBus> mBusProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    return new DialogController_MembersInjector(mPresenterProvider, mBusProvider, mHandlerProvider, mConfigurationProvider);
  }
}
