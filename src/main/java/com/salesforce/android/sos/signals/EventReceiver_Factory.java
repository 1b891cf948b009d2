/*
 * Creates EventReceiver objects for injection by calling the constructor and then running the
 * stored MembersInjector. That injector sets the signal sender, scale manager, configuration and
 * service before the instance is returned.
 */
package com.salesforce.android.sos.signals;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class EventReceiver_Factory implements Factory<EventReceiver> {
  public final MembersInjector<EventReceiver> membersInjector;

  public EventReceiver_Factory(MembersInjector<EventReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public EventReceiver get() {
    EventReceiver instance = new EventReceiver();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EventReceiver> create(MembersInjector<EventReceiver> membersInjector) {
    return new EventReceiver_Factory(membersInjector);
  }
}
