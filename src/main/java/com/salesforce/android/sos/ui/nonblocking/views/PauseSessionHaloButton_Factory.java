/*
 * Creates a PauseSessionHaloButton on each get() call. Its constructor gets a Context from the
 * provider and also sets the button's view id. The members injector then fills the button's fields
 * before it is returned.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class PauseSessionHaloButton_Factory implements Factory<PauseSessionHaloButton> {
    public final MembersInjector<PauseSessionHaloButton> membersInjector;

    public final Provider<Context> contextProvider;

    public PauseSessionHaloButton_Factory(MembersInjector<PauseSessionHaloButton> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public PauseSessionHaloButton get() {
        PauseSessionHaloButton instance = new PauseSessionHaloButton(contextProvider.get());
        // Without this step mUxBus stays null. Each get() call constructs a new button, so two
        // calls never return the same instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PauseSessionHaloButton> create(MembersInjector<PauseSessionHaloButton> membersInjector, Provider<Context> contextProvider) {
        return new PauseSessionHaloButton_Factory(membersInjector, contextProvider);
    }
}
