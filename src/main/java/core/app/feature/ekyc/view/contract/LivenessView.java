/*
 * Declares how the liveness presenter drives the recorder screen: camera permission and its
 * answers as an Observable, the preview and the playback, the countdown and recording timer, the
 * instruction and status texts, and the face detection reports and warnings.
 */
package core.app.feature.ekyc.view.contract;

import io.reactivex.rxjava3.core.Observable;

/** The liveness video recorder, as its presenter drives it. */
public interface LivenessView {

    /** The answers to the camera permission request. */
    Observable<e.o.a.a> permissionResults();
    /**
     * There is one report for each face outcome (one face, none, several), once for the first take
     * and once for a retake.
     */
    void reportFaceDetectedUse();
    void reportNoFaceUse();
    void reportMultipleFaceUse();
    void reportRetakeFaceDetected();
    void reportRetakeNoFace();
    void reportRetakeMultipleFace();
    boolean hasCameraPermission();
    void showDenyPermissionGroup();
    void hideDenyPermissionGroup();
    void hidePreview();
    void showPreview();
    void startCameraSource();
    void showReadyInstructions();
    void showCaptureInstructionsAgain();
    void hideCaptureStatus();
    void showRecordingStatus();
    void startRecording();
    void stopRecording();
    boolean isPlayerPrepared();
    void showPlayback();
    void hidePlayback();
    void prepareVideoPlayback();
    void showRecordingPrompt();
    void showCountdown(long seconds);
    void hideCountdown();
    void showRecordingTimer(int secondsLeft);
    void hideCaptureInstructions();
    void hideRecordingTimer();
    void onRetakeRequested();
    /**
     * These three match FaceDetector.Listener's warnings one for one, and that detector posts its
     * warnings on the main thread.
     */
    void showFaceWarningPrimary();
    void showFaceWarningSecondary();
    void showFaceWarningTertiary();
}
