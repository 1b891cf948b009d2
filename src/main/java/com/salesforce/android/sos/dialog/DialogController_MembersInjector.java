package com.salesforce.android.sos.dialog;

import android.os.Handler;

import com.salesforce.android.sos.api.SosConfiguration;

import m.a;

import n.a.a.c;

/**
 * Fills DialogController's public fields from the providers passed in, querying each provider once
 * per injection.
 */
public final class DialogController_MembersInjector
    implements a<DialogController> {
  public final r.a.a<SosDialogPresenterProvider> mPresenterProvider;
  public final r.a.a<c> mBusProvider;
  public final r.a.a<Handler> mHandlerProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public DialogController_MembersInjector(
      r.a.a<SosDialogPresenterProvider> mPresenterProvider,
      r.a.a<c> mBusProvider,
      r.a.a<Handler> mHandlerProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBusProvider = mBusProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  @Override
  public void injectMembers(DialogController instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes whatever the provider returns; nothing is checked for null here.
    instance.mPresenterProvider = mPresenterProvider.get();
    instance.mBus = mBusProvider.get();
    instance.mHandler = mHandlerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }

  public static a<DialogController> create(
      r.a.a<SosDialogPresenterProvider> mPresenterProvider,
      r.a.a<c> mBusProvider,
      r.a.a<Handler> mHandlerProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    return new DialogController_MembersInjector(mPresenterProvider, mBusProvider, mHandlerProvider, mConfigurationProvider);
  }
}
