package com.salesforce.android.sos.state;

import m.b.a;

public final class PublicStateTracker_Factory implements a<PublicStateTracker> {

    public final m.a<PublicStateTracker> membersInjector;

    public PublicStateTracker_Factory(m.a<PublicStateTracker> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public PublicStateTracker get() {
        PublicStateTracker instance = new PublicStateTracker();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<PublicStateTracker> create(m.a<PublicStateTracker> membersInjector) {
        return new PublicStateTracker_Factory(membersInjector);
    }
}
