/*
 * Supplies the set of permission names the permission step starts from, by handing the current
 * configuration and camera validator to OnboardingModule.provideInitialPermissions. That method
 * always adds audio recording and adds camera when two-way video or field services is enabled, so
 * the set holds one or two entries.
 */
package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraValidator;

import java.util.Set;

import dagger.internal.Factory;

public final class OnboardingModule_ProvideInitialPermissionsFactory
    implements Factory<Set<String>> {
  public final OnboardingModule module;

  public final Provider<SosConfiguration> configurationProvider;

  public final Provider<CameraValidator> cameraValidatorProvider;

  public OnboardingModule_ProvideInitialPermissionsFactory(
      OnboardingModule module,
      Provider<SosConfiguration> configurationProvider,
      Provider<CameraValidator> cameraValidatorProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.cameraValidatorProvider = cameraValidatorProvider;
  }

  @Override
  public Set<String> get() {
    // Both providers are queried on every get, so a configuration change between calls can give a
    // different set, for example only RECORD_AUDIO once neither camera condition holds.
    Set<String> provided =
        module.provideInitialPermissions(
            configurationProvider.get(), cameraValidatorProvider.get());
    // The module always returns a new set, so this check only enforces the same non-null contract
    // the other factories keep.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Set<String>> create(
      OnboardingModule module,
      Provider<SosConfiguration> configurationProvider,
      Provider<CameraValidator> cameraValidatorProvider) {
    return new OnboardingModule_ProvideInitialPermissionsFactory(
        module, configurationProvider, cameraValidatorProvider);
  }
}
