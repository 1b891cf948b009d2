package com.salesforce.android.sos.service;

/**
 * Provides access to an {@link ServiceComponent}.
 */
public interface Injector {

    ServiceComponent getServiceComponent();
}
