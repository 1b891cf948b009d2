/*
 * Records why a session ended by mapping bus events (local exits, client state changes, network
 * check results, timeouts, AV session errors and fatal errors) to an SosInternalEndReason. Every
 * handler funnels into setEndReason. There, the first recorded reason normally sticks, except that
 * a stored Error is replaced by NetworkLost on the next reason, and a stored AvDisconnect gives
 * way to NetworkLost. getEndReason falls back to Remote when nothing was recorded. Events are only
 * received between setup and teardown.
 */
package com.salesforce.android.sos.service;

import android.content.Context;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.av.AVConnectionEvent;
import com.salesforce.android.sos.av.AVSessionEvent;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.dialog.DialogEvent;
import com.salesforce.android.sos.internal.SosInternalEndReason;
import com.salesforce.android.sos.lifecycle.FatalSessionErrorEvent;
import com.salesforce.android.sos.lifecycle.LifecycleEvaluator;
import com.salesforce.android.sos.lifecycle.MetricTimeoutEvent;
import com.salesforce.android.sos.networkcheck.NetworkCheckEvent;
import com.salesforce.android.sos.onboarding.OnboardingEvent;

import de.greenrobot.event.EventBus;

/**
 * Tracks the 'end reason' and offers a canonical way to interpret all events in the system
 * and retrieve a consistent end reason.
 */
public class EndReasonTracker implements Component {

    public EventBus mBus;
    public Context mContext;
    public SosConfiguration mConfiguration;

    /**
     * Null means no reason has been recorded yet; getEndReason reports Remote in that case.
     */
    public SosInternalEndReason mEndReason = null;

    /**
     * Keep setting the end reason until it is no longer null. But since there can be several values
     * for {@link SosInternalEndReason}, we will copy over with the latest value in some specific
     * cases.
     */
    private void setEndReason(SosInternalEndReason reason) {
        // Example: after AvDisconnect, a NetworkLost reason replaces it; after Local, NetworkLost
        // is ignored and Local stays.
        boolean setNetworkLost = (reason == SosInternalEndReason.NetworkLost) &&
                (mEndReason == SosInternalEndReason.Error ||
                        mEndReason == SosInternalEndReason.AvDisconnect);

        // If the end reason is an error, then report the more descriptive network lost reason instead.
        if (mEndReason == SosInternalEndReason.Error) {
            // Any later reason turns a stored Error into NetworkLost. For example, a Disconnected
            // state followed by ServiceEvent.Ending ends as NetworkLost, not Local.
            reason = SosInternalEndReason.NetworkLost;
            setNetworkLost = true;
        }

        // Set the new end reason (if the original one was null).
        if (mEndReason == null || setNetworkLost) {
            mEndReason = reason;
        }
    }

    public SosInternalEndReason getEndReason() {
        return (mEndReason != null) ? mEndReason : SosInternalEndReason.Remote;
    }

    public void onEvent(ServiceEvent.Ending event) {
        setEndReason(SosInternalEndReason.Local);
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    public void onEvent(AVConnectionEvent.TimedOut event) {
        setEndReason(SosInternalEndReason.Timeout);
    }

    public void onEvent(ClientEvent.StateChange event) {
        // States other than these three leave the end reason unchanged.
        switch (event.getState()) {
            case NoAgent:
                setEndReason(SosInternalEndReason.NoAgent);
                break;
            case Ended:
                setEndReason(SosInternalEndReason.Remote);
                break;
            case Disconnected:
                setEndReason(SosInternalEndReason.Error);
                break;
        }
    }

    public void onEvent(NetworkCheckEvent.Complete event) {
        // A failed check that also reported an error does not count as insufficient network.
        if (!event.isPassed() && !event.isError()) {
            setEndReason(SosInternalEndReason.InsufficientNetwork);
        }
    }

    public void onEvent(DialogEvent.SelectionMade dialogEvent) {
        boolean endsSession = LifecycleEvaluator.dialogSelectionEndsSession(
                dialogEvent.getType(), dialogEvent.isPositive());
        if (endsSession) {
            setEndReason(SosInternalEndReason.Local);
        }
    }

    public void onEvent(OnboardingEvent.Cancelled event) {
        setEndReason(SosInternalEndReason.Local);
    }

    public void onEvent(CameraEvent.BackButtonPressed event) {
        // The back button ends the session as Local only when field services are enabled;
        // mConfiguration must be injected before this event arrives.
        if (mConfiguration.isFieldServicesEnabled()) {
            setEndReason(SosInternalEndReason.Local);
        }
    }

    public void onEvent(MetricTimeoutEvent event) {
        setEndReason(SosInternalEndReason.ConnectionTimeout);
    }

    public void onEvent(AVSessionEvent.Error event) {
        OpentokError.ErrorCode errorCode = event.getError().getErrorCode();
        switch (errorCode) {
            case ConnectionFailed:
            case SessionStateFailed:
            case SessionConnectionTimeout:
            case ConnectionDropped:
            case ConnectionTimedOut:
                setEndReason(SosInternalEndReason.AvDisconnect);
                break;
            case PublisherInternalError:
            case PublisherWebRTCError:
            case SessionPublisherNotFound:
            case PublisherTimeout:
                setEndReason(SosInternalEndReason.AvPublisherLost);
                break;
            // If the subscriber is lost, that would imply that we also got some unexpected
            // disconnect.
            case SubscriberSessionDisconnected:
            case SubscriberWebRTCError:
            case SubscriberInternalError:
                setEndReason(SosInternalEndReason.AvSubscriberLost);
                setEndReason(SosInternalEndReason.AvError);
                break;
            default:
                setEndReason(SosInternalEndReason.AvError);
        }
    }

    public void onEvent(FatalSessionErrorEvent event) {
        // Only ClientEvent.Error instances flagged as network errors map to NetworkLost. Other
        // fatal errors record Error, which the next reason then turns into NetworkLost.
        if (event instanceof ClientEvent.Error && ((ClientEvent.Error)event).isNetworkError()) {
            setEndReason(SosInternalEndReason.NetworkLost);
        } else {
            setEndReason(SosInternalEndReason.Error);
        }
    }
}
