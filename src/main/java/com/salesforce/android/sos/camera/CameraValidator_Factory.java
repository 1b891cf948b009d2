package com.salesforce.android.sos.camera;

import dagger.MembersInjector;

import dagger.internal.Factory;

/**
 * A factory for {@link CameraValidator} that uses the MembersInjector pattern.
 */
public final class CameraValidator_Factory implements Factory<CameraValidator> {
    public final MembersInjector<CameraValidator> membersInjector;

    /**
     * Creates a new factory for CameraValidator that uses the MembersInjector pattern.
     */
    public static Factory<CameraValidator> create(MembersInjector<CameraValidator> membersInjector) {
        return new CameraValidator_Factory(membersInjector);
    }

    public CameraValidator_Factory(MembersInjector<CameraValidator> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public CameraValidator get() {
        CameraValidator instance = new CameraValidator();
        membersInjector.injectMembers(instance);
        return instance;
    }

}
