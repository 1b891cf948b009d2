/*
 * Wraps VideoModule.provideCameraVideoSurface as a Dagger Factory. On each get it resolves the
 * context, camera and injector providers, passes them to the module, and returns the surface it
 * builds, refusing a null result.
 */
package com.salesforce.android.sos.video;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.video.views.CameraVideoSurface;

import dagger.internal.Factory;

public final class VideoModule_ProvideCameraVideoSurfaceFactory implements Factory<CameraVideoSurface> {
  public final VideoModule module;

  public final Provider<Context> contextProvider;

  public final Provider<BaseCamera> cameraProvider;

  public final Provider<Injector> injectorProvider;

  public VideoModule_ProvideCameraVideoSurfaceFactory(
      VideoModule module,
      Provider<Context> contextProvider,
      Provider<BaseCamera> cameraProvider,
      Provider<Injector> injectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cameraProvider = cameraProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public CameraVideoSurface get() {
    // Providers are resolved left to right on every call, so each get yields a new surface sized
    // from the camera's frame size at that moment.
    CameraVideoSurface result = module.provideCameraVideoSurface(contextProvider.get(), cameraProvider.get(), injectorProvider.get());
    // Guards against a null from the module by throwing instead of returning it.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CameraVideoSurface> create(
      VideoModule module,
      Provider<Context> contextProvider,
      Provider<BaseCamera> cameraProvider,
      Provider<Injector> injectorProvider) {
    return new VideoModule_ProvideCameraVideoSurfaceFactory(module, contextProvider, cameraProvider, injectorProvider);
  }
}
