/*
 * Creates a PausedSessionLayout with its no-argument constructor on every get(). The members
 * injector then supplies the two button providers that buildLayout reads.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class PausedSessionLayout_Factory implements Factory<PausedSessionLayout> {
    public final MembersInjector<PausedSessionLayout> membersInjector;

    public PausedSessionLayout_Factory(MembersInjector<PausedSessionLayout> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public PausedSessionLayout get() {
        PausedSessionLayout instance = new PausedSessionLayout();
        // Before this call both button providers are null, and buildLayout would fail on its first
        // get().
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PausedSessionLayout> create(MembersInjector<PausedSessionLayout> membersInjector) {
        return new PausedSessionLayout_Factory(membersInjector);
    }
}
