/*
 * Fills the injected fields of a CancelSessionHalo, first those declared on Halo through the
 * supertype injector and then the halo's own layout provider.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CancelSessionHalo_MembersInjector implements MembersInjector<CancelSessionHalo> {
    public final MembersInjector<Halo> supertypeInjector;

    public final Provider<CancelSessionLayout> mCancelSessionOneButtonLayoutProvider;

    public CancelSessionHalo_MembersInjector(MembersInjector<Halo> supertypeInjector, Provider<CancelSessionLayout> mCancelSessionOneButtonLayoutProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mCancelSessionOneButtonLayoutProvider = mCancelSessionOneButtonLayoutProvider;
    }

    @Override
    public void injectMembers(CancelSessionHalo instance) {
        // A null target fails at once with NullPointerException instead of partway through
        // injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider itself is stored, so the layout is obtained only when
        // initializeButtonLayout calls get.
        instance.mCancelSessionOneButtonLayout = mCancelSessionOneButtonLayoutProvider;
    }

    public static MembersInjector<CancelSessionHalo> create(MembersInjector<Halo> supertypeInjector, Provider<CancelSessionLayout> mCancelSessionOneButtonLayoutProvider) {
        return new CancelSessionHalo_MembersInjector(supertypeInjector, mCancelSessionOneButtonLayoutProvider);
    }
}
