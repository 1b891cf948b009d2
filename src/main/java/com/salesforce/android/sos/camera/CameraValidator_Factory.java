package com.salesforce.android.sos.camera;

import m.b.a;

/**
 * A factory for {@link CameraValidator} that uses the MembersInjector pattern.
 */
public final class CameraValidator_Factory implements a<CameraValidator> {
    public final m.a<CameraValidator> membersInjector;

    /**
     * Creates a new factory for CameraValidator that uses the MembersInjector pattern.
     */
    public static a<CameraValidator> create(m.a<CameraValidator> membersInjector) {
        return new CameraValidator_Factory(membersInjector);
    }

    public CameraValidator_Factory(m.a<CameraValidator> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public CameraValidator get() {
        CameraValidator instance = new CameraValidator();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
