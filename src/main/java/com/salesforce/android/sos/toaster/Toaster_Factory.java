package com.salesforce.android.sos.toaster;

import m.b.a;

public final class Toaster_Factory implements a<Toaster> {

    public final m.a<Toaster> membersInjector;

    public Toaster_Factory(m.a<Toaster> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public Toaster get() {
        Toaster instance = new Toaster();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<Toaster> create(m.a<Toaster> membersInjector) {
        return new Toaster_Factory(membersInjector);
    }
}
