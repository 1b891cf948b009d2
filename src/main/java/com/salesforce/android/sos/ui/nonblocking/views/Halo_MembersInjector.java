/*
 * Injects a Halo's event bus. After a null check and the FrameLayout injector, mUxBus is set from
 * its provider. Halo's setCurrentState and setHaloState post HaloStateEvents on mUxBus, so this
 * must run before either of them is called.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import android.widget.FrameLayout;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class Halo_MembersInjector implements MembersInjector<Halo> {
  public final MembersInjector<FrameLayout> supertypeInjector;
  public final Provider<EventBus> mUxBusProvider;

  public Halo_MembersInjector(MembersInjector<FrameLayout> supertypeInjector, Provider<EventBus> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
  }

  public static MembersInjector<Halo> create(MembersInjector<FrameLayout> supertypeInjector, Provider<EventBus> mUxBusProvider) {
    return new Halo_MembersInjector(supertypeInjector, mUxBusProvider);
  }

  @Override
  public void injectMembers(Halo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The bus value itself is stored, unlike DecisionLayout's injector, which keeps Provider
    // objects.
    instance.mUxBus = mUxBusProvider.get();
  }
}
