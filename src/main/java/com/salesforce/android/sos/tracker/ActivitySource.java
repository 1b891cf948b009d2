package com.salesforce.android.sos.tracker;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Where the SDK's parts learn which of the app's activities is in front.
 */
public interface ActivitySource {

    @Nullable
    Activity getForegroundActivity();
}
