/*
 * Decides which user-facing toast, if any, to show for session lifecycle changes, field masking
 * changes, shutdowns and camera preview failures, and hands that choice to Toaster. Once setup has
 * registered the manager on the bus, each onEvent picks an SosToast and passes it through
 * showToast or showCenteredToast. There, both isToastingApplicable and the configuration's
 * per-toast switch must allow it. The injected Lifecycle and ShareType are read at display time,
 * so the filter reflects the session when the event arrives.
 */
package com.salesforce.android.sos.toaster;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosToast;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.mask.FieldMasking;
import com.salesforce.android.sos.mask.FieldMaskingEvent;
import com.salesforce.android.sos.service.ShutdownEvent;

import de.greenrobot.event.EventBus;

public class ToastManager implements Component {

    public EventBus mBus;
    public Toaster mToaster;
    public FieldMasking mFieldMasking;
    public SosConfiguration mSosConfiguration;
    public Lifecycle mLifecycle;
    public ShareType mShareType;

    public long mLastShownPoorNetwork = 0L;

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    /**
     * Uses the same gate as showToast, but the Toaster centres the toast on screen.
     */
    private void showCenteredToast(SosToast toast) {
        if (isToastingApplicable(toast) && !mSosConfiguration.isToastDisabled(toast)) {
            mToaster.showCenteredToast(toast);
        }
    }

    private void showToast(SosToast toast) {
        if (isToastingApplicable(toast) && !mSosConfiguration.isToastDisabled(toast)) {
            mToaster.showToast(toast);
        }
    }

    /**
     * Example: during a camera share in a live session, a non-error toast passes only if the
     * lifecycle is post-session; the share type is read only when the lifecycle is at least
     * INITIALIZING.
     */
    private boolean isToastingApplicable(SosToast toast) {
        final LifecycleState currentLifecycleState = mLifecycle.getCurrentState();
        // Filter out any toasts we don't want to show up.
        return (currentLifecycleState.isAtLeast(LifecycleState.INITIALIZING) && !mShareType.getCurrentShareType().isCamera()) // Screen share
                || currentLifecycleState.isPostSession()
                || toast.isErrorToast(); // Error toasts are always shown
    }

    public void onEvent(LifecycleEvent.NewState event) {
        LifecycleState newState = event.getState();
        LifecycleState oldState = event.getOldState();
        switch (newState) {
            case HOLD:
                showToast(SosToast.SESSION_ON_HOLD);
                break;
            // With screen sharing disabled, this case breaks out early, so PAUSED then shows
            // neither the masking toast nor the off-hold toast.
            case PAUSED:
                if (!Sos.isScreenSharingEnabled()) {
                    break;
                }
                if (mFieldMasking.isExposed() && oldState != LifecycleState.CONNECTED) {
                    showCenteredToast(SosToast.MASKED_FIELDS_EXPOSED);
                }
                // Falls through to the off-hold check.
            case CONNECTED:
                // Example: going from HOLD to PAUSED with exposed fields shows the centred masking
                // toast and then the off-hold toast; because Toaster cancels the previous toast
                // before showing, the off-hold toast replaces the masking one if both pass the
                // gate.
                if (oldState == LifecycleState.HOLD) {
                    showToast(SosToast.SESSION_OFF_HOLD);
                }
                break;
            default:
                break;
        }

        if (newState.isPostSession()) {
            // Entering a post-session state hides any toast still showing.
            mToaster.cancelToast();
        }
    }

    public void onEvent(FieldMaskingEvent event) {
        if (!Sos.isScreenSharingEnabled()) {
            // Masking toasts only apply to screen sharing.
            return;
        }
        if (event.isExposed()) {
            showCenteredToast(SosToast.MASKED_FIELDS_EXPOSED);
        } else {
            showCenteredToast(SosToast.MASKED_FIELDS_HIDDEN);
        }
    }

    /**
     * Maps each shutdown reason to an end-session toast: Error and the four Av reasons share one,
     * and any reason not listed gets the unknown toast.
     */
    public void onEvent(ShutdownEvent event) {
        SosToast toast;
        switch (event.getReason()) {
            case Error:
            case AvPublisherLost:
            case AvSubscriberLost:
            case AvDisconnect:
            case AvError:
                toast = SosToast.END_SESSION_ERROR;
                break;
            case InsufficientNetwork:
                toast = SosToast.END_SESSION_INSUFFICIENT_NETWORK;
                break;
            case Timeout:
                toast = SosToast.END_SESSION_TIMEOUT;
                break;
            case ConnectionTimeout:
                toast = SosToast.END_SESSION_CONNECTION_TIMEOUT;
                break;
            case NoAgent:
                toast = SosToast.END_SESSION_NO_AGENTS;
                break;
            case NetworkLost:
                toast = SosToast.END_SESSION_NETWORK_LOST;
                break;
            case Remote:
                toast = SosToast.END_SESSION_REMOTE;
                break;
            case Local:
                toast = SosToast.END_SESSION_LOCAL;
                break;
            default:
                toast = SosToast.END_SESSION_UNKNOWN;
                break;
        }

        showToast(toast);
    }

    /**
     * Passes through the same gate as the other toasts, so the configuration can suppress it.
     */
    public void onEvent(CameraEvent.PreviewFailed event) {
        showToast(SosToast.UNEXPECTED_CAMERA_ERROR);
    }
}
