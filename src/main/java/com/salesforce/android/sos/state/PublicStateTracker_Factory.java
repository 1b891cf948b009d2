/*
 * Builds PublicStateTracker instances for injection: get constructs a fresh tracker on every call
 * and only then fills its fields through the MembersInjector. mBus is therefore still null while
 * the constructor runs, so the tracker must not be set up before get returns.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class PublicStateTracker_Factory implements Factory<PublicStateTracker> {

    public final MembersInjector<PublicStateTracker> membersInjector;

    public PublicStateTracker_Factory(MembersInjector<PublicStateTracker> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public PublicStateTracker get() {
        PublicStateTracker instance = new PublicStateTracker();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PublicStateTracker> create(MembersInjector<PublicStateTracker> membersInjector) {
        return new PublicStateTracker_Factory(membersInjector);
    }
}
