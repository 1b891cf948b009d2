/*
 * Gives an AVConnectionListener its event bus and its agent-left timer, each taken from its own
 * provider when injectMembers runs.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class AVConnectionListener_MembersInjector implements MembersInjector<AVConnectionListener> {
  public final Provider<EventBus> mBusProvider;
  public final Provider<AVConnectionListener.AgentLeftTimer> mAgentLeftTimerProvider;

  public AVConnectionListener_MembersInjector(Provider<EventBus> mBusProvider,
      Provider<AVConnectionListener.AgentLeftTimer> mAgentLeftTimerProvider) {
    this.mBusProvider = mBusProvider;
    this.mAgentLeftTimerProvider = mAgentLeftTimerProvider;
  }

  @Override
  public void injectMembers(AVConnectionListener instance) {
    // A null target is refused with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    // The timer must be set before any connection callback or cleanup, since all of them call it;
    // onConnectionCreated cancels it first to tell a return from a first join.
    instance.mAgentLeftTimer = mAgentLeftTimerProvider.get();
  }

  public static MembersInjector<AVConnectionListener> create(Provider<EventBus> mBusProvider,
      Provider<AVConnectionListener.AgentLeftTimer> mAgentLeftTimerProvider) {
    return new AVConnectionListener_MembersInjector(mBusProvider, mAgentLeftTimerProvider);
  }
}
