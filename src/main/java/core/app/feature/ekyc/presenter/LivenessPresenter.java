package core.app.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.ekyc.view.contract.LivenessView;

/** The liveness recorder: preview, countdown, a timed recording, replay, then use or retake. */
public interface LivenessPresenter extends ViewAttachablePresenter<LivenessView> {

    void onViewCreated();

    /** Starts the preview when the camera may be used, else shows why it cannot. */
    void start();

    void requestCameraPermission();

    /** The recorder is ready: the countdown runs, then the recording. */
    void onMediaRecorderPrepared();

    void setRecording(boolean recording);

    void onUseVideo();

    void hidePostCaptureActions();

    void showStartRecordButton(boolean show);

    void resetRecordingTimer();

    void restartPreview();
}
