/*
 * Gives Dagger a PreviewSurface. It passes the Context from contextProvider to
 * CaptureModule.providePreviewSurface and turns a null result into a NullPointerException, because
 * the provider method is not marked nullable.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.camera.PreviewSurface;

import dagger.internal.Factory;

public final class CaptureModule_ProvidePreviewSurfaceFactory implements Factory<PreviewSurface> {
  public final CaptureModule module;
  public final Provider<Context> contextProvider;

  public CaptureModule_ProvidePreviewSurfaceFactory(CaptureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewSurface get() {
    // Each get() calls the module again with a freshly obtained Context. Nothing here caches, so
    // reuse depends on the module and on how the factory is wrapped.
    PreviewSurface result = module.providePreviewSurface(contextProvider.get());
    if (result == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PreviewSurface> create(CaptureModule module, Provider<Context> contextProvider) {
    return new CaptureModule_ProvidePreviewSurfaceFactory(module, contextProvider);
  }
}
