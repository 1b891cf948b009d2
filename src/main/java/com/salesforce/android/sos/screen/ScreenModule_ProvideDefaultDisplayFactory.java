/*
 * Produces the default Display on demand. Each get() takes a Context from its provider and passes
 * it to ScreenModule.provideDefaultDisplay. Nothing is cached here, so every call performs a fresh
 * system service lookup.
 */
package com.salesforce.android.sos.screen;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModule_ProvideDefaultDisplayFactory implements Factory<Display> {
  public final ScreenModule module;

  public final Provider<Context> contextProvider;

  public ScreenModule_ProvideDefaultDisplayFactory(
      ScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Display get() {
    Display provided = module.provideDefaultDisplay(contextProvider.get());
    // A null display fails fast with NullPointerException instead of reaching the code that
    // depends on it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Display> create(
      ScreenModule module, Provider<Context> contextProvider) {
    return new ScreenModule_ProvideDefaultDisplayFactory(module, contextProvider);
  }
}
