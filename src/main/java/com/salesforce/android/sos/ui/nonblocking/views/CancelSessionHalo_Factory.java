/*
 * Produces CancelSessionHalo instances for Dagger by constructing one from the provided Context
 * and then injecting its fields, including the layout provider that its setup reads later.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class CancelSessionHalo_Factory implements Factory<CancelSessionHalo> {
    public final MembersInjector<CancelSessionHalo> membersInjector;

    public final Provider<Context> contextProvider;

    public CancelSessionHalo_Factory(MembersInjector<CancelSessionHalo> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CancelSessionHalo get() {
        // Injection must follow construction and come before any setup call, because setup reads
        // the injected layout provider.
        CancelSessionHalo instance = new CancelSessionHalo(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CancelSessionHalo> create(MembersInjector<CancelSessionHalo> membersInjector, Provider<Context> contextProvider) {
        return new CancelSessionHalo_Factory(membersInjector, contextProvider);
    }
}
