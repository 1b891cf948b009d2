/*
 * Carries one uncaught exception's stack trace as a FatalSessionErrorEvent; only the trace and a
 * fixed description hold data, and every other accessor returns null.
 */
package com.salesforce.android.sos.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.lifecycle.FatalSessionErrorEvent;

public class UncaughtExceptionEvent implements FatalSessionErrorEvent {
    public static final String UNCAUGHT_EXCEPTION_DESCRIPTION = "Encountered an uncaught exception";

    /**
     * Holds whatever string the constructor got, possibly null; being public and mutable,
     * getStackTrace reflects any later write.
     */
    public @Nullable String mStackTrace;

    public UncaughtExceptionEvent(@Nullable String stackTrace){
        mStackTrace = stackTrace;
    }

    @Nullable
    @Override
    public String getStackTrace() {
        return mStackTrace;
    }

    @Nullable
    @Override
    public String getCode() {
        // No error code is attached to this event.
        return null;
    }

    @NonNull
    @Override
    public String getDescription() {
        return UNCAUGHT_EXCEPTION_DESCRIPTION;
    }

    @Nullable
    @Override
    public String getDomain() {
        return null;
    }

    @Nullable
    @Override
    public Integer getSeverity() {
        return null;
    }

    @Nullable
    @Override
    public String getType() {
        return null;
    }
}
