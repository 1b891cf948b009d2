package app.main.features.upgrade.view.contract;

import com.salesforce.android.sos.api.SosEndReason;

/** The Upgrade Plus video-call step: the call with an agent who checks the ID, through the video-support SDK. */
public interface UpgradePlusVideoCallView {

    boolean isSessionActive();

    void startSession(String token);

    void showWaitingState();

    void hideWaitingState();

    void showConnected();

    void onSessionEnded(boolean expected, SosEndReason reason);

    void showCallEndedDialog();

    void navigateBack();

    void showSupport();

    void onRetry();

    void showHelp();

    void openPrivacy();
}
