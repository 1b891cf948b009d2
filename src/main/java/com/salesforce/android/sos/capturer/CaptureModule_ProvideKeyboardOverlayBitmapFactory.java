/*
 * Gives Dagger a keyboard overlay Bitmap. It passes the Context from contextProvider to
 * CaptureModule.provideKeyboardOverlayBitmap and rejects a null result with a
 * NullPointerException, so anything injected from this factory never receives null.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import android.content.Context;
import android.graphics.Bitmap;

import dagger.internal.Factory;

public final class CaptureModule_ProvideKeyboardOverlayBitmapFactory implements Factory<Bitmap> {
  public final CaptureModule module;
  public final Provider<Context> contextProvider;

  public CaptureModule_ProvideKeyboardOverlayBitmapFactory(CaptureModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Bitmap get() {
    // The module method runs again on every get(). Nothing here keeps the bitmap, so repeated
    // calls share one only if the module returns the same instance.
    Bitmap result = module.provideKeyboardOverlayBitmap(contextProvider.get());
    if (result == null)
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<Bitmap> create(CaptureModule module, Provider<Context> contextProvider) {
    return new CaptureModule_ProvideKeyboardOverlayBitmapFactory(module, contextProvider);
  }
}
