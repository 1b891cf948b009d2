package com.salesforce.android.sos.onboarding;

import m.b.a;

public final class OnboardingManager_Factory implements a<OnboardingManager> {
  public final m.a<OnboardingManager> membersInjector;

  public OnboardingManager_Factory(m.a<OnboardingManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OnboardingManager get() {
    OnboardingManager instance = new OnboardingManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<OnboardingManager> create(
      m.a<OnboardingManager> membersInjector) {
    return new OnboardingManager_Factory(membersInjector);
  }
}
