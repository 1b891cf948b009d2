package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

public final class DecisionHalo_MembersInjector implements a<DecisionHalo> {
    public final a<Halo> supertypeInjector;

    public final r.a.a<DecisionLayout> mSessionTwoButtonLayoutProvider;

    public DecisionHalo_MembersInjector(a<Halo> supertypeInjector, r.a.a<DecisionLayout> mSessionTwoButtonLayoutProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mSessionTwoButtonLayoutProvider = mSessionTwoButtonLayoutProvider;
    }

    @Override
    public void injectMembers(DecisionHalo instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mSessionTwoButtonLayout = mSessionTwoButtonLayoutProvider;
    }

    public static a<DecisionHalo> create(a<Halo> supertypeInjector, r.a.a<DecisionLayout> mSessionTwoButtonLayoutProvider) {
        return new DecisionHalo_MembersInjector(supertypeInjector, mSessionTwoButtonLayoutProvider);
    }
}
