package com.salesforce.android.sos.camera;

import m.b.a;

public final class KitKatCamera_Factory implements a<KitKatCamera> {
  public final m.a<KitKatCamera> membersInjector;

  public KitKatCamera_Factory(m.a<KitKatCamera> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public KitKatCamera get() {
    // Each call creates a new KitKatCamera and fills its injected fields before returning it.
    KitKatCamera instance = new KitKatCamera();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<KitKatCamera> create(m.a<KitKatCamera> membersInjector) {
    return new KitKatCamera_Factory(membersInjector);
  }
}
