package com.salesforce.android.sos.onboarding;

import m.b.a;

public final class OnboardingModule_ProvidePermissionListenerFactory
    implements a<SosPermissionsDialog.Listener> {
  public final OnboardingModule module;

  public final r.a.a<PermissionsManager> managerProvider;

  public OnboardingModule_ProvidePermissionListenerFactory(
      OnboardingModule module, r.a.a<PermissionsManager> managerProvider) {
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

  public static a<SosPermissionsDialog.Listener> create(
      OnboardingModule module, r.a.a<PermissionsManager> managerProvider) {
    return new OnboardingModule_ProvidePermissionListenerFactory(module, managerProvider);
  }
}
