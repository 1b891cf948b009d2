/*
 * Wraps VideoModule.provideMicroViewMargin as a Dagger Factory of Integer, reading Resources from
 * its provider on each get.
 */
package com.salesforce.android.sos.video;

import javax.inject.Provider;

import android.content.res.Resources;

import dagger.internal.Factory;

public final class VideoModule_ProvideMicroViewMarginFactory implements Factory<Integer> {
  public final VideoModule module;

  public final Provider<Resources> resourcesProvider;

  public VideoModule_ProvideMicroViewMarginFactory(
      VideoModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    // The module returns an int, which is boxed here; the dimension is looked up again on every
    // call rather than cached.
    Integer result = module.provideMicroViewMargin(resourcesProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Integer> create(
      VideoModule module, Provider<Resources> resourcesProvider) {
    return new VideoModule_ProvideMicroViewMarginFactory(module, resourcesProvider);
  }
}
