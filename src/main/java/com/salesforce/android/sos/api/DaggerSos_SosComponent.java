/*
 * Assembles the session graph from a required module. initialize wires three providers: options
 * and configuration come from the module, and the session provider is built from those two.
 * getSession asks that provider on each call, and no caching wrapper is added here. The Builder
 * enforces the module: passing null throws NullPointerException, and build without a module throws
 * IllegalStateException.
 */
package com.salesforce.android.sos.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerSos_SosComponent implements Sos.SosComponent {

  public Provider<SosSession> sosSessionProvider;

  public Provider<SosOptions> provideSosOptionsProvider;

  public Provider<SosConfiguration> provideSosConfigurationProvider;

  private DaggerSos_SosComponent(Builder builder) {
    initialize(builder);
  }

  /** Returns a new Builder to build {@link DaggerSos_SosComponent} instances. */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SosSession getSession( ) {
    return sosSessionProvider.get();
  }

  private void initialize(Builder builder) {
    // Both module-backed providers read from the same module instance given to the builder.
    this.provideSosOptionsProvider = Sos$SosModule_ProvideSosOptionsFactory.create(builder.sosModule);
    this.provideSosConfigurationProvider = Sos$SosModule_ProvideSosConfigurationFactory.create(builder.sosModule);
    this.sosSessionProvider =
        SosSession_Factory.create(
            provideSosOptionsProvider, (Factory) provideSosConfigurationProvider);
  }

  public static final class Builder {

    public Sos.SosModule sosModule;

    private Builder() {
    }

    /** Builds the Sos component; the Sos module must have been set. */
    public Sos.SosComponent build() {
      if (sosModule == null) {
        throw new IllegalStateException("sosModule must be set");
      }
      // The builder is handed over whole, and initialize reads only its module.
      return new DaggerSos_SosComponent(this);
    }

    /** Sets the Sos module. */
    public Builder sosModule(Sos.SosModule sosModule) {
      if (sosModule == null) {
        throw new NullPointerException("sosModule");
      }
      this.sosModule = sosModule;
      return this;
    }
  }
}
