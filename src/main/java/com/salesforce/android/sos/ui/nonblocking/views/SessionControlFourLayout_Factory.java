/*
 * Creates a SessionControlFourLayout with its no-argument constructor on each get(). The members
 * injector then hands it the four button providers, so the layout can build its buttons.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SessionControlFourLayout_Factory implements Factory<SessionControlFourLayout> {
    public final MembersInjector<SessionControlFourLayout> membersInjector;

    public SessionControlFourLayout_Factory(MembersInjector<SessionControlFourLayout> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public SessionControlFourLayout get() {
        SessionControlFourLayout instance = new SessionControlFourLayout();
        // Skipping this would leave every button provider null, and buildLayout would fail on its
        // first get().
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SessionControlFourLayout> create(MembersInjector<SessionControlFourLayout> membersInjector) {
        return new SessionControlFourLayout_Factory(membersInjector);
    }
}
