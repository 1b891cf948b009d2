/*
 * Supplies the SosOnboardingDialog listener by asking OnboardingModule for it, which hands back
 * the OnboardingManager itself, so the dialog's accept and abort callbacks set that manager's
 * flags.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnboardingModule_ProvideOnboardingListenerFactory
    implements Factory<SosOnboardingDialog.Listener> {
  public final OnboardingModule module;

  public final Provider<OnboardingManager> managerProvider;

  public OnboardingModule_ProvideOnboardingListenerFactory(
      OnboardingModule module, Provider<OnboardingManager> managerProvider) {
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

  public static Factory<SosOnboardingDialog.Listener> create(
      OnboardingModule module, Provider<OnboardingManager> managerProvider) {
    return new OnboardingModule_ProvideOnboardingListenerFactory(module, managerProvider);
  }
}
