/*
 * Creates AVSubscriberManager instances in two steps: constructor arguments come from the
 * AVProvider and RenderManager providers, then the members injector fills the remaining fields.
 * Every get call asks each provider anew and returns a new manager. The order matters because the
 * constructor already uses the provider to obtain a renderer while fields such as the bus are
 * still null. The manager is usable only after injection, since its event handlers read those
 * fields.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.ui.RenderManager;

import dagger.internal.Factory;

public final class AVSubscriberManager_Factory implements Factory<AVSubscriberManager> {
  public final MembersInjector<AVSubscriberManager> aVSubscriberManagerMembersInjector;

  public final Provider<AVProvider> providerProvider;

  public final Provider<RenderManager> renderManagerProvider;

  public AVSubscriberManager_Factory(
      MembersInjector<AVSubscriberManager> aVSubscriberManagerMembersInjector,
      Provider<AVProvider> providerProvider,
      Provider<RenderManager> renderManagerProvider) {
    this.aVSubscriberManagerMembersInjector = aVSubscriberManagerMembersInjector;
    this.providerProvider = providerProvider;
    this.renderManagerProvider = renderManagerProvider;
  }

  @Override
  public AVSubscriberManager get() {
    AVSubscriberManager manager =
        new AVSubscriberManager(providerProvider.get(), renderManagerProvider.get());
    aVSubscriberManagerMembersInjector.injectMembers(manager);
    return manager;
  }

  public static Factory<AVSubscriberManager> create(
      MembersInjector<AVSubscriberManager> aVSubscriberManagerMembersInjector,
      Provider<AVProvider> providerProvider,
      Provider<RenderManager> renderManagerProvider) {
    return new AVSubscriberManager_Factory(
        aVSubscriberManagerMembersInjector, providerProvider, renderManagerProvider);
  }
}
