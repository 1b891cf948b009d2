package com.salesforce.android.sos.signals;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.monitor.ConnectionStrengthEvent;
import com.salesforce.android.sos.phone.PhoneEvent;
import com.salesforce.android.sos.state.MuteStateEvent;

import de.greenrobot.event.EventBus;

/**
 * It can be nice to tell the agent who is being helped about customer actions that may effect the SOS experience. This is things like enabling/disabling mute,
 * video chat, or sharing the camera.
 */
public class AgentToaster implements Component {

    public static final String SIGNAL_KEY_SHOW_REMOTE_TOAST = "showToastById";
    public static final String REMOTE_TOAST_DISABLED_VIDEO = "SDK.customerDisabledAgentVideo";
    public static final String REMOTE_TOAST_ENABLED_VIDEO = "SDK.customerEnabledAgentVideo";
    public static final String REMOTE_TOAST_SHARING_SCREEEN = "SDK.sharingScreen";
    public static final String REMOTE_TOAST_SHARING_FRONT_CAMERA = "SDK.sharingFrontCamera";
    public static final String REMOTE_TOAST_SHARING_BACK_CAMERA = "SDK.sharingBackCamera";
    public static final String REMOTE_TOAST_CHANGED_ORIENTATION = "SDK.customerChangedOrientation";
    public static final String REMOTE_TOAST_ENABLED_MUTE = "SDK.customerEnabledMute";
    public static final String REMOTE_TOAST_DISABED_MUTE = "SDK.customerDisabledMute";
    public static final String REMOTE_TOAST_AUDIO_INTERRUPT_STARTED = "SDK.audioInterruptStarted";
    public static final String REMOTE_TOAST_AUDIO_INTERRUPT_ENDED = "SDK.audioInterruptEnded";
    public static final String REMOTE_TOAST_POOR_NETWORK = "SDK.poorNetwork";

    public EventBus mBus;

    public Context mContext;

    public ShareType mShareType;

    public SignalSender mSignalSender;

    /**
     * Sets up the component so that its interaction with other components will begin.
     */
    @Override
    public void setup() {
        mBus.register(this);
    }

    /**
     * Signals that the component can safely release all of its resources and shut down.
     */
    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    /**
     * Let the agent know all the steps of screensharing. Or rather, all the parts that we can detect.
     */

    public void onEvent(CaptureEvent.ShareTypeChange event) {
        switch (event.getCurrentShareType()) {
            case ScreenSharing:
                sendToast(REMOTE_TOAST_SHARING_SCREEEN);
                break;
            case FrontFacingCamera:
                sendToast(REMOTE_TOAST_SHARING_FRONT_CAMERA);
                break;
            case BackFacingCamera:
                sendToast(REMOTE_TOAST_SHARING_BACK_CAMERA);
                break;
        }
    }

    public void onEvent(MuteStateEvent.LocalAudio event) {
        if (event.isMuted()) {
            sendToast(REMOTE_TOAST_ENABLED_MUTE);
        } else {
            sendToast(REMOTE_TOAST_DISABED_MUTE);
        }
    }

    public void onEvent(PhoneEvent event) {
        switch (event.getState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                sendToast(REMOTE_TOAST_AUDIO_INTERRUPT_ENDED);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                sendToast(REMOTE_TOAST_AUDIO_INTERRUPT_STARTED);
                break;
        }
    }

    public void onEvent(ConnectionStrengthEvent event) {
        switch (event.getSnapshot().getStrength()) {
            case 2: // poor connection strength
                sendToast(REMOTE_TOAST_POOR_NETWORK);
                break;
        }
    }

    /**
     * Convenience method to send the toast specifed by the provided snippet id.
     *
     * @param remoteToastId id of the toast to display. Example: signals.REMOTE_TOAST_SHARING_SCREEEN
     */
    private void sendToast(String remoteToastId) {
        mSignalSender.sendSignal(SIGNAL_KEY_SHOW_REMOTE_TOAST, remoteToastId);
    }
}
