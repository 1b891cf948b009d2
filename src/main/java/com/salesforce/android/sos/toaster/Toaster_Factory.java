/*
 * Creates a fresh Toaster on every get and injects its Context afterwards, so each caller receives
 * a separate instance that tracks its own current toast.
 */
package com.salesforce.android.sos.toaster;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class Toaster_Factory implements Factory<Toaster> {

    public final MembersInjector<Toaster> membersInjector;

    public Toaster_Factory(MembersInjector<Toaster> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public Toaster get() {
        Toaster instance = new Toaster();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<Toaster> create(MembersInjector<Toaster> membersInjector) {
        return new Toaster_Factory(membersInjector);
    }
}
