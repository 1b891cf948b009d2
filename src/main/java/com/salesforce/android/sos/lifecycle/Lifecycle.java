package com.salesforce.android.sos.lifecycle;

/**
 * Session lifecycle meta component.
 */
public interface Lifecycle {

    LifecycleState getCurrentState();
}
