package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class AudioLevelView_Factory implements a<AudioLevelView> {
    public final m.a<AudioLevelView> membersInjector;

    public final r.a.a<Context> contextProvider;

    public AudioLevelView_Factory(m.a<AudioLevelView> membersInjector, r.a.a<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public AudioLevelView get() {
        AudioLevelView instance = new AudioLevelView(contextProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<AudioLevelView> create(m.a<AudioLevelView> membersInjector, r.a.a<Context> contextProvider) {
        return new AudioLevelView_Factory(membersInjector, contextProvider);
    }
}
