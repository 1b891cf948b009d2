/*
 * Fills the eight injectable fields of an Agent, its four halos, video holder, connecting halo,
 * status view and event bus, from providers after first running the FrameLayout supertype
 * injector. These fields must be set before Agent.setup or a size change, both of which
 * dereference them. The constructor and create only store the providers; all the work happens in
 * injectMembers.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import android.widget.FrameLayout;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class Agent_MembersInjector implements MembersInjector<Agent> {
  /**
   * Injector for FrameLayout-level members, applied before any of Agent's own fields.
   */
  public final MembersInjector<FrameLayout> supertypeInjector;

  public final Provider<SessionControlHalo> mSessionControlHaloProvider;

  public final Provider<DecisionHalo> mDecisionHaloProvider;

  public final Provider<CancelSessionHalo> mCancelSessionHaloProvider;

  public final Provider<PausedSessionHalo> mPausedSessionHaloProvider;

  public final Provider<AgentVideoHolder> mAgentVideoHolderProvider;

  public final Provider<ConnectingAnimatedHaloView> mConnectingHaloProvider;

  public final Provider<Status> mStatusProvider;

  public final Provider<EventBus> mUxBusProvider;

  public Agent_MembersInjector(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<SessionControlHalo> mSessionControlHaloProvider,
      Provider<DecisionHalo> mDecisionHaloProvider,
      Provider<CancelSessionHalo> mCancelSessionHaloProvider,
      Provider<PausedSessionHalo> mPausedSessionHaloProvider,
      Provider<AgentVideoHolder> mAgentVideoHolderProvider,
      Provider<ConnectingAnimatedHaloView> mConnectingHaloProvider,
      Provider<Status> mStatusProvider,
      Provider<EventBus> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSessionControlHaloProvider = mSessionControlHaloProvider;
    this.mDecisionHaloProvider = mDecisionHaloProvider;
    this.mCancelSessionHaloProvider = mCancelSessionHaloProvider;
    this.mPausedSessionHaloProvider = mPausedSessionHaloProvider;
    this.mAgentVideoHolderProvider = mAgentVideoHolderProvider;
    this.mConnectingHaloProvider = mConnectingHaloProvider;
    this.mStatusProvider = mStatusProvider;
    this.mUxBusProvider = mUxBusProvider;
  }

  @Override
  public void injectMembers(Agent instance) {
    // A null target fails fast with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection comes first so that the FrameLayout-level members are in place before
    // Agent's own fields are set.
    supertypeInjector.injectMembers(instance);
    // Each call asks every provider once, in field declaration order, writing straight into
    // Agent's public fields and overwriting any values set earlier.
    instance.mSessionControlHalo = mSessionControlHaloProvider.get();
    instance.mDecisionHalo = mDecisionHaloProvider.get();
    instance.mCancelSessionHalo = mCancelSessionHaloProvider.get();
    instance.mPausedSessionHalo = mPausedSessionHaloProvider.get();
    instance.mAgentVideoHolder = mAgentVideoHolderProvider.get();
    instance.mConnectingHalo = mConnectingHaloProvider.get();
    instance.mStatus = mStatusProvider.get();
    instance.mUxBus = mUxBusProvider.get();
  }

  public static MembersInjector<Agent> create(
      MembersInjector<FrameLayout> supertypeInjector,
      Provider<SessionControlHalo> mSessionControlHaloProvider,
      Provider<DecisionHalo> mDecisionHaloProvider,
      Provider<CancelSessionHalo> mCancelSessionHaloProvider,
      Provider<PausedSessionHalo> mPausedSessionHaloProvider,
      Provider<AgentVideoHolder> mAgentVideoHolderProvider,
      Provider<ConnectingAnimatedHaloView> mConnectingHaloProvider,
      Provider<Status> mStatusProvider,
      Provider<EventBus> mUxBusProvider) {
    return new Agent_MembersInjector(supertypeInjector, mSessionControlHaloProvider, mDecisionHaloProvider, mCancelSessionHaloProvider, mPausedSessionHaloProvider, mAgentVideoHolderProvider, mConnectingHaloProvider, mStatusProvider, mUxBusProvider);
  }
}
