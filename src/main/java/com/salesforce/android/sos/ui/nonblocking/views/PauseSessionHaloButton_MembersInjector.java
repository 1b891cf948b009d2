/*
 * Fills the injected fields of an existing PauseSessionHaloButton. The HaloButton injector runs
 * first for the inherited fields, then mUxBus is set from its provider. A null reference is
 * rejected before anything is assigned.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class PauseSessionHaloButton_MembersInjector
    implements MembersInjector<PauseSessionHaloButton> {
  public final MembersInjector<HaloButton> supertypeInjector;

  public final Provider<EventBus> mUxBusProvider;

  public PauseSessionHaloButton_MembersInjector(
      MembersInjector<HaloButton> supertypeInjector, Provider<EventBus> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
  }

  @Override
  public void injectMembers(PauseSessionHaloButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, then the subclass field. The EventBus provider is asked once per
    // injected button, so sharing one bus across buttons depends on how that provider was built.
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
  }

  public static MembersInjector<PauseSessionHaloButton> create(
      MembersInjector<HaloButton> supertypeInjector, Provider<EventBus> mUxBusProvider) {
    return new PauseSessionHaloButton_MembersInjector(supertypeInjector, mUxBusProvider);
  }
}
