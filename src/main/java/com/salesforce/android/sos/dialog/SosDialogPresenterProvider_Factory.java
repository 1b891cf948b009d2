/*
 * Builds SosDialogPresenterProvider instances for Dagger: each get() call constructs a fresh
 * object with the no-argument constructor and then hands it to the stored MembersInjector to fill
 * its fields.
 */
package com.salesforce.android.sos.dialog;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SosDialogPresenterProvider_Factory implements Factory<SosDialogPresenterProvider> {
    public final MembersInjector<SosDialogPresenterProvider> membersInjector;

    public SosDialogPresenterProvider_Factory(MembersInjector<SosDialogPresenterProvider> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static Factory<SosDialogPresenterProvider> create(MembersInjector<SosDialogPresenterProvider> membersInjector) {
        return new SosDialogPresenterProvider_Factory(membersInjector);
    }

    @Override
    public SosDialogPresenterProvider get() {
        SosDialogPresenterProvider provider = new SosDialogPresenterProvider();
        // Injection runs after construction, so the returned object already has its injected
        // fields set.
        this.membersInjector.injectMembers(provider);
        return provider;
    }
}
