package com.salesforce.android.sos.mask;

import m.b.a;

public final class FieldMaskingManager_Factory implements a<FieldMaskingManager> {

    public final m.a<FieldMaskingManager> membersInjector;

    public FieldMaskingManager_Factory(m.a<FieldMaskingManager> fieldMaskingManagerMembersInjector) {
        this.membersInjector = fieldMaskingManagerMembersInjector;
    }

    @Override
    public FieldMaskingManager get() {
        FieldMaskingManager manager = new FieldMaskingManager();
        membersInjector.injectMembers(manager);
        return manager;
    }

    public static a<FieldMaskingManager> create(
            m.a<FieldMaskingManager> fieldMaskingManagerMembersInjector) {
        return new FieldMaskingManager_Factory(fieldMaskingManagerMembersInjector);
    }
}
