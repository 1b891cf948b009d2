/*
 * Supplies a Toaster's Context from a Provider, asking it again on each injectMembers call. A null
 * Toaster is rejected with a NullPointerException before the provider is consulted.
 */
package com.salesforce.android.sos.toaster;

import javax.inject.Provider;

import android.content.Context;

import dagger.MembersInjector;

public final class Toaster_MembersInjector implements MembersInjector<Toaster> {

    public final Provider<Context> mContextProvider;

    public Toaster_MembersInjector(Provider<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    @Override
    public void injectMembers(Toaster instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mContext = mContextProvider.get();
    }

    /**
     * Static helper that forwards to the constructor.
     */
    public static MembersInjector<Toaster> create(Provider<Context> mContextProvider) {
        return new Toaster_MembersInjector(mContextProvider);
    }
}
