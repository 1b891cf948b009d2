package com.salesforce.android.sos.toaster;

import m.b.a;

public final class ToastManager_Factory implements a<ToastManager> {

    public final m.a<ToastManager> membersInjector;

    public ToastManager_Factory(m.a<ToastManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ToastManager get() {
        ToastManager instance = new ToastManager();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<ToastManager> create(m.a<ToastManager> membersInjector) {
        return new ToastManager_Factory(membersInjector);
    }
}
