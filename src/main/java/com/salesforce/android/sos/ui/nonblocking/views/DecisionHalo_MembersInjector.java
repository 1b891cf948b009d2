/*
 * Injects a DecisionHalo, first the Halo fields through the supertype injector and then its own
 * two-button layout provider.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DecisionHalo_MembersInjector implements MembersInjector<DecisionHalo> {
    public final MembersInjector<Halo> supertypeInjector;

    public final Provider<DecisionLayout> mSessionTwoButtonLayoutProvider;

    public DecisionHalo_MembersInjector(MembersInjector<Halo> supertypeInjector, Provider<DecisionLayout> mSessionTwoButtonLayoutProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mSessionTwoButtonLayoutProvider = mSessionTwoButtonLayoutProvider;
    }

    @Override
    public void injectMembers(DecisionHalo instance) {
        // A null target fails early with NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Storing the provider defers creating the layout until initializeButtonLayout calls get
        // during setup.
        instance.mSessionTwoButtonLayout = mSessionTwoButtonLayoutProvider;
    }

    public static MembersInjector<DecisionHalo> create(MembersInjector<Halo> supertypeInjector, Provider<DecisionLayout> mSessionTwoButtonLayoutProvider) {
        return new DecisionHalo_MembersInjector(supertypeInjector, mSessionTwoButtonLayoutProvider);
    }
}
