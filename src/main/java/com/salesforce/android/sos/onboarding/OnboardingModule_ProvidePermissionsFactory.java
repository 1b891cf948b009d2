package com.salesforce.android.sos.onboarding;

import m.b.a;

public final class OnboardingModule_ProvidePermissionsFactory
    implements a<Permissions> {
  public final OnboardingModule module;

  public final r.a.a<PermissionsManager> permissionsManagerProvider;

  public OnboardingModule_ProvidePermissionsFactory(
      OnboardingModule module, r.a.a<PermissionsManager> permissionsManagerProvider) {
    this.module = module;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public Permissions get() {
    Permissions provided = module.providePermissions(permissionsManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<Permissions> create(
      OnboardingModule module, r.a.a<PermissionsManager> permissionsManagerProvider) {
    return new OnboardingModule_ProvidePermissionsFactory(module, permissionsManagerProvider);
  }
}
