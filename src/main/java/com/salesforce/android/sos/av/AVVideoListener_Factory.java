package com.salesforce.android.sos.av;

import m.b.a;

public final class AVVideoListener_Factory implements a<AVVideoListener> {
  public final m.a<AVVideoListener> avVideoListenerMembersInjector;

  public AVVideoListener_Factory(m.a<AVVideoListener> avVideoListenerMembersInjector) {
    this.avVideoListenerMembersInjector = avVideoListenerMembersInjector;
  }

  @Override
  public AVVideoListener get() {
    // Every get yields a new listener, injected before return, so two gets never share one
    // instance.
    AVVideoListener listener = new AVVideoListener();
    avVideoListenerMembersInjector.injectMembers(listener);
    return listener;
  }

  public static a<AVVideoListener> create(m.a<AVVideoListener> avVideoListenerMembersInjector) {
    return new AVVideoListener_Factory(avVideoListenerMembersInjector);
  }
}
