/*
 * Dagger factory for the SharedPreferences built by ServiceModule.provideSharedPreferences from a
 * Context. On each get it first takes a Context from its provider, then calls the module. A null
 * result is rejected with NullPointerException.
 */
package com.salesforce.android.sos.service;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideSharedPreferencesFactory
        implements Factory<SharedPreferences> {
    public final Provider<Context> contextProvider;
    public final ServiceModule module;

    public ServiceModule_ProvideSharedPreferencesFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<SharedPreferences> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        // The module receives whatever Context the provider returns at this moment; nothing is
        // cached in this factory.
        SharedPreferences preferences = this.module.provideSharedPreferences(this.contextProvider.get());
        if (preferences == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return preferences;
    }
}
