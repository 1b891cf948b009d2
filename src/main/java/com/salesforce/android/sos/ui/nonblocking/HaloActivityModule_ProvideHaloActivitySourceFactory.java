/*
 * Adapts HaloActivityModule.provideHaloActivitySource to Dagger's Factory. Each get() calls the
 * module again and throws NullPointerException when it returns null, so a null tracker instance
 * fails at injection rather than later.
 */
package com.salesforce.android.sos.ui.nonblocking;

import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.internal.Factory;

public final class HaloActivityModule_ProvideHaloActivitySourceFactory
    implements Factory<ActivitySource> {
  public final HaloActivityModule module;

  public HaloActivityModule_ProvideHaloActivitySourceFactory(HaloActivityModule module) {
    this.module = module;
  }

  @Override
  public ActivitySource get() {
    ActivitySource result = module.provideHaloActivitySource();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ActivitySource> create(
      HaloActivityModule module) {
    return new HaloActivityModule_ProvideHaloActivitySourceFactory(module);
  }
}
