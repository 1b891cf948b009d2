package com.salesforce.android.sos.onboarding;

import androidx.viewpager.widget.PagerAdapter;

import m.a;

public final class OnboardingPagerAdapter_MembersInjector
    implements a<OnboardingPagerAdapter> {
  public final a<PagerAdapter> supertypeInjector;

  public final r.a.a<Integer[]> mCarouselCardsProvider;

  public OnboardingPagerAdapter_MembersInjector(
      a<PagerAdapter> supertypeInjector,
      r.a.a<Integer[]> mCarouselCardsProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mCarouselCardsProvider = mCarouselCardsProvider;
  }

  @Override
  public void injectMembers(OnboardingPagerAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mCarouselCards = mCarouselCardsProvider.get();
  }

  public static a<OnboardingPagerAdapter> create(
      a<PagerAdapter> supertypeInjector,
      r.a.a<Integer[]> mCarouselCardsProvider) {
    return new OnboardingPagerAdapter_MembersInjector(
        supertypeInjector, mCarouselCardsProvider);
  }
}
