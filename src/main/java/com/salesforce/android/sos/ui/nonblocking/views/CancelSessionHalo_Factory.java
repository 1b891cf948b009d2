package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class CancelSessionHalo_Factory implements a<CancelSessionHalo> {
    public final m.a<CancelSessionHalo> membersInjector;

    public final r.a.a<Context> contextProvider;

    public CancelSessionHalo_Factory(m.a<CancelSessionHalo> membersInjector, r.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CancelSessionHalo get() {
        CancelSessionHalo instance = new CancelSessionHalo(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<CancelSessionHalo> create(m.a<CancelSessionHalo> membersInjector, r.a.a<Context> contextProvider) {
        return new CancelSessionHalo_Factory(membersInjector, contextProvider);
    }
}
