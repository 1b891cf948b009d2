/*
 * Dagger factory for the SosOptions from ServiceModule.provideOptions. get asks the module on each
 * call and throws NullPointerException rather than injecting null options.
 */
package com.salesforce.android.sos.service;

import com.salesforce.android.sos.api.SosOptions;

import dagger.internal.Factory;

public final class ServiceModule_ProvideOptionsFactory
        implements Factory<SosOptions> {
    public final ServiceModule module;

    public ServiceModule_ProvideOptionsFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<SosOptions> create(ServiceModule module) {
        return new ServiceModule_ProvideOptionsFactory(module);
    }

    @Override
    public SosOptions get() {
        SosOptions options = this.module.provideOptions();
        if (options == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return options;
    }
}
