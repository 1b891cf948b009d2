package com.salesforce.android.sos.signals;

import m.b.a;

public final class EventReceiver_Factory implements a<EventReceiver> {
  public final m.a<EventReceiver> membersInjector;

  public EventReceiver_Factory(m.a<EventReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public EventReceiver get() {
    EventReceiver instance = new EventReceiver();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<EventReceiver> create(m.a<EventReceiver> membersInjector) {
    return new EventReceiver_Factory(membersInjector);
  }
}
