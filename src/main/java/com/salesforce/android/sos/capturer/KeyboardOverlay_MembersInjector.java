package com.salesforce.android.sos.capturer;

import android.graphics.Bitmap;

import m.a;

public final class KeyboardOverlay_MembersInjector implements m.a<KeyboardOverlay> {
  public final r.a.a<Bitmap> mKeyboardBitmapProvider;

  public KeyboardOverlay_MembersInjector(r.a.a<Bitmap> mKeyboardBitmapProvider) {
    this.mKeyboardBitmapProvider = mKeyboardBitmapProvider;
  }

  @Override
  public void injectMembers(KeyboardOverlay instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKeyboardBitmap = mKeyboardBitmapProvider.get();
  }

  public static m.a<KeyboardOverlay> create(r.a.a<Bitmap> mKeyboardBitmapProvider) {
    return new KeyboardOverlay_MembersInjector(mKeyboardBitmapProvider);
  }
}
