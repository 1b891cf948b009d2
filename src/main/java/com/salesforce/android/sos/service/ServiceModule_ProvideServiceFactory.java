/*
 * Dagger factory for the SosService from ServiceModule.provideService. get asks the module on each
 * call and throws NullPointerException if it returns null.
 */
package com.salesforce.android.sos.service;

import dagger.internal.Factory;

public final class ServiceModule_ProvideServiceFactory
        implements Factory<SosService> {
    public final ServiceModule module;

    public ServiceModule_ProvideServiceFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<SosService> create(ServiceModule module) {
        return new ServiceModule_ProvideServiceFactory(module);
    }

    @Override
    public SosService get() {
        SosService service = this.module.provideService();
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }
}
