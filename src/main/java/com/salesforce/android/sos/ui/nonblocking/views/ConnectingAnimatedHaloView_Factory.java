package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class ConnectingAnimatedHaloView_Factory implements a<ConnectingAnimatedHaloView> {
    public final m.a<ConnectingAnimatedHaloView> membersInjector;

    public final r.a.a<Context> contextProvider;

    public ConnectingAnimatedHaloView_Factory(m.a<ConnectingAnimatedHaloView> membersInjector, r.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectingAnimatedHaloView get() {
        ConnectingAnimatedHaloView instance = new ConnectingAnimatedHaloView(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<ConnectingAnimatedHaloView> create(m.a<ConnectingAnimatedHaloView> membersInjector, r.a.a<Context> contextProvider) {
        return new ConnectingAnimatedHaloView_Factory(membersInjector, contextProvider);
    }
}
