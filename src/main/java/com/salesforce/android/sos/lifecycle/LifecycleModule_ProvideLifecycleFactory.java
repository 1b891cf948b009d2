package com.salesforce.android.sos.lifecycle;

import m.b.a;

public final class LifecycleModule_ProvideLifecycleFactory implements a<Lifecycle> {
  public final LifecycleModule module;
  public final r.a.a<LifecycleEvaluator> evaluatorProvider;

  public LifecycleModule_ProvideLifecycleFactory(
      LifecycleModule module, r.a.a<LifecycleEvaluator> evaluatorProvider) {
    this.module = module;
    this.evaluatorProvider = evaluatorProvider;
  }

  @Override
  public Lifecycle get() {
    Lifecycle provided = module.provideLifecycle(evaluatorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<Lifecycle> create(
      LifecycleModule module, r.a.a<LifecycleEvaluator> evaluatorProvider) {
    return new LifecycleModule_ProvideLifecycleFactory(module, evaluatorProvider);
  }
}
