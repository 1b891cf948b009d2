package com.salesforce.android.sos.state;

import m.a;

import n.a.a.c;

public final class PublicStateTracker_MembersInjector implements a<PublicStateTracker> {

    public final r.a.a<c> mBusProvider;

    public PublicStateTracker_MembersInjector(r.a.a<c> mBusProvider) {
        this.mBusProvider = mBusProvider;
    }

    @Override
    public void injectMembers(PublicStateTracker instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = mBusProvider.get();
    }

    public static a<PublicStateTracker> create(r.a.a<c> mBusProvider) {
        return new PublicStateTracker_MembersInjector(mBusProvider);
    }
}
