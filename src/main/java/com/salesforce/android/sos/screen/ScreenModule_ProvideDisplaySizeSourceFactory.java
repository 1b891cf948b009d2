/*
 * Supplies the DisplaySizeSource by taking a DisplaySizeTracker from its provider and passing it
 * through ScreenModule.provideDisplaySizeSource, which returns that same tracker. Whether callers
 * share one tracker or get a new one per call depends on the provider, not on this class.
 */
package com.salesforce.android.sos.screen;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModule_ProvideDisplaySizeSourceFactory implements Factory<DisplaySizeSource> {
  public final ScreenModule module;

  public final Provider<DisplaySizeTracker> displaySizeTrackerProvider;

  public ScreenModule_ProvideDisplaySizeSourceFactory(
      ScreenModule module, Provider<DisplaySizeTracker> displaySizeTrackerProvider) {
    this.module = module;
    this.displaySizeTrackerProvider = displaySizeTrackerProvider;
  }

  @Override
  public DisplaySizeSource get() {
    DisplaySizeSource provided =
        module.provideDisplaySizeSource(displaySizeTrackerProvider.get());
    // A null source is rejected here, so the failure surfaces at lookup time with a clear message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DisplaySizeSource> create(
      ScreenModule module, Provider<DisplaySizeTracker> displaySizeTrackerProvider) {
    return new ScreenModule_ProvideDisplaySizeSourceFactory(module, displaySizeTrackerProvider);
  }
}
