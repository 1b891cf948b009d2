/*
 * Fills PublicStateTracker's event bus field from a Provider, asking the provider again on each
 * injectMembers call. A null target is rejected with a NullPointerException before the provider is
 * touched.
 */
package com.salesforce.android.sos.state;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class PublicStateTracker_MembersInjector implements MembersInjector<PublicStateTracker> {

    public final Provider<EventBus> mBusProvider;

    public PublicStateTracker_MembersInjector(Provider<EventBus> mBusProvider) {
        this.mBusProvider = mBusProvider;
    }

    @Override
    public void injectMembers(PublicStateTracker instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = mBusProvider.get();
    }

    /**
     * Static helper that forwards to the constructor.
     */
    public static MembersInjector<PublicStateTracker> create(Provider<EventBus> mBusProvider) {
        return new PublicStateTracker_MembersInjector(mBusProvider);
    }
}
