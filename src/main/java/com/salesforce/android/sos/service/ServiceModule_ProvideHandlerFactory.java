/*
 * Dagger factory for the android.os.Handler from ServiceModule.provideHandler. Each get asks the
 * module again and throws NullPointerException instead of returning a null handler.
 */
package com.salesforce.android.sos.service;

import android.os.Handler;

import dagger.internal.Factory;

public final class ServiceModule_ProvideHandlerFactory
        implements Factory<Handler> {
    public final ServiceModule module;

    public ServiceModule_ProvideHandlerFactory(ServiceModule module) {
        this.module = module;
    }

    public static Factory<Handler> create(ServiceModule module) {
        return new ServiceModule_ProvideHandlerFactory(module);
    }

    @Override
    public Handler get() {
        Handler handler = this.module.provideHandler();
        if (handler == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return handler;
    }
}
