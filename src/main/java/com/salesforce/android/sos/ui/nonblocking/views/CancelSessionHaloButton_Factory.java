package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class CancelSessionHaloButton_Factory implements a<CancelSessionHaloButton> {
    public final m.a<CancelSessionHaloButton> membersInjector;

    public final r.a.a<Context> contextProvider;

    public CancelSessionHaloButton_Factory(m.a<CancelSessionHaloButton> membersInjector, r.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CancelSessionHaloButton get() {
        CancelSessionHaloButton instance = new CancelSessionHaloButton(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<CancelSessionHaloButton> create(m.a<CancelSessionHaloButton> membersInjector, r.a.a<Context> contextProvider) {
        return new CancelSessionHaloButton_Factory(membersInjector, contextProvider);
    }
}
