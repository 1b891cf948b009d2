package com.salesforce.android.sos.toaster;

import m.a;

// Holds the Dagger bindings for Toaster.
public final class DaggerServiceComponent_PackageProxy {
    public r.a.a<Toaster> toasterProvider;
    public a<Toaster> toasterMembersInjector;
}
