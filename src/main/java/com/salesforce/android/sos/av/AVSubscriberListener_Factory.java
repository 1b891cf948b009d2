/*
 * Builds an AVSubscriberListener with the no-argument constructor and then hands it to the members
 * injector, so the bus field is filled before get returns. Each get call yields a new instance,
 * and the static create method only wraps the injector.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AVSubscriberListener_Factory implements Factory<AVSubscriberListener> {
  public final MembersInjector<AVSubscriberListener> avSubscriberListenerMembersInjector;

  public AVSubscriberListener_Factory(MembersInjector<AVSubscriberListener> avSubscriberListenerMembersInjector) {
    this.avSubscriberListenerMembersInjector = avSubscriberListenerMembersInjector;
  }

  @Override
  public AVSubscriberListener get() {
    AVSubscriberListener listener = new AVSubscriberListener();
    avSubscriberListenerMembersInjector.injectMembers(listener);
    return listener;
  }

  public static Factory<AVSubscriberListener> create(MembersInjector<AVSubscriberListener> avSubscriberListenerMembersInjector) {
    return new AVSubscriberListener_Factory(avSubscriberListenerMembersInjector);
  }
}
