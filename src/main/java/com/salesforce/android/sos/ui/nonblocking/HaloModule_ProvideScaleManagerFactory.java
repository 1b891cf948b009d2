/*
 * Adapts HaloModule.provideScaleManager to Dagger's Factory, returning the manager given to the
 * module's constructor and throwing NullPointerException if that was null. The component wraps it
 * in DoubleCheck, so a single ScaleManager serves the AgentController.
 */
package com.salesforce.android.sos.ui.nonblocking;

import com.salesforce.android.sos.screen.ScaleManager;

import dagger.internal.Factory;

public final class HaloModule_ProvideScaleManagerFactory implements Factory<ScaleManager> {
  public final HaloModule module;

  public HaloModule_ProvideScaleManagerFactory(HaloModule module) {
    this.module = module;
  }

  @Override
  public ScaleManager get() {
    ScaleManager result = module.provideScaleManager();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ScaleManager> create(HaloModule module) {
    return new HaloModule_ProvideScaleManagerFactory(module);
  }
}
