/*
 * Binds the NetworkCheck interface to the OpenTok-based implementation by returning the injected
 * instance unchanged.
 */
package com.salesforce.android.sos.networkcheck;

import com.salesforce.android.sos.networkcheck.opentok.OTNetworkCheck;

/**
 * Dagger module.
 */
public class NetworkCheckModule {

    public NetworkCheck provideNetworkCheck(OTNetworkCheck otNetworkCheck) {
        return otNetworkCheck;
    }
}
