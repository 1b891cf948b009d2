package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.ui.RenderManager;

import m.b.a;

public final class AVSubscriberManager_Factory implements a<AVSubscriberManager> {
  public final m.a<AVSubscriberManager> aVSubscriberManagerMembersInjector;

  public final r.a.a<AVProvider> providerProvider;

  public final r.a.a<RenderManager> renderManagerProvider;

  public AVSubscriberManager_Factory(
      m.a<AVSubscriberManager> aVSubscriberManagerMembersInjector,
      r.a.a<AVProvider> providerProvider,
      r.a.a<RenderManager> renderManagerProvider) {
    this.aVSubscriberManagerMembersInjector = aVSubscriberManagerMembersInjector;
    this.providerProvider = providerProvider;
    this.renderManagerProvider = renderManagerProvider;
  }

  @Override
  public AVSubscriberManager get() {
    // Both constructor arguments are fetched from their providers on every get, so each call
    // yields a separate manager.
    AVSubscriberManager manager =
        new AVSubscriberManager(providerProvider.get(), renderManagerProvider.get());
    // Injection runs after construction, so the constructor may only use provider and
    // renderManager. mBus, mConfiguration and the other fields are still null there.
    aVSubscriberManagerMembersInjector.injectMembers(manager);
    return manager;
  }

  public static a<AVSubscriberManager> create(
      m.a<AVSubscriberManager> aVSubscriberManagerMembersInjector,
      r.a.a<AVProvider> providerProvider,
      r.a.a<RenderManager> renderManagerProvider) {
    return new AVSubscriberManager_Factory(
        aVSubscriberManagerMembersInjector, providerProvider, renderManagerProvider);
  }
}
