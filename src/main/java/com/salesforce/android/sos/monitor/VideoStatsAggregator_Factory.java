/*
 * Dagger factory kept as one enum constant; each get call builds a new aggregator with an empty
 * window.
 */
package com.salesforce.android.sos.monitor;

import dagger.internal.Factory;

public enum VideoStatsAggregator_Factory implements Factory<VideoStatsAggregator> {
  INSTANCE;

  @Override
  public VideoStatsAggregator get() {
    return new VideoStatsAggregator();
  }

  public static Factory<VideoStatsAggregator> create() {
    return INSTANCE;
  }
}
