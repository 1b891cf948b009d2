/*
 * Builds a PausedSessionHalo on each get(). A Context from the provider goes to the constructor,
 * which also sets the halo's view id. The members injector then sets the halo's fields, including
 * the provider for its paused layout.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class PausedSessionHalo_Factory implements Factory<PausedSessionHalo> {
    public final MembersInjector<PausedSessionHalo> membersInjector;

    public final Provider<Context> contextProvider;

    public PausedSessionHalo_Factory(MembersInjector<PausedSessionHalo> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public PausedSessionHalo get() {
        PausedSessionHalo instance = new PausedSessionHalo(contextProvider.get());
        // initializeButtonLayout dereferences mPausedSessionLayout, so that method only works once
        // this injection has stored the provider.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PausedSessionHalo> create(MembersInjector<PausedSessionHalo> membersInjector, Provider<Context> contextProvider) {
        return new PausedSessionHalo_Factory(membersInjector, contextProvider);
    }
}
