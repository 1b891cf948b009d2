/*
 * Constructs a fresh AVVideoListener on each get and runs the members injector on it before
 * returning, so the caller receives a listener whose bus is already set. The static create method
 * only wraps the given injector.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AVVideoListener_Factory implements Factory<AVVideoListener> {
  public final MembersInjector<AVVideoListener> avVideoListenerMembersInjector;

  public AVVideoListener_Factory(MembersInjector<AVVideoListener> avVideoListenerMembersInjector) {
    this.avVideoListenerMembersInjector = avVideoListenerMembersInjector;
  }

  @Override
  public AVVideoListener get() {
    AVVideoListener listener = new AVVideoListener();
    avVideoListenerMembersInjector.injectMembers(listener);
    return listener;
  }

  public static Factory<AVVideoListener> create(MembersInjector<AVVideoListener> avVideoListenerMembersInjector) {
    return new AVVideoListener_Factory(avVideoListenerMembersInjector);
  }
}
