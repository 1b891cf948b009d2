/*
 * Dagger factory for CancelSessionHaloButton. get creates a button from the provided Context, runs
 * the members injector on it and returns it, so each call produces a new button.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class CancelSessionHaloButton_Factory implements Factory<CancelSessionHaloButton> {
    public final MembersInjector<CancelSessionHaloButton> membersInjector;

    public final Provider<Context> contextProvider;

    public CancelSessionHaloButton_Factory(MembersInjector<CancelSessionHaloButton> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CancelSessionHaloButton get() {
        CancelSessionHaloButton instance = new CancelSessionHaloButton(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static creator that keeps both dependencies for later get calls; nothing is built until get
     * is called.
     */
    public static Factory<CancelSessionHaloButton> create(MembersInjector<CancelSessionHaloButton> membersInjector, Provider<Context> contextProvider) {
        return new CancelSessionHaloButton_Factory(membersInjector, contextProvider);
    }
}
