/*
 * Gives a PausedSessionLayout what it needs to build its two buttons. After a null check, the
 * HaloButtonLayout injector fills the inherited fields, and then the pause and end button
 * providers are stored on the layout. The constructor and create only keep these three
 * collaborators; nothing is resolved until injectMembers runs.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PausedSessionLayout_MembersInjector implements MembersInjector<PausedSessionLayout> {
  public final MembersInjector<HaloButtonLayout> supertypeInjector;
  public final Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
  public final Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider;

  public PausedSessionLayout_MembersInjector(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    this.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
  }

  @Override
  public void injectMembers(PausedSessionLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so the two assignments below follow anything the superclass
    // injector sets.
    supertypeInjector.injectMembers(instance);
    // Providers are stored rather than buttons, so buildLayout asks each for a button when it
    // runs, not at injection time. Slot 0 gets the pause button and slot 1 the end button.
    instance.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    instance.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
  }

  public static MembersInjector<PausedSessionLayout> create(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider) {
    return new PausedSessionLayout_MembersInjector(supertypeInjector, mPauseSessionHaloButtonProvider, mEndSessionHaloButtonProvider);
  }
}
