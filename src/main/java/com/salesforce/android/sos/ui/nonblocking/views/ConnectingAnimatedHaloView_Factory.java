/*
 * Dagger factory that builds a ConnectingAnimatedHaloView from the provided Context and then runs
 * the members injector on it; every get call makes a new view with its own animator.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class ConnectingAnimatedHaloView_Factory implements Factory<ConnectingAnimatedHaloView> {
    public final MembersInjector<ConnectingAnimatedHaloView> membersInjector;

    public final Provider<Context> contextProvider;

    public ConnectingAnimatedHaloView_Factory(MembersInjector<ConnectingAnimatedHaloView> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectingAnimatedHaloView get() {
        ConnectingAnimatedHaloView instance = new ConnectingAnimatedHaloView(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static creator that holds both providers for later get calls.
     */
    public static Factory<ConnectingAnimatedHaloView> create(MembersInjector<ConnectingAnimatedHaloView> membersInjector, Provider<Context> contextProvider) {
        return new ConnectingAnimatedHaloView_Factory(membersInjector, contextProvider);
    }
}
