/*
 * Supplies the SosPermissionsDialog listener; OnboardingModule returns the PermissionsManager
 * unchanged, so the dialog's abort callback sets that manager's mPermissionsAborted flag.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnboardingModule_ProvidePermissionListenerFactory
    implements Factory<SosPermissionsDialog.Listener> {
  public final OnboardingModule module;

  public final Provider<PermissionsManager> managerProvider;

  public OnboardingModule_ProvidePermissionListenerFactory(
      OnboardingModule module, Provider<PermissionsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public SosPermissionsDialog.Listener get() {
    SosPermissionsDialog.Listener provided =
        module.providePermissionListener(managerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SosPermissionsDialog.Listener> create(
      OnboardingModule module, Provider<PermissionsManager> managerProvider) {
    return new OnboardingModule_ProvidePermissionListenerFactory(module, managerProvider);
  }
}
