/*
 * Builds an OnboardingManager with the no-argument constructor and fills its fields through the
 * given members injector, so each get call returns a new, fully injected instance.
 */
package com.salesforce.android.sos.onboarding;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class OnboardingManager_Factory implements Factory<OnboardingManager> {
  public final MembersInjector<OnboardingManager> membersInjector;

  public OnboardingManager_Factory(MembersInjector<OnboardingManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OnboardingManager get() {
    OnboardingManager instance = new OnboardingManager();
    // Without this step the bus is null and setup would fail on register.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OnboardingManager> create(
      MembersInjector<OnboardingManager> membersInjector) {
    return new OnboardingManager_Factory(membersInjector);
  }
}
