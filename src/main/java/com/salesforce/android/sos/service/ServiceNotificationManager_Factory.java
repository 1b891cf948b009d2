/*
 * Dagger factory that builds a fresh ServiceNotificationManager on each get with its no-argument
 * constructor. The members injector then fills its service, bus and helper fields before the
 * manager is returned.
 */
package com.salesforce.android.sos.service;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class ServiceNotificationManager_Factory
        implements Factory<ServiceNotificationManager> {
    public final MembersInjector<ServiceNotificationManager> membersInjector;

    public ServiceNotificationManager_Factory(MembersInjector<ServiceNotificationManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static Factory<ServiceNotificationManager> create(MembersInjector<ServiceNotificationManager> membersInjector) {
        return new ServiceNotificationManager_Factory(membersInjector);
    }

    @Override
    public ServiceNotificationManager get() {
        ServiceNotificationManager manager = new ServiceNotificationManager();
        // Injection finishes before the manager is handed out, so setup can rely on the fields
        // being set.
        this.membersInjector.injectMembers(manager);
        return manager;
    }
}
