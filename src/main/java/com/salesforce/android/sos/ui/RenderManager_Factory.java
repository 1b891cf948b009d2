/*
 * Factory that builds a RenderManager with the no-argument constructor and then fills its fields
 * through the members injector, so each get call returns a new, injected instance.
 */
package com.salesforce.android.sos.ui;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class RenderManager_Factory implements Factory<RenderManager> {
    public final MembersInjector<RenderManager> membersInjector;

    public RenderManager_Factory(MembersInjector<RenderManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public RenderManager get() {
        RenderManager instance = new RenderManager();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RenderManager> create(MembersInjector<RenderManager> membersInjector) {
        return new RenderManager_Factory(membersInjector);
    }
}
