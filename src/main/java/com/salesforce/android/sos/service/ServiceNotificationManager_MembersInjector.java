/*
 * Fills the three injected fields of an existing ServiceNotificationManager from their providers.
 * Each injectMembers call asks every provider again, so the instances set depend on the scopes of
 * those providers. ServiceNotificationManager_Factory runs it right after construction.
 */
package com.salesforce.android.sos.service;

import shared.support.android.service.common.ui.util.system.notification.NotificationHelper;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ServiceNotificationManager_MembersInjector
        implements MembersInjector<ServiceNotificationManager> {
    public final Provider<EventBus> mBusProvider;
    public final Provider<NotificationHelper> mNotificationManagerProvider;
    public final Provider<SosService> mSosServiceProvider;

    public ServiceNotificationManager_MembersInjector(Provider<SosService> mSosServiceProvider, Provider<EventBus> mBusProvider, Provider<NotificationHelper> mNotificationManagerProvider) {
        this.mSosServiceProvider = mSosServiceProvider;
        this.mBusProvider = mBusProvider;
        this.mNotificationManagerProvider = mNotificationManagerProvider;
    }

    public static MembersInjector<ServiceNotificationManager> create(Provider<SosService> mSosServiceProvider, Provider<EventBus> mBusProvider, Provider<NotificationHelper> mNotificationManagerProvider) {
        return new ServiceNotificationManager_MembersInjector(mSosServiceProvider, mBusProvider, mNotificationManagerProvider);
    }

    @Override
    public void injectMembers(ServiceNotificationManager manager) {
        // A null target is rejected with a NullPointerException before any provider is asked.
        if (manager == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written in the order service, bus, helper; the manager reads none of them
        // until setup runs.
        manager.mSosService = this.mSosServiceProvider.get();
        manager.mBus = this.mBusProvider.get();
        manager.mNotificationManager = this.mNotificationManagerProvider.get();
    }
}
