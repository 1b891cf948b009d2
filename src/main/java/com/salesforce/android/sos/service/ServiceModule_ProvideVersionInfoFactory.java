/*
 * Dagger factory for the VersionInformation from ServiceModule.provideVersionInfo. get asks the
 * module on each call and throws NullPointerException when the module yields null.
 */
package com.salesforce.android.sos.service;

import com.salesforce.android.sos.client.VersionInformation;

import dagger.internal.Factory;

public final class ServiceModule_ProvideVersionInfoFactory
        implements Factory<VersionInformation> {
    public final ServiceModule module;

    public ServiceModule_ProvideVersionInfoFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<VersionInformation> create(ServiceModule module) {
        return new ServiceModule_ProvideVersionInfoFactory(module);
    }

    @Override
    public VersionInformation get() {
        VersionInformation information = this.module.provideVersionInfo();
        if (information == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return information;
    }
}
