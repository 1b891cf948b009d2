package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class DecisionHalo_Factory implements a<DecisionHalo> {
    public final m.a<DecisionHalo> membersInjector;

    public final r.a.a<Context> contextProvider;

    public DecisionHalo_Factory(m.a<DecisionHalo> membersInjector, r.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DecisionHalo get() {
        DecisionHalo instance = new DecisionHalo(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<DecisionHalo> create(m.a<DecisionHalo> membersInjector, r.a.a<Context> contextProvider) {
        return new DecisionHalo_Factory(membersInjector, contextProvider);
    }
}
