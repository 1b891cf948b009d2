/*
 * Fills AgentController's four injected fields, the UX event bus, the agent view, the activity
 * source and the scale manager, from matching providers. create() builds the injector from those
 * providers, and injectMembers() must run before the controller touches any of those fields.
 */
package com.salesforce.android.sos.ui.nonblocking;

import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.ui.nonblocking.views.Agent;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unchecked")
public final class AgentController_MembersInjector implements MembersInjector<AgentController> {
  public final Provider<EventBus> mUxBusProvider;
  public final Provider<Agent> mAgentProvider;
  public final Provider<ActivitySource> mActivitySourceProvider;
  public final Provider<ScaleManager> mScaleManagerProvider;


  public AgentController_MembersInjector(
      Provider<EventBus> uxBusProvider,
      Provider<Agent> agentProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<ScaleManager> scaleManagerProvider) {
    this.mUxBusProvider = uxBusProvider;
    this.mAgentProvider = agentProvider;
    this.mActivitySourceProvider = activitySourceProvider;
    this.mScaleManagerProvider = scaleManagerProvider;
  }

  public static MembersInjector<AgentController> create(
      Provider<EventBus> uxBusProvider,
      Provider<Agent> agentProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<ScaleManager> scaleManagerProvider) {
    return new AgentController_MembersInjector(
        uxBusProvider, agentProvider, activitySourceProvider, scaleManagerProvider);
}


  @Override
  public void injectMembers(AgentController instance) {
    // A null instance fails fast with NullPointerException instead of leaving fields unset.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so whether instances are shared depends
    // on how each provider is bound.
    instance.mUxBus = mUxBusProvider.get();
    instance.mAgent = mAgentProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
  }
}
