/*
 * Fills an OnboardingPagerAdapter by first running the PagerAdapter supertype injector and then
 * setting the card layout array from its provider.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import androidx.viewpager.widget.PagerAdapter;

import dagger.MembersInjector;

public final class OnboardingPagerAdapter_MembersInjector
    implements MembersInjector<OnboardingPagerAdapter> {
  public final MembersInjector<PagerAdapter> supertypeInjector;

  public final Provider<Integer[]> mCarouselCardsProvider;

  public OnboardingPagerAdapter_MembersInjector(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<Integer[]> mCarouselCardsProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mCarouselCardsProvider = mCarouselCardsProvider;
  }

  @Override
  public void injectMembers(OnboardingPagerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs before the card array is set, following the order from base
    // class to subclass.
    supertypeInjector.injectMembers(instance);
    // Taken from the provider on each call, so the adapter holds whatever OnboardingModule
    // returned at that moment, such as the configuration's current layouts.
    instance.mCarouselCards = mCarouselCardsProvider.get();
  }

  public static MembersInjector<OnboardingPagerAdapter> create(
      MembersInjector<PagerAdapter> supertypeInjector,
      Provider<Integer[]> mCarouselCardsProvider) {
    return new OnboardingPagerAdapter_MembersInjector(
        supertypeInjector, mCarouselCardsProvider);
  }
}
