/*
 * Sets an OTNetworkCheck's handler and connection strength fields, calling each of the two
 * providers once per injection.
 */
package com.salesforce.android.sos.networkcheck.opentok;

import android.os.Handler;

import com.salesforce.android.sos.monitor.ConnectionStrength;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTNetworkCheck_MembersInjector implements MembersInjector<OTNetworkCheck> {
  public final Provider<Handler> mHandlerProvider;

  public final Provider<ConnectionStrength> mConnectionStrengthProvider;

  public OTNetworkCheck_MembersInjector(
      Provider<Handler> mHandlerProvider, Provider<ConnectionStrength> mConnectionStrengthProvider) {
    this.mHandlerProvider = mHandlerProvider;
    this.mConnectionStrengthProvider = mConnectionStrengthProvider;
  }

  @Override
  public void injectMembers(OTNetworkCheck instance) {
    // A null instance is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The check's start and run post their delayed steps to this handler, so every step runs on
    // the thread of this handler's looper.
    instance.mHandler = mHandlerProvider.get();
    // The check samples this object on each step and resets it on each retry, so it holds the
    // state of one test run.
    instance.mConnectionStrength = mConnectionStrengthProvider.get();
  }

  public static MembersInjector<OTNetworkCheck> create(
      Provider<Handler> mHandlerProvider, Provider<ConnectionStrength> mConnectionStrengthProvider) {
    return new OTNetworkCheck_MembersInjector(mHandlerProvider, mConnectionStrengthProvider);
  }
}
