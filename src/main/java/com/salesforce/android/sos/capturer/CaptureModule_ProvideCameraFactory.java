/*
 * Supplies BaseCamera by passing a KitKatCamera from its provider through the module, which
 * returns its argument unchanged.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.camera.KitKatCamera;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureModule_ProvideCameraFactory implements Factory<BaseCamera> {
  public final CaptureModule module;

  public final Provider<KitKatCamera> kitKatCameraProvider;

  public CaptureModule_ProvideCameraFactory(
      CaptureModule module, Provider<KitKatCamera> kitKatCameraProvider) {
    this.module = module;
    this.kitKatCameraProvider = kitKatCameraProvider;
  }

  @Override
  public BaseCamera get() {
    BaseCamera camera = module.provideCamera(kitKatCameraProvider.get());
    // A null camera becomes a NullPointerException here, so a missing binding fails at lookup
    // rather than later at first use.
    if (camera == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return camera;
  }

  public static Factory<BaseCamera> create(
      CaptureModule module, Provider<KitKatCamera> kitKatCameraProvider) {
    return new CaptureModule_ProvideCameraFactory(module, kitKatCameraProvider);
  }
}
