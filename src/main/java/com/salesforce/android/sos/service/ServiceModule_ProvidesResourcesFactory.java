/*
 * Dagger factory for the Resources from ServiceModule.providesResources. On each get it takes a
 * Context from its provider and hands it to the module, throwing NullPointerException if no
 * Resources come back.
 */
package com.salesforce.android.sos.service;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvidesResourcesFactory
        implements Factory<Resources> {
    public final Provider<Context> contextProvider;
    public final ServiceModule module;

    public ServiceModule_ProvidesResourcesFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<Resources> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_ProvidesResourcesFactory(module, contextProvider);
    }

    @Override
    public Resources get() {
        // The Context is looked up on every call, so no Resources object is held by this factory.
        Resources resources = this.module.providesResources(this.contextProvider.get());
        if (resources == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return resources;
    }
}
