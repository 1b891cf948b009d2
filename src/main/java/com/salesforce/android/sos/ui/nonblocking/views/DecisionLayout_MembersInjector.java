package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

public final class DecisionLayout_MembersInjector implements a<DecisionLayout> {
  public final a<HaloButtonLayout> supertypeInjector;
  public final r.a.a<UserResponseYesHaloButton> mResponseYesHaloButtonProvider;
  public final r.a.a<UserResponseNoHaloButton> mResponseNoHaloButtonProvider;

  public DecisionLayout_MembersInjector(
      a<HaloButtonLayout> supertypeInjector,
      r.a.a<UserResponseYesHaloButton> mResponseYesHaloButtonProvider,
      r.a.a<UserResponseNoHaloButton> mResponseNoHaloButtonProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mResponseYesHaloButtonProvider = mResponseYesHaloButtonProvider;
    this.mResponseNoHaloButtonProvider = mResponseNoHaloButtonProvider;
  }

  public static a<DecisionLayout> create(
      a<HaloButtonLayout> supertypeInjector,
      r.a.a<UserResponseYesHaloButton> mResponseYesHaloButtonProvider,
      r.a.a<UserResponseNoHaloButton> mResponseNoHaloButtonProvider) {
    return new DecisionLayout_MembersInjector(
        supertypeInjector, mResponseYesHaloButtonProvider, mResponseNoHaloButtonProvider);
  }

  /**
   * Supertype fields are filled first; the yes/no fields get the providers themselves, not button
   * instances, so the layout obtains its buttons from them later.
   */
  @Override
  public void injectMembers(DecisionLayout instance) {
    // A null target fails here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mResponseYesHaloButton = mResponseYesHaloButtonProvider;
    instance.mResponseNoHaloButton = mResponseNoHaloButtonProvider;
  }
}
