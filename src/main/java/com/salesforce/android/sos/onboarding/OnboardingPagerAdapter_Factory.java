package com.salesforce.android.sos.onboarding;

import m.b.a;

public final class OnboardingPagerAdapter_Factory
    implements a<OnboardingPagerAdapter> {
  public final m.a<OnboardingPagerAdapter> membersInjector;

  public OnboardingPagerAdapter_Factory(
      m.a<OnboardingPagerAdapter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OnboardingPagerAdapter get() {
    OnboardingPagerAdapter instance = new OnboardingPagerAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<OnboardingPagerAdapter> create(
      m.a<OnboardingPagerAdapter> membersInjector) {
    return new OnboardingPagerAdapter_Factory(membersInjector);
  }
}
