/*
 * Injects KeyboardOverlay.mKeyboardBitmap from mKeyboardBitmapProvider. Only the bitmap is set
 * here; the dimensions are left for callers of setKeyboardDimensions.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import android.graphics.Bitmap;

import dagger.MembersInjector;

public final class KeyboardOverlay_MembersInjector implements MembersInjector<KeyboardOverlay> {
  public final Provider<Bitmap> mKeyboardBitmapProvider;

  public KeyboardOverlay_MembersInjector(Provider<Bitmap> mKeyboardBitmapProvider) {
    this.mKeyboardBitmapProvider = mKeyboardBitmapProvider;
  }

  @Override
  public void injectMembers(KeyboardOverlay instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever this provider returns is drawn stretched into the overlay rectangle. If it were
    // null, isKeyboardOverlayReady would stay false and draw would do nothing.
    instance.mKeyboardBitmap = mKeyboardBitmapProvider.get();
  }

  public static MembersInjector<KeyboardOverlay> create(Provider<Bitmap> mKeyboardBitmapProvider) {
    return new KeyboardOverlay_MembersInjector(mKeyboardBitmapProvider);
  }
}
