/*
 * Adapts HaloModule.provideCameraValidator to Dagger's Factory by returning the module's stored
 * validator. A HaloModule built with a null validator makes get() throw NullPointerException the
 * first time the component's DoubleCheck wrapper asks for it.
 */
package com.salesforce.android.sos.ui.nonblocking;

import com.salesforce.android.sos.camera.CameraValidator;

import dagger.internal.Factory;

public final class HaloModule_ProvideCameraValidatorFactory implements Factory<CameraValidator> {
  public final HaloModule module;

  public HaloModule_ProvideCameraValidatorFactory(HaloModule module) {
    this.module = module;
  }

  @Override
  public CameraValidator get() {
    CameraValidator result = module.provideCameraValidator();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CameraValidator> create(HaloModule module) {
    return new HaloModule_ProvideCameraValidatorFactory(module);
  }
}
