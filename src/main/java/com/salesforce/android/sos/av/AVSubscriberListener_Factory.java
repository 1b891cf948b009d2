package com.salesforce.android.sos.av;

import m.b.a;

public final class AVSubscriberListener_Factory implements a<AVSubscriberListener> {
  public final m.a<AVSubscriberListener> avSubscriberListenerMembersInjector;

  public AVSubscriberListener_Factory(m.a<AVSubscriberListener> avSubscriberListenerMembersInjector) {
    this.avSubscriberListenerMembersInjector = avSubscriberListenerMembersInjector;
  }

  @Override
  public AVSubscriberListener get() {
    // Every get builds a fresh listener, and injectMembers runs before it is returned, so mBus is
    // assigned before anyone receives it.
    AVSubscriberListener listener = new AVSubscriberListener();
    avSubscriberListenerMembersInjector.injectMembers(listener);
    return listener;
  }

  public static a<AVSubscriberListener> create(m.a<AVSubscriberListener> avSubscriberListenerMembersInjector) {
    return new AVSubscriberListener_Factory(avSubscriberListenerMembersInjector);
  }
}
