/*
 * Lists the toasts the SDK can show, each pairing a string resource with a flag that marks it as
 * an error toast; SET_ALL gathers every one of them.
 */
package com.salesforce.android.sos.api;

import androidx.annotation.StringRes;

import com.salesforce.android.sos.R;

import java.util.EnumSet;

/**
 * The toasts the SDK can show; each can be disabled through {@link SosConfiguration.Builder#disableToasts}.
 */
public enum SosToast {
    /**
     * The second argument is the error flag: true for the failed session ends and the camera
     * error, false for hold changes, masking changes and the remote or local end.
     */
    SESSION_ON_HOLD(R.string.sos_toast_session_on_hold, false),
    SESSION_OFF_HOLD(R.string.sos_toast_session_off_hold, false),
    MASKED_FIELDS_EXPOSED(R.string.sos_toast_masked_fields_exposed, false),
    MASKED_FIELDS_HIDDEN(R.string.sos_toast_masked_fields_hidden, false),
    END_SESSION_ERROR(R.string.sos_toast_end_error, true),
    END_SESSION_INSUFFICIENT_NETWORK(R.string.sos_toast_end_insufficient_network, true),
    END_SESSION_TIMEOUT(R.string.sos_toast_end_timeout, true),
    END_SESSION_CONNECTION_TIMEOUT(R.string.sos_toast_end_connection_timeout, true),
    END_SESSION_NO_AGENTS(R.string.sos_toast_end_no_agents, true),
    END_SESSION_NETWORK_LOST(R.string.sos_toast_end_network_lost, true),
    END_SESSION_REMOTE(R.string.sos_toast_end_remote, false),
    END_SESSION_LOCAL(R.string.sos_toast_end_local, false),
    END_SESSION_UNKNOWN(R.string.sos_toast_end_unknown, true),
    UNEXPECTED_CAMERA_ERROR(R.string.sos_toast_camera_error, true);

    /** Every toast: the app passes this to show none of them. */
    public static final EnumSet<SosToast> SET_ALL = EnumSet.allOf(SosToast.class);

    /**
     * The string resource with the toast's text, kept as an id rather than as resolved text.
     */
    private final int mResourceId;
    /**
     * True only for the toasts listed above as reporting a failure.
     */
    private final boolean mErrorToast;

    SosToast(@StringRes int resourceId, boolean errorToast) {
        mResourceId = resourceId;
        mErrorToast = errorToast;
    }

    @StringRes
    public int getResourceId() {
        return mResourceId;
    }

    public boolean isErrorToast() {
        return mErrorToast;
    }
}
