/*
 * Supplies the OrientationSource by taking an OrientationReceiver from its provider and passing it
 * through ScreenModule.provideOrientationSource, which returns that same receiver. Whether each
 * call yields a shared or a new receiver is up to the provider, not this class.
 */
package com.salesforce.android.sos.screen;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModule_ProvideOrientationSourceFactory implements Factory<OrientationSource> {
  public final ScreenModule module;

  public final Provider<OrientationReceiver> orientationReceiverProvider;

  public ScreenModule_ProvideOrientationSourceFactory(
      ScreenModule module, Provider<OrientationReceiver> orientationReceiverProvider) {
    this.module = module;
    this.orientationReceiverProvider = orientationReceiverProvider;
  }

  @Override
  public OrientationSource get() {
    OrientationSource provided =
        module.provideOrientationSource(orientationReceiverProvider.get());
    // A null source is rejected at lookup time, so dependents never receive one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OrientationSource> create(
      ScreenModule module, Provider<OrientationReceiver> orientationReceiverProvider) {
    return new ScreenModule_ProvideOrientationSourceFactory(module, orientationReceiverProvider);
  }
}
