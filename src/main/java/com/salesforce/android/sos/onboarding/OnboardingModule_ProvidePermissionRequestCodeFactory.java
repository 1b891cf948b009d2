/*
 * Supplies the fixed permission request code from OnboardingModule as a boxed Integer.
 */
package com.salesforce.android.sos.onboarding;

import dagger.internal.Factory;

public final class OnboardingModule_ProvidePermissionRequestCodeFactory
    implements Factory<Integer> {
  public final OnboardingModule module;

  public OnboardingModule_ProvidePermissionRequestCodeFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The module returns a primitive int that is autoboxed here, so the null check below cannot
    // trigger for this factory.
    Integer provided = module.providePermissionRequestCode();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(OnboardingModule module) {
    return new OnboardingModule_ProvidePermissionRequestCodeFactory(module);
  }
}
