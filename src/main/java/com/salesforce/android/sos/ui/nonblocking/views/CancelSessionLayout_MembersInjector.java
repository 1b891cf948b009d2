/*
 * Injects a CancelSessionLayout in two steps: first the fields declared on HaloButtonLayout
 * through the supertype injector, then the provider for its cancel-session button.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CancelSessionLayout_MembersInjector implements MembersInjector<CancelSessionLayout> {
    public final MembersInjector<HaloButtonLayout> supertypeInjector;

    public final Provider<CancelSessionHaloButton> mCancelSessionHaloButtonProvider;

    public CancelSessionLayout_MembersInjector(MembersInjector<HaloButtonLayout> supertypeInjector, Provider<CancelSessionHaloButton> mCancelSessionHaloButtonProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mCancelSessionHaloButtonProvider = mCancelSessionHaloButtonProvider;
    }

    @Override
    public void injectMembers(CancelSessionLayout instance) {
        // A null target is rejected with NullPointerException before either injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Only the provider is stored; buildLayout calls get on it to obtain the button when the
        // layout is built.
        instance.mCancelSessionHaloButton = mCancelSessionHaloButtonProvider;
    }

    public static MembersInjector<CancelSessionLayout> create(MembersInjector<HaloButtonLayout> supertypeInjector, Provider<CancelSessionHaloButton> mCancelSessionHaloButtonProvider) {
        return new CancelSessionLayout_MembersInjector(supertypeInjector, mCancelSessionHaloButtonProvider);
    }
}
