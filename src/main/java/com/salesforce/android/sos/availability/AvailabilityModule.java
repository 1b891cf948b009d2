package com.salesforce.android.sos.availability;

import android.os.Handler;

import com.google.gson.Gson;

/**
 * Provides non-singleton objects to support the creation of an {@link AvailabilityPoller}.
 */
public class AvailabilityModule {

    public Gson provideGson() {
        return new Gson();
    }

    public Handler provideHandler() {
        return new Handler();
    }

}
