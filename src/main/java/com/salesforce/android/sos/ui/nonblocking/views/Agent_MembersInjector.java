package com.salesforce.android.sos.ui.nonblocking.views;

import android.widget.FrameLayout;

import m.a;

import n.a.a.c;

/**
 * Fills Agent's public child-view and bus fields from their providers. setup() reads all of these
 * fields, so injection has to finish before setup() runs.
 */
public final class Agent_MembersInjector implements a<Agent> {
  public final a<FrameLayout> supertypeInjector;

  public final r.a.a<SessionControlHalo> mSessionControlHaloProvider;

  public final r.a.a<DecisionHalo> mDecisionHaloProvider;

  public final r.a.a<CancelSessionHalo> mCancelSessionHaloProvider;

  public final r.a.a<PausedSessionHalo> mPausedSessionHaloProvider;

  public final r.a.a<AgentVideoHolder> mAgentVideoHolderProvider;

  public final r.a.a<ConnectingAnimatedHaloView> mConnectingHaloProvider;

  public final r.a.a<Status> mStatusProvider;

  public final r.a.a<c> mUxBusProvider;

  public Agent_MembersInjector(
      a<FrameLayout> supertypeInjector,
      r.a.a<SessionControlHalo> mSessionControlHaloProvider,
      r.a.a<DecisionHalo> mDecisionHaloProvider,
      r.a.a<CancelSessionHalo> mCancelSessionHaloProvider,
      r.a.a<PausedSessionHalo> mPausedSessionHaloProvider,
      r.a.a<AgentVideoHolder> mAgentVideoHolderProvider,
      r.a.a<ConnectingAnimatedHaloView> mConnectingHaloProvider,
      r.a.a<Status> mStatusProvider,
      r.a.a<c> mUxBusProvider) {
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
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, then Agent's own fields in declaration order.
    supertypeInjector.injectMembers(instance);
    instance.mSessionControlHalo = mSessionControlHaloProvider.get();
    instance.mDecisionHalo = mDecisionHaloProvider.get();
    instance.mCancelSessionHalo = mCancelSessionHaloProvider.get();
    instance.mPausedSessionHalo = mPausedSessionHaloProvider.get();
    instance.mAgentVideoHolder = mAgentVideoHolderProvider.get();
    instance.mConnectingHalo = mConnectingHaloProvider.get();
    instance.mStatus = mStatusProvider.get();
    // Each call reassigns every field from its provider, so injecting an Agent again after setup()
    // leaves the views it already added out of step with its fields.
    instance.mUxBus = mUxBusProvider.get();
  }

  /**
   * Arguments are stored as given; none is checked for null here.
   */
  public static a<Agent> create(
      a<FrameLayout> supertypeInjector,
      r.a.a<SessionControlHalo> mSessionControlHaloProvider,
      r.a.a<DecisionHalo> mDecisionHaloProvider,
      r.a.a<CancelSessionHalo> mCancelSessionHaloProvider,
      r.a.a<PausedSessionHalo> mPausedSessionHaloProvider,
      r.a.a<AgentVideoHolder> mAgentVideoHolderProvider,
      r.a.a<ConnectingAnimatedHaloView> mConnectingHaloProvider,
      r.a.a<Status> mStatusProvider,
      r.a.a<c> mUxBusProvider) {
    return new Agent_MembersInjector(supertypeInjector, mSessionControlHaloProvider, mDecisionHaloProvider, mCancelSessionHaloProvider, mPausedSessionHaloProvider, mAgentVideoHolderProvider, mConnectingHaloProvider, mStatusProvider, mUxBusProvider);
  }
}
