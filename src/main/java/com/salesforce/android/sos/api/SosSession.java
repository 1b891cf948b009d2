package com.salesforce.android.sos.api;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * A session about to start: its options, and a configuration that defaults to the SDK's own.
 */
public class SosSession {

    public final SosOptions mOptions;
    public SosConfiguration mConfiguration;

    public SosSession(SosOptions options, SosConfiguration configuration) {
        mOptions = options;
        mConfiguration = configuration;
    }

    public SosSession configuration(@NonNull SosConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    /** Starts the session from the activity in front. */
    public void start(@NonNull Activity activity) {
        Sos.start(activity, mOptions, mConfiguration);
    }
}
