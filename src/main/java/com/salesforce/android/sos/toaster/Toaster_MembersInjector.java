package com.salesforce.android.sos.toaster;

import android.content.Context;

import m.a;

public final class Toaster_MembersInjector implements a<Toaster> {

    public final r.a.a<Context> mContextProvider;

    public Toaster_MembersInjector(r.a.a<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    @Override
    public void injectMembers(Toaster instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mContext = mContextProvider.get();
    }

    public static a<Toaster> create(r.a.a<Context> mContextProvider) {
        return new Toaster_MembersInjector(mContextProvider);
    }
}
