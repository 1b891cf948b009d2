/*
 * Dagger factory that constructs a DecisionHalo from the provided Context and injects its fields,
 * including the layout provider that its setup reads; each get call yields a new halo.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class DecisionHalo_Factory implements Factory<DecisionHalo> {
    public final MembersInjector<DecisionHalo> membersInjector;

    public final Provider<Context> contextProvider;

    public DecisionHalo_Factory(MembersInjector<DecisionHalo> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public DecisionHalo get() {
        // Injection happens before the halo is returned, so callers receive it ready for setup.
        DecisionHalo instance = new DecisionHalo(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<DecisionHalo> create(MembersInjector<DecisionHalo> membersInjector, Provider<Context> contextProvider) {
        return new DecisionHalo_Factory(membersInjector, contextProvider);
    }
}
