package com.salesforce.android.sos.component;

public interface Component {

    /**
     * Component should do anything necessary when being set up from an initialized state.
     */
    void setup();

    /**
     * Component should do anything necessary when being taken down before the instance is to
     * be destroyed.
     */
    void teardown();
}
