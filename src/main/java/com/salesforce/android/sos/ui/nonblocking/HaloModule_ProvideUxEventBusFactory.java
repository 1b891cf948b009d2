/*
 * Dagger factory that supplies the UX EventBus by calling HaloModule.provideUxEventBus() on each
 * get(), with create() as a static way to build the factory around a module.
 */
package com.salesforce.android.sos.ui.nonblocking;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

public final class HaloModule_ProvideUxEventBusFactory implements Factory<EventBus> {
  public final HaloModule module;

  public HaloModule_ProvideUxEventBusFactory(HaloModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    EventBus result = module.provideUxEventBus();
    // A null from the provider is rejected here, so anything injected through this factory never
    // receives a null bus.
    if (result == null) {
      throw new NullPointerException(("Cannot return null from a non-@Nullable @Provides method"));
    }
    return result;
  }

  public static Factory<EventBus> create(HaloModule module) {
    return new HaloModule_ProvideUxEventBusFactory(module);
  }
}
