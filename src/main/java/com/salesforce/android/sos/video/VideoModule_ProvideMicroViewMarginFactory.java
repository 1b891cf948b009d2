package com.salesforce.android.sos.video;

import android.content.res.Resources;

import m.b.a;

/**
 * Supplies the margin as a boxed Integer. VideoManager unboxes it back into an int field.
 */
public final class VideoModule_ProvideMicroViewMarginFactory implements a<Integer> {
  public final VideoModule module;

  public final r.a.a<Resources> resourcesProvider;

  public VideoModule_ProvideMicroViewMarginFactory(
      VideoModule module, r.a.a<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    // The module returns an int, which is boxed on assignment here.
    Integer result = module.provideMicroViewMargin(resourcesProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static a<Integer> create(
      VideoModule module, r.a.a<Resources> resourcesProvider) {
    return new VideoModule_ProvideMicroViewMarginFactory(module, resourcesProvider);
  }
}
