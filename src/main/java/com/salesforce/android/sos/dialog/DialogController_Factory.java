package com.salesforce.android.sos.dialog;

import m.b.a;

public final class DialogController_Factory implements a<DialogController> {
  public final m.a<DialogController> membersInjector;

  public DialogController_Factory(m.a<DialogController> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DialogController get() {
    // The controller's instance initializer reads the tracker here, before injection fills the
    // remaining fields.
    DialogController instance = new DialogController();
    // Until this returns, the presenter provider, bus, handler and configuration are still null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<DialogController> create(
      m.a<DialogController> membersInjector) {
    return new DialogController_Factory(membersInjector);
  }
}
