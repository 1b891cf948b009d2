/*
 * Supplies the WindowSizeSource by taking a WindowSizeTracker from its provider and passing it
 * through ScreenModule.provideWindowSizeSource, which returns that same tracker. Whether instances
 * are shared across calls is decided by the provider, not here.
 */
package com.salesforce.android.sos.screen;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModule_ProvideWindowSizeSourceFactory implements Factory<WindowSizeSource> {
  public final ScreenModule module;

  public final Provider<WindowSizeTracker> windowSizeTrackerProvider;

  public ScreenModule_ProvideWindowSizeSourceFactory(
      ScreenModule module, Provider<WindowSizeTracker> windowSizeTrackerProvider) {
    this.module = module;
    this.windowSizeTrackerProvider = windowSizeTrackerProvider;
  }

  @Override
  public WindowSizeSource get() {
    WindowSizeSource provided =
        module.provideWindowSizeSource(windowSizeTrackerProvider.get());
    // A null source fails fast with NullPointerException instead of reaching its users.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WindowSizeSource> create(
      ScreenModule module, Provider<WindowSizeTracker> windowSizeTrackerProvider) {
    return new ScreenModule_ProvideWindowSizeSourceFactory(module, windowSizeTrackerProvider);
  }
}
