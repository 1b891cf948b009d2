/*
 * Dagger factory that creates a CancelSessionLayout with its no-argument constructor and then
 * injects its fields, so the returned layout already holds its button provider.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class CancelSessionLayout_Factory implements Factory<CancelSessionLayout> {
    public final MembersInjector<CancelSessionLayout> membersInjector;

    public CancelSessionLayout_Factory(MembersInjector<CancelSessionLayout> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public CancelSessionLayout get() {
        // Each get call returns a fresh layout.
        CancelSessionLayout instance = new CancelSessionLayout();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CancelSessionLayout> create(MembersInjector<CancelSessionLayout> membersInjector) {
        return new CancelSessionLayout_Factory(membersInjector);
    }
}
