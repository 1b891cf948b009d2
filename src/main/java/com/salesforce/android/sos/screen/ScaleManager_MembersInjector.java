/*
 * Dagger members injector that sets ScaleManager's EventBus from its provider, throwing
 * NullPointerException for a null instance.
 */
package com.salesforce.android.sos.screen;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class ScaleManager_MembersInjector implements MembersInjector<ScaleManager> {
  public final Provider<EventBus> mBusProvider;

  public ScaleManager_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(ScaleManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onEvent posts to this bus, and setup and teardown register and unregister on it.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<ScaleManager> create(Provider<EventBus> mBusProvider) {
    return new ScaleManager_MembersInjector(mBusProvider);
  }
}
