/*
 * Fills the four public fields of an AgentToaster from providers that the constructor and create()
 * only store. The real work happens in injectMembers, each time it is called.
 */
package com.salesforce.android.sos.signals;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.capturer.ShareType;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AgentToaster_MembersInjector implements MembersInjector<AgentToaster> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<ShareType> mShareTypeProvider;

  public final Provider<SignalSender> mSignalSenderProvider;

  public AgentToaster_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<SignalSender> mSignalSenderProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mSignalSenderProvider = mSignalSenderProvider;
  }

  public static MembersInjector<AgentToaster> create(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<SignalSender> mSignalSenderProvider) {
    return new AgentToaster_MembersInjector(
        mBusProvider, mContextProvider, mShareTypeProvider, mSignalSenderProvider);
  }

  @Override
  public void injectMembers(AgentToaster instance) {
    // A null target fails at once with a NullPointerException instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls each provider's get(), so the way those providers are scoped decides
    // whether toasters share one bus or sender. AgentToaster reads these fields only in setup(),
    // teardown() and its bus handlers, so they must be set before setup().
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    instance.mSignalSender = mSignalSenderProvider.get();
  }
}
