package com.salesforce.android.sos.capturer;

import android.content.Context;

import com.salesforce.android.sos.camera.PreviewSurface;

import m.b.a;

public final class CaptureModule_ProvidePreviewSurfaceFactory implements a<PreviewSurface> {
  public final CaptureModule module;
  public final r.a.a<Context> contextProvider;

  public CaptureModule_ProvidePreviewSurfaceFactory(CaptureModule module, r.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreviewSurface get() {
    PreviewSurface result = module.providePreviewSurface(contextProvider.get());
    if (result == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a<PreviewSurface> create(CaptureModule module, r.a.a<Context> contextProvider) {
    return new CaptureModule_ProvidePreviewSurfaceFactory(module, contextProvider);
  }
}
