/*
 * Dagger factory that builds a FieldMaskingManager with its no-argument constructor and then fills
 * its fields through the members injector. Each get call returns a new instance.
 */
package com.salesforce.android.sos.mask;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class FieldMaskingManager_Factory implements Factory<FieldMaskingManager> {

    public final MembersInjector<FieldMaskingManager> membersInjector;

    public FieldMaskingManager_Factory(MembersInjector<FieldMaskingManager> fieldMaskingManagerMembersInjector) {
        this.membersInjector = fieldMaskingManagerMembersInjector;
    }

    @Override
    public FieldMaskingManager get() {
        FieldMaskingManager manager = new FieldMaskingManager();
        // Injection must happen before returning, because the manager's bus, handler, map and
        // share type start out null.
        membersInjector.injectMembers(manager);
        return manager;
    }

    public static Factory<FieldMaskingManager> create(
            MembersInjector<FieldMaskingManager> fieldMaskingManagerMembersInjector) {
        return new FieldMaskingManager_Factory(fieldMaskingManagerMembersInjector);
    }
}
