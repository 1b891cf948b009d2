/*
 * Fills a DecisionLayout's injected fields. injectMembers first delegates to the HaloButtonLayout
 * injector for the inherited fields, then stores the yes and no button providers directly on the
 * instance.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DecisionLayout_MembersInjector implements MembersInjector<DecisionLayout> {
  public final MembersInjector<HaloButtonLayout> supertypeInjector;
  public final Provider<UserResponseYesHaloButton> mResponseYesHaloButtonProvider;
  public final Provider<UserResponseNoHaloButton> mResponseNoHaloButtonProvider;

  public DecisionLayout_MembersInjector(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<UserResponseYesHaloButton> mResponseYesHaloButtonProvider,
      Provider<UserResponseNoHaloButton> mResponseNoHaloButtonProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mResponseYesHaloButtonProvider = mResponseYesHaloButtonProvider;
    this.mResponseNoHaloButtonProvider = mResponseNoHaloButtonProvider;
  }

  public static MembersInjector<DecisionLayout> create(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<UserResponseYesHaloButton> mResponseYesHaloButtonProvider,
      Provider<UserResponseNoHaloButton> mResponseNoHaloButtonProvider) {
    return new DecisionLayout_MembersInjector(
        supertypeInjector, mResponseYesHaloButtonProvider, mResponseNoHaloButtonProvider);
  }

  @Override
  public void injectMembers(DecisionLayout instance) {
    // A null instance fails fast here, before any injector or field assignment runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so the subclass assignments below work on an already
    // filled HaloButtonLayout.
    supertypeInjector.injectMembers(instance);
    // The Provider objects themselves are stored, not their values, so no button is obtained here;
    // the layout gets each button only when it calls get() on the provider.
    instance.mResponseYesHaloButton = mResponseYesHaloButtonProvider;
    instance.mResponseNoHaloButton = mResponseNoHaloButtonProvider;
  }
}
