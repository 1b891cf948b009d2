/*
 * Completes a PausedSessionHalo after construction. It rejects a null reference, lets the
 * Halo-level injector fill the fields declared above this class, and then stores the paused-layout
 * provider on the halo, where initializeButtonLayout later reads it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PausedSessionHalo_MembersInjector implements MembersInjector<PausedSessionHalo> {
    public final MembersInjector<Halo> supertypeInjector;

    public final Provider<PausedSessionLayout> mPausedSessionLayoutProvider;

    public PausedSessionHalo_MembersInjector(MembersInjector<Halo> supertypeInjector, Provider<PausedSessionLayout> mPausedSessionLayoutProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPausedSessionLayoutProvider = mPausedSessionLayoutProvider;
    }

    @Override
    public void injectMembers(PausedSessionHalo instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is stored, not a layout. Each run of initializeButtonLayout calls get() and
        // may receive a different layout instance each time.
        instance.mPausedSessionLayout = mPausedSessionLayoutProvider;
    }

    public static MembersInjector<PausedSessionHalo> create(MembersInjector<Halo> supertypeInjector, Provider<PausedSessionLayout> mPausedSessionLayoutProvider) {
        return new PausedSessionHalo_MembersInjector(supertypeInjector, mPausedSessionLayoutProvider);
    }
}
