package com.salesforce.android.sos.screen;

import m.b.a;

public final class OrientationReceiver_Factory implements a<OrientationReceiver> {
  public final m.a<OrientationReceiver> membersInjector;

  public OrientationReceiver_Factory(m.a<OrientationReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public OrientationReceiver get() {
    OrientationReceiver instance = new OrientationReceiver();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<OrientationReceiver> create(
      m.a<OrientationReceiver> membersInjector) {
    return new OrientationReceiver_Factory(membersInjector);
  }
}
