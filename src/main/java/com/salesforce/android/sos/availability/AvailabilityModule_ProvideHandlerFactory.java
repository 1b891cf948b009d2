/*
 * Adapts AvailabilityModule.provideHandler into a Dagger Factory<Handler>. Each get call asks the
 * module again and throws NullPointerException if it returns null.
 */
package com.salesforce.android.sos.availability;

import android.os.Handler;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityModule_ProvideHandlerFactory implements Factory<Handler> {
  public final AvailabilityModule module;

  public AvailabilityModule_ProvideHandlerFactory(AvailabilityModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // The module builds a Handler with the no-argument constructor, which binds it to the calling
    // thread's Looper. So get must run on a thread that has one.
    Handler provided = module.provideHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(AvailabilityModule module) {
    return new AvailabilityModule_ProvideHandlerFactory(module);
  }
}
