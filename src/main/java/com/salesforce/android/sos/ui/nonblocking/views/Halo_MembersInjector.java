package com.salesforce.android.sos.ui.nonblocking.views;

import android.widget.FrameLayout;

import m.a;

import n.a.a.c;

public final class Halo_MembersInjector implements a<Halo> {
  public final a<FrameLayout> supertypeInjector;
  public final r.a.a<c> mUxBusProvider;

  public Halo_MembersInjector(a<FrameLayout> supertypeInjector, r.a.a<c> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
  }

  public static a<Halo> create(a<FrameLayout> supertypeInjector, r.a.a<c> mUxBusProvider) {
    return new Halo_MembersInjector(supertypeInjector, mUxBusProvider);
  }

  @Override
  public void injectMembers(Halo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The bus is taken once per injection. Halo uses it in setCurrentState and setHaloState, so
    // injection must come before any state change.
    instance.mUxBus = mUxBusProvider.get();
  }
}
