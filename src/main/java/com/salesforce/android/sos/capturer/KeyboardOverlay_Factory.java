package com.salesforce.android.sos.capturer;

import m.b.a;

public final class KeyboardOverlay_Factory implements a<KeyboardOverlay> {
  public final m.a<KeyboardOverlay> membersInjector;

  public KeyboardOverlay_Factory(m.a<KeyboardOverlay> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public KeyboardOverlay get() {
    KeyboardOverlay overlay = new KeyboardOverlay();
    membersInjector.injectMembers(overlay);
    return overlay;
  }

  public static a<KeyboardOverlay> create(m.a<KeyboardOverlay> membersInjector) {
    return new KeyboardOverlay_Factory(membersInjector);
  }
}
