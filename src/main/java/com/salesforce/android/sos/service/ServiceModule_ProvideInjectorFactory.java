/*
 * Dagger factory for the Injector returned by ServiceModule.provideInjector. get calls the module
 * on every request and throws NullPointerException instead of returning null.
 */
package com.salesforce.android.sos.service;

import dagger.internal.Factory;

public final class ServiceModule_ProvideInjectorFactory
        implements Factory<Injector> {
    public final ServiceModule module;

    public ServiceModule_ProvideInjectorFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Injector> create(ServiceModule module) {
        return new ServiceModule_ProvideInjectorFactory(module);
    }

    @Override
    public Injector get() {
        Injector injector = this.module.provideInjector();
        if (injector == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return injector;
    }
}
