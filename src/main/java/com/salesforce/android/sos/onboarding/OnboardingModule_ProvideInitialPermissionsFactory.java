package com.salesforce.android.sos.onboarding;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraValidator;

import java.util.Set;

import m.b.a;

public final class OnboardingModule_ProvideInitialPermissionsFactory
    implements a<Set<String>> {
  public final OnboardingModule module;

  public final r.a.a<SosConfiguration> configurationProvider;

  public final r.a.a<CameraValidator> cameraValidatorProvider;

  public OnboardingModule_ProvideInitialPermissionsFactory(
      OnboardingModule module,
      r.a.a<SosConfiguration> configurationProvider,
      r.a.a<CameraValidator> cameraValidatorProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.cameraValidatorProvider = cameraValidatorProvider;
  }

  @Override
  public Set<String> get() {
    Set<String> provided =
        module.provideInitialPermissions(
            configurationProvider.get(), cameraValidatorProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<Set<String>> create(
      OnboardingModule module,
      r.a.a<SosConfiguration> configurationProvider,
      r.a.a<CameraValidator> cameraValidatorProvider) {
    return new OnboardingModule_ProvideInitialPermissionsFactory(
        module, configurationProvider, cameraValidatorProvider);
  }
}
