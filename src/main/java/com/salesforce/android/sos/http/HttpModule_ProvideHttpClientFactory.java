/*
 * Hands HttpModule's HTTP client to Dagger through the Factory interface, and each get() makes the
 * module build a new OkHttpClient and pass it to a new c.
 */
package com.salesforce.android.sos.http;

import dagger.internal.Factory;

public final class HttpModule_ProvideHttpClientFactory implements Factory<e.l.a.a.a.a.a> {
  public final HttpModule module;

  public HttpModule_ProvideHttpClientFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public e.l.a.a.a.a.a get() {
    e.l.a.a.a.a.a provided = module.provideHttpClient();
    // A null from the module fails here with a NullPointerException instead of reaching its
    // consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<e.l.a.a.a.a.a> create(HttpModule module) {
    return new HttpModule_ProvideHttpClientFactory(module);
  }
}
