/*
 * Dagger factory for the device SDK level from ServiceModule.provideDeviceSdkVersion. The value is
 * a boxed Integer, so get can check it for null and throws NullPointerException rather than
 * handing out a null version.
 */
package com.salesforce.android.sos.service;

import dagger.internal.Factory;

public final class ServiceModule_ProvideDeviceSdkVersionFactory
        implements Factory<Integer> {
    public final ServiceModule module;

    public ServiceModule_ProvideDeviceSdkVersionFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Integer> create(ServiceModule module) {
        return new ServiceModule_ProvideDeviceSdkVersionFactory(module);
    }

    @Override
    public Integer get() {
        Integer version = this.module.provideDeviceSdkVersion();
        if (version == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return version;
    }
}
