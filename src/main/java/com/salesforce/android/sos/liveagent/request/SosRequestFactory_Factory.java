package com.salesforce.android.sos.liveagent.request;

import m.b.a;

public enum SosRequestFactory_Factory implements a<SosRequestFactory> {
  INSTANCE;

  @Override public SosRequestFactory get() {
    return new SosRequestFactory();
  }

  public static a<SosRequestFactory> create() {
    return INSTANCE;
  }
}
