/*
 * Dagger factory for the SosConfiguration made by ServiceModule.provideConfiguration. get calls
 * the module every time it is asked and throws NullPointerException when the module returns null,
 * so injection sites can rely on a non-null configuration.
 */
package com.salesforce.android.sos.service;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.internal.Factory;

public final class ServiceModule_ProvideConfigurationFactory
        implements Factory<SosConfiguration> {
    public final ServiceModule module;

    public ServiceModule_ProvideConfigurationFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<SosConfiguration> create(ServiceModule module) {
        return new ServiceModule_ProvideConfigurationFactory(module);
    }

    @Override
    public SosConfiguration get() {
        SosConfiguration configuration = this.module.provideConfiguration();
        if (configuration == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return configuration;
    }
}
