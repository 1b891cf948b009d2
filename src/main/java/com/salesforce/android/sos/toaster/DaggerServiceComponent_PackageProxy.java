package com.salesforce.android.sos.toaster;

import javax.inject.Provider;

import dagger.MembersInjector;

// Holds the Dagger bindings for Toaster.
public final class DaggerServiceComponent_PackageProxy {
    public Provider<Toaster> toasterProvider;
    public MembersInjector<Toaster> toasterMembersInjector;
}
