/*
 * Supplies the Lifecycle interface for Dagger by asking the evaluator provider for a
 * LifecycleEvaluator and passing it through LifecycleModule.provideLifecycle, which returns it
 * unchanged.
 */
package com.salesforce.android.sos.lifecycle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LifecycleModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  public final LifecycleModule module;
  public final Provider<LifecycleEvaluator> evaluatorProvider;

  public LifecycleModule_ProvideLifecycleFactory(
      LifecycleModule module, Provider<LifecycleEvaluator> evaluatorProvider) {
    this.module = module;
    this.evaluatorProvider = evaluatorProvider;
  }

  @Override
  public Lifecycle get() {
    // Each get() calls evaluatorProvider.get(), so if that provider is a bare
    // LifecycleEvaluator_Factory, every call yields a different evaluator with its own
    // mCurrentState.
    Lifecycle provided = module.provideLifecycle(evaluatorProvider.get());
    if (provided == null) {
      // With the shown module this can only trigger if the evaluator provider itself returns null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Lifecycle> create(
      LifecycleModule module, Provider<LifecycleEvaluator> evaluatorProvider) {
    return new LifecycleModule_ProvideLifecycleFactory(module, evaluatorProvider);
  }
}
