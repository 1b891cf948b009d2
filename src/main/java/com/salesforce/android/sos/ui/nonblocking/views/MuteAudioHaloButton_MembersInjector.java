/*
 * Fills the injected fields of an existing MuteAudioHaloButton. The supertype injector first sets
 * everything HaloButton declares, then mUxBus is taken from its provider. A null button is
 * rejected before any field is touched.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class MuteAudioHaloButton_MembersInjector
    implements MembersInjector<MuteAudioHaloButton> {
  public final MembersInjector<HaloButton> supertypeInjector;

  public final Provider<EventBus> mUxBusProvider;

  public MuteAudioHaloButton_MembersInjector(
      MembersInjector<HaloButton> supertypeInjector, Provider<EventBus> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
  }

  @Override
  public void injectMembers(MuteAudioHaloButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so the subclass assignment comes after them. The provider is
    // asked once per button, so whether buttons share one EventBus depends on that provider.
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
  }

  public static MembersInjector<MuteAudioHaloButton> create(
      MembersInjector<HaloButton> supertypeInjector, Provider<EventBus> mUxBusProvider) {
    return new MuteAudioHaloButton_MembersInjector(supertypeInjector, mUxBusProvider);
  }
}
