/*
 * Supplies the carousel card layout array by passing the configuration provider's current value to
 * OnboardingModule.provideCarouselCards on each get.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.internal.Factory;

public final class OnboardingModule_ProvideCarouselCardsFactory
    implements Factory<Integer[]> {
  public final OnboardingModule module;

  public final Provider<SosConfiguration> configurationProvider;

  public OnboardingModule_ProvideCarouselCardsFactory(
      OnboardingModule module, Provider<SosConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Integer[] get() {
    // A configuration that returns no layouts yields null here, which is rejected below instead of
    // reaching OnboardingPagerAdapter, whose getCount reads the array length.
    Integer[] provided = module.provideCarouselCards(configurationProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, typed as a Factory.
   */
  public static Factory<Integer[]> create(
      OnboardingModule module, Provider<SosConfiguration> configurationProvider) {
    return new OnboardingModule_ProvideCarouselCardsFactory(module, configurationProvider);
  }
}
