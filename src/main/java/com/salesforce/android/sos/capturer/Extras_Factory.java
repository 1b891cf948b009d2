package com.salesforce.android.sos.capturer;

import m.b.a;

public final class Extras_Factory implements a<Extras> {
  public final m.a<Extras> membersInjector;

  public Extras_Factory(m.a<Extras> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public Extras get() {
    Extras extras = new Extras();
    membersInjector.injectMembers(extras);
    return extras;
  }

  public static a<Extras> create(m.a<Extras> membersInjector) {
    return new Extras_Factory(membersInjector);
  }
}
