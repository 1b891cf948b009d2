/*
 * Dagger factory for the Typeface chosen by ServiceModule.provideTypeface from a Context and the
 * SosConfiguration. It keeps a provider for each input and resolves both on every get before
 * calling the module. A null typeface is rejected with NullPointerException.
 */
package com.salesforce.android.sos.service;

import android.content.Context;
import android.graphics.Typeface;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideTypefaceFactory
        implements Factory<Typeface> {
    public final Provider<SosConfiguration> configurationProvider;
    public final Provider<Context> contextProvider;
    public final ServiceModule module;

    public ServiceModule_ProvideTypefaceFactory(ServiceModule module, Provider<Context> contextProvider, Provider<SosConfiguration> configurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configurationProvider = configurationProvider;
    }

    public static Factory<Typeface> create(ServiceModule module, Provider<Context> contextProvider, Provider<SosConfiguration> configurationProvider) {
        return new ServiceModule_ProvideTypefaceFactory(module, contextProvider, configurationProvider);
    }

    @Override
    public Typeface get() {
        // Java evaluates arguments left to right, so the Context is obtained before the
        // configuration, and both are fetched again on every call.
        Typeface typeface = this.module.provideTypeface(this.contextProvider.get(), this.configurationProvider.get());
        if (typeface == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return typeface;
    }
}
