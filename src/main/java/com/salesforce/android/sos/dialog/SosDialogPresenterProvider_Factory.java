package com.salesforce.android.sos.dialog;

import m.b.a;

public final class SosDialogPresenterProvider_Factory implements a<SosDialogPresenterProvider> {
    public final m.a<SosDialogPresenterProvider> membersInjector;

    public SosDialogPresenterProvider_Factory(m.a<SosDialogPresenterProvider> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static a<SosDialogPresenterProvider> create(m.a<SosDialogPresenterProvider> membersInjector) {
        return new SosDialogPresenterProvider_Factory(membersInjector);
    }

    @Override
    public SosDialogPresenterProvider get() {
        SosDialogPresenterProvider provider = new SosDialogPresenterProvider();
        this.membersInjector.injectMembers(provider);
        return provider;
    }
}
