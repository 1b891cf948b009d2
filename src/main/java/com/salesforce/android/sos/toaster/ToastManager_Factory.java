/*
 * Produces ToastManager instances: get builds a new manager on every call and only then injects
 * its six fields. None of those fields is available in the constructor, so setup must wait until
 * get has returned.
 */
package com.salesforce.android.sos.toaster;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class ToastManager_Factory implements Factory<ToastManager> {

    public final MembersInjector<ToastManager> membersInjector;

    public ToastManager_Factory(MembersInjector<ToastManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public ToastManager get() {
        ToastManager instance = new ToastManager();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ToastManager> create(MembersInjector<ToastManager> membersInjector) {
        return new ToastManager_Factory(membersInjector);
    }
}
