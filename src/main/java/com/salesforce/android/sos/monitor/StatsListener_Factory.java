package com.salesforce.android.sos.monitor;

import m.b.a;

public enum StatsListener_Factory implements a<StatsListener> {
  INSTANCE;

  @Override
  public StatsListener get() {
    return new StatsListener();
  }

  public static a<StatsListener> create() {
    return INSTANCE;
  }
}
