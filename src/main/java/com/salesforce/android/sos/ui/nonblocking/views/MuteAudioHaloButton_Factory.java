/*
 * Builds a MuteAudioHaloButton on each get(). The constructor takes a Context from the provider,
 * then the new button goes to the members injector, so its injected fields are set before any
 * caller sees it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class MuteAudioHaloButton_Factory implements Factory<MuteAudioHaloButton> {
    public final MembersInjector<MuteAudioHaloButton> membersInjector;

    public final Provider<Context> contextProvider;

    public MuteAudioHaloButton_Factory(MembersInjector<MuteAudioHaloButton> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public MuteAudioHaloButton get() {
        MuteAudioHaloButton instance = new MuteAudioHaloButton(contextProvider.get());
        // Injection must come after construction. Until it runs, the fields the injector sets,
        // such as mUxBus, are still null.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MuteAudioHaloButton> create(MembersInjector<MuteAudioHaloButton> membersInjector, Provider<Context> contextProvider) {
        return new MuteAudioHaloButton_Factory(membersInjector, contextProvider);
    }
}
