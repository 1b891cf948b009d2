package com.salesforce.android.sos.monitor;

import m.b.a;

public enum VideoStatsAggregator_Factory implements a<VideoStatsAggregator> {
  INSTANCE;

  @Override
  public VideoStatsAggregator get() {
    return new VideoStatsAggregator();
  }

  public static a<VideoStatsAggregator> create() {
    return INSTANCE;
  }
}
