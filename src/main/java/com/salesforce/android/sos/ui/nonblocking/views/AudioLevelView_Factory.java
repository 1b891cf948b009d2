/*
 * Builds AudioLevelView instances for Dagger. get constructs a view with the Context from
 * contextProvider, then has membersInjector fill its injected fields before returning it, so
 * callers never receive an uninjected view.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class AudioLevelView_Factory implements Factory<AudioLevelView> {
    public final MembersInjector<AudioLevelView> membersInjector;

    public final Provider<Context> contextProvider;

    public AudioLevelView_Factory(MembersInjector<AudioLevelView> membersInjector, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioLevelView get() {
        AudioLevelView instance = new AudioLevelView(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the two providers; each get call on the result creates a new
     * view.
     */
    public static Factory<AudioLevelView> create(MembersInjector<AudioLevelView> membersInjector, Provider<Context> contextProvider) {
        return new AudioLevelView_Factory(membersInjector, contextProvider);
    }
}
