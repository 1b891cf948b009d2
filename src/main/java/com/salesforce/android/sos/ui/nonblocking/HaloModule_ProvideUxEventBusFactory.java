package com.salesforce.android.sos.ui.nonblocking;

import m.b.a;

import n.a.a.c;

public final class HaloModule_ProvideUxEventBusFactory implements a<c> {
  public final HaloModule module;

  public HaloModule_ProvideUxEventBusFactory(HaloModule module) {
    this.module = module;
  }

  @Override
  public c get() {
    c result = module.provideUxEventBus();
    if (result == null) {
      throw new NullPointerException(("Cannot return null from a non-@Nullable @Provides method"));
    }
    return result;
  }

  public static a<c> create(HaloModule module) {
    return new HaloModule_ProvideUxEventBusFactory(module);
  }
}
