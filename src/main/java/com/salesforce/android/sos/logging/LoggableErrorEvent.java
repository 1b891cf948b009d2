package com.salesforce.android.sos.logging;

import androidx.annotation.Nullable;

/**
 * An error the session reports to the remote log: what happened, where, and how bad it is.
 */
public interface LoggableErrorEvent {

    Integer SEVERITY_WARNING = 1;
    Integer SEVERITY_ERROR = 2;

    String getDescription();

    @Nullable
    String getType();

    @Nullable
    String getDomain();

    @Nullable
    String getCode();

    @Nullable
    Integer getSeverity();

    @Nullable
    String getStackTrace();
}
