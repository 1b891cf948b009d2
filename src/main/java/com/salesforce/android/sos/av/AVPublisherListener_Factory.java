package com.salesforce.android.sos.av;

import m.b.a;

public final class AVPublisherListener_Factory implements a<AVPublisherListener> {
  public final m.a<AVPublisherListener> membersInjector;

  public AVPublisherListener_Factory(m.a<AVPublisherListener> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVPublisherListener get() {
    // Every call builds a new listener and fills its fields through the members injector before
    // returning it.
    AVPublisherListener listener = new AVPublisherListener();
    membersInjector.injectMembers(listener);
    return listener;
  }

  public static a<AVPublisherListener> create(
      m.a<AVPublisherListener> membersInjector) {
    return new AVPublisherListener_Factory(membersInjector);
  }
}
