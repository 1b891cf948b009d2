/*
 * Dagger factory for the WindowManager from ServiceModule.provideWindowManager. It resolves a
 * Context from its provider on each get and passes it to the module. A null manager is rejected
 * with NullPointerException.
 */
package com.salesforce.android.sos.service;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideWindowManagerFactory
        implements Factory<WindowManager> {
    public final Provider<Context> contextProvider;
    public final ServiceModule module;

    public ServiceModule_ProvideWindowManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<WindowManager> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_ProvideWindowManagerFactory(module, contextProvider);
    }

    @Override
    public WindowManager get() {
        // A fresh Context is requested from the provider before every call into the module.
        WindowManager manager = this.module.provideWindowManager(this.contextProvider.get());
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }
}
