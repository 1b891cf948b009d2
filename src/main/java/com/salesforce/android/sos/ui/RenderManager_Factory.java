package com.salesforce.android.sos.ui;

import m.b.a;

public final class RenderManager_Factory implements a<RenderManager> {
    public final m.a<RenderManager> membersInjector;

    public RenderManager_Factory(m.a<RenderManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public RenderManager get() {
        RenderManager instance = new RenderManager();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static a<RenderManager> create(m.a<RenderManager> membersInjector) {
        return new RenderManager_Factory(membersInjector);
    }
}
