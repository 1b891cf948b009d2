/*
 * A single shared, stateless factory that returns a new GLRenderer on each get.
 */
package com.salesforce.android.sos.ui.agent;

import dagger.internal.Factory;

public enum GLRenderer_Factory implements Factory<GLRenderer> {
    INSTANCE;

    @Override
    public GLRenderer get() {
        return new GLRenderer();
    }

    public static Factory<GLRenderer> create() {
        return INSTANCE;
    }
}
