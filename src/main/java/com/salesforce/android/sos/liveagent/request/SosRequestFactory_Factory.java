/*
 * Dagger factory that hands out a new SosRequestFactory on every get, through the single enum
 * instance that create returns.
 */
package com.salesforce.android.sos.liveagent.request;

import dagger.internal.Factory;

public enum SosRequestFactory_Factory implements Factory<SosRequestFactory> {
  INSTANCE;

  @Override public SosRequestFactory get() {
    return new SosRequestFactory();
  }

  public static Factory<SosRequestFactory> create() {
    return INSTANCE;
  }
}
