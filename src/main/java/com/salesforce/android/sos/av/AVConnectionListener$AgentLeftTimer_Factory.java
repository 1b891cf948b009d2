/*
 * Builds an AgentLeftTimer for Dagger, passing in the configuration whose end-session timeout sets
 * how long the timer waits for the agent to come back.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AVConnectionListener$AgentLeftTimer_Factory implements Factory<AVConnectionListener.AgentLeftTimer> {
  public final Provider<SosConfiguration> configurationProvider;

  public AVConnectionListener$AgentLeftTimer_Factory(Provider<SosConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AVConnectionListener.AgentLeftTimer get() {
    // Each call yields a new timer with its own main-looper handler and no pending time-out.
    return new AVConnectionListener.AgentLeftTimer(configurationProvider.get());
  }

  public static Factory<AVConnectionListener.AgentLeftTimer> create(Provider<SosConfiguration> configurationProvider) {
    return new AVConnectionListener$AgentLeftTimer_Factory(configurationProvider);
  }
}
