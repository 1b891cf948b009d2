package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

public final class CancelSessionLayout_MembersInjector implements a<CancelSessionLayout> {
    public final a<HaloButtonLayout> supertypeInjector;

    public final r.a.a<CancelSessionHaloButton> mCancelSessionHaloButtonProvider;

    public CancelSessionLayout_MembersInjector(a<HaloButtonLayout> supertypeInjector, r.a.a<CancelSessionHaloButton> mCancelSessionHaloButtonProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mCancelSessionHaloButtonProvider = mCancelSessionHaloButtonProvider;
    }

    @Override
    public void injectMembers(CancelSessionLayout instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mCancelSessionHaloButton = mCancelSessionHaloButtonProvider;
    }

    public static a<CancelSessionLayout> create(a<HaloButtonLayout> supertypeInjector, r.a.a<CancelSessionHaloButton> mCancelSessionHaloButtonProvider) {
        return new CancelSessionLayout_MembersInjector(supertypeInjector, mCancelSessionHaloButtonProvider);
    }
}
