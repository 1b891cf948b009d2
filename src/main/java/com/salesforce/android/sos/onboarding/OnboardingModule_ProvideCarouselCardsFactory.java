package com.salesforce.android.sos.onboarding;

import com.salesforce.android.sos.api.SosConfiguration;

import m.b.a;

public final class OnboardingModule_ProvideCarouselCardsFactory
    implements a<Integer[]> {
  public final OnboardingModule module;

  public final r.a.a<SosConfiguration> configurationProvider;

  public OnboardingModule_ProvideCarouselCardsFactory(
      OnboardingModule module, r.a.a<SosConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Integer[] get() {
    Integer[] provided = module.provideCarouselCards(configurationProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<Integer[]> create(
      OnboardingModule module, r.a.a<SosConfiguration> configurationProvider) {
    return new OnboardingModule_ProvideCarouselCardsFactory(module, configurationProvider);
  }
}
