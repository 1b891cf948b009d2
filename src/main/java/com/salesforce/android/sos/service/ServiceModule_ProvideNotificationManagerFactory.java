/*
 * Dagger factory for the NotificationHelper from ServiceModule.provideNotificationManager. It
 * holds a Context provider alongside the module and resolves a Context on each get before calling
 * the module. A null result from the module becomes a NullPointerException.
 */
package com.salesforce.android.sos.service;

import android.content.Context;

import shared.support.android.service.common.ui.util.system.notification.NotificationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationManagerFactory
        implements Factory<NotificationHelper> {
    public final Provider<Context> contextProvider;
    public final ServiceModule module;

    public ServiceModule_ProvideNotificationManagerFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<NotificationHelper> create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_ProvideNotificationManagerFactory(module, contextProvider);
    }

    @Override
    public NotificationHelper get() {
        // The Context is fetched anew for every call, so the scope of contextProvider decides
        // whether the same Context is reused.
        NotificationHelper helper = this.module.provideNotificationManager(this.contextProvider.get());
        if (helper == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return helper;
    }
}
