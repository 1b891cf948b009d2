/*
 * Creates an OnboardingPagerAdapter with its no-argument constructor and runs the members injector
 * on it, so every get returns a new adapter whose card array is already set.
 */
package com.salesforce.android.sos.onboarding;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class OnboardingPagerAdapter_Factory
    implements Factory<OnboardingPagerAdapter> {
  public final MembersInjector<OnboardingPagerAdapter> membersInjector;

  public OnboardingPagerAdapter_Factory(
      MembersInjector<OnboardingPagerAdapter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OnboardingPagerAdapter get() {
    OnboardingPagerAdapter instance = new OnboardingPagerAdapter();
    // Skipping this leaves mCarouselCards null, and getCount would throw on its length.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OnboardingPagerAdapter> create(
      MembersInjector<OnboardingPagerAdapter> membersInjector) {
    return new OnboardingPagerAdapter_Factory(membersInjector);
  }
}
