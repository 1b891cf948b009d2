/*
 * Exposes the PermissionsManager through the Permissions interface: each get takes a manager from
 * the provider and OnboardingModule returns it unchanged.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OnboardingModule_ProvidePermissionsFactory
    implements Factory<Permissions> {
  public final OnboardingModule module;

  public final Provider<PermissionsManager> permissionsManagerProvider;

  public OnboardingModule_ProvidePermissionsFactory(
      OnboardingModule module, Provider<PermissionsManager> permissionsManagerProvider) {
    this.module = module;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public Permissions get() {
    // Code holding Permissions therefore runs the manager's own checks, and denials it records go
    // under the same preference key the manager reads.
    Permissions provided = module.providePermissions(permissionsManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Permissions> create(
      OnboardingModule module, Provider<PermissionsManager> permissionsManagerProvider) {
    return new OnboardingModule_ProvidePermissionsFactory(module, permissionsManagerProvider);
  }
}
