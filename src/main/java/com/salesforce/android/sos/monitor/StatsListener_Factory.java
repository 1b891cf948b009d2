/*
 * Dagger factory held as one enum constant; each get call returns a new, empty StatsListener.
 */
package com.salesforce.android.sos.monitor;

import dagger.internal.Factory;

public enum StatsListener_Factory implements Factory<StatsListener> {
  INSTANCE;

  @Override
  public StatsListener get() {
    return new StatsListener();
  }

  public static Factory<StatsListener> create() {
    return INSTANCE;
  }
}
