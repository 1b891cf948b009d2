/*
 * Exposes HttpModule.provideJobQueue as a Dagger Factory, and every get() returns a new d over its
 * own newly created cached thread pool, so queues do not share threads.
 */
package com.salesforce.android.sos.http;

import e.l.a.a.a.e.h.d;

import dagger.internal.Factory;

public final class HttpModule_ProvideJobQueueFactory implements Factory<d> {
  public final HttpModule module;

  public HttpModule_ProvideJobQueueFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public d get() {
    d provided = module.provideJobQueue();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d> create(HttpModule module) {
    return new HttpModule_ProvideJobQueueFactory(module);
  }
}
