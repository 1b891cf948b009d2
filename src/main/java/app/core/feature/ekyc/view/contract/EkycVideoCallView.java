package app.core.feature.ekyc.view.contract;

import com.salesforce.android.sos.api.SosEndReason;

/** The video-call screen: the validation code, the call's start and what came of it. */
public interface EkycVideoCallView {

    void onSessionStarted();

    void onConnected();

    void onWaiting();

    /** {@code isSuccess}: the agent took the call and it ended normally. */
    void onSessionEnded(boolean isSuccess, SosEndReason reason);

    void showConnectionError();

    void showLoading();

    void hideLoading();

    void showCustomError(String errorMessage);

    void showValidationCode(String code);

    boolean isSessionActive();

    void startSession(String referenceId, String firstName);

    /** The call ended without the check: Done, or Call again. */
    void showCallEndedDialog();

    /** The agent checked the user on the call. */
    void showVideoCallSuccess();

    /** The call ended: the app's idle timeout counts again. */
    void endVideoCall();

    /** No agent took the call: the hotline instead. */
    void showVideoCallRejected();

    /** The network is too weak for a video call. */
    void showVideoCallFailed();

    /** The user leaves the video-call step. */
    void cancelVideoCall();

    void retryVideoCall();
}
