package com.salesforce.android.sos.capturer;

import android.content.Context;
import android.graphics.Bitmap;

import m.b.a;

public final class CaptureModule_ProvideKeyboardOverlayBitmapFactory implements a<Bitmap> {
  public final CaptureModule module;
  public final r.a.a<Context> contextProvider;

  public CaptureModule_ProvideKeyboardOverlayBitmapFactory(CaptureModule module, r.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Bitmap get() {
    Bitmap result = module.provideKeyboardOverlayBitmap(contextProvider.get());
    if (result == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static a<Bitmap> create(CaptureModule module, r.a.a<Context> contextProvider) {
    return new CaptureModule_ProvideKeyboardOverlayBitmapFactory(module, contextProvider);
  }
}
