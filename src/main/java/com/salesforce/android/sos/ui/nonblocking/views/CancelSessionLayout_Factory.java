package com.salesforce.android.sos.ui.nonblocking.views;

import m.b.a;

public final class CancelSessionLayout_Factory implements a<CancelSessionLayout> {
    public final m.a<CancelSessionLayout> membersInjector;

    public CancelSessionLayout_Factory(m.a<CancelSessionLayout> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public CancelSessionLayout get() {
        CancelSessionLayout instance = new CancelSessionLayout();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<CancelSessionLayout> create(m.a<CancelSessionLayout> membersInjector) {
        return new CancelSessionLayout_Factory(membersInjector);
    }
}
