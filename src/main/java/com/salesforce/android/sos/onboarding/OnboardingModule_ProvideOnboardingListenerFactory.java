package com.salesforce.android.sos.onboarding;

import m.b.a;

public final class OnboardingModule_ProvideOnboardingListenerFactory
    implements a<SosOnboardingDialog.Listener> {
  public final OnboardingModule module;

  public final r.a.a<OnboardingManager> managerProvider;

  public OnboardingModule_ProvideOnboardingListenerFactory(
      OnboardingModule module, r.a.a<OnboardingManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public SosOnboardingDialog.Listener get() {
    SosOnboardingDialog.Listener provided =
        module.provideOnboardingListener(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<SosOnboardingDialog.Listener> create(
      OnboardingModule module, r.a.a<OnboardingManager> managerProvider) {
    return new OnboardingModule_ProvideOnboardingListenerFactory(module, managerProvider);
  }
}
