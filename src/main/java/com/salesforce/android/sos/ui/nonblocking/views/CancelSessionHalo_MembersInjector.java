package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

public final class CancelSessionHalo_MembersInjector implements a<CancelSessionHalo> {
    public final a<Halo> supertypeInjector;

    public final r.a.a<CancelSessionLayout> mCancelSessionOneButtonLayoutProvider;

    public CancelSessionHalo_MembersInjector(a<Halo> supertypeInjector, r.a.a<CancelSessionLayout> mCancelSessionOneButtonLayoutProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mCancelSessionOneButtonLayoutProvider = mCancelSessionOneButtonLayoutProvider;
    }

    @Override
    public void injectMembers(CancelSessionHalo instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mCancelSessionOneButtonLayout = mCancelSessionOneButtonLayoutProvider;
    }

    public static a<CancelSessionHalo> create(a<Halo> supertypeInjector, r.a.a<CancelSessionLayout> mCancelSessionOneButtonLayoutProvider) {
        return new CancelSessionHalo_MembersInjector(supertypeInjector, mCancelSessionOneButtonLayoutProvider);
    }
}
