/*
 * Runs the liveness recording as a sequence of steps whose timers tick on Android's main thread.
 * start checks the camera permission and shows either the preview and prompt or, once a recording
 * exists, its replay. When the recorder is ready, onMediaRecorderPrepared starts the countdown;
 * the countdown's last tick starts the recording timer, and that timer's last tick finishes the
 * recording. The timer field holds whichever interval is running, and the recorded flag decides
 * what start shows. A retake goes through showStartRecordButton, which clears the flag, and
 * restartPreview.
 */
package core.app.feature.ekyc.presenter.impl;

import android.Manifest;

import java.util.concurrent.TimeUnit;

import app.core.base.mvp.BasePresenter;
import core.app.feature.ekyc.presenter.LivenessPresenter;
import core.app.feature.ekyc.view.contract.LivenessView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Drives the liveness recorder: a {@link #COUNTDOWN_SECONDS} countdown once the recorder is ready,
 * then {@link #RECORDING_SECONDS} of recording with the time left shown, then the replay with Use
 * and Retake. A retake shows the instructions again.
 */
public class DefaultLivenessPresenter extends BasePresenter<LivenessView> implements LivenessPresenter {

    /**
     * intervalRange(0, 4, …) emits ticks 0 to 3, the first at once and then one a second. Ticks 0,
     * 1 and 2 show 3, 2 and 1, and tick 3 starts recording, so recording begins about three
     * seconds after the recorder is ready.
     */
    public static final int COUNTDOWN_SECONDS = 3;
    /**
     * Ticks 0 to 4 show 5 down to 1 seconds left, and tick 5 finishes, so a recording lasts about
     * five seconds.
     */
    public static final int RECORDING_SECONDS = 5;

    /**
     * Set true when recording begins and back to false by resetRecordingTimer.
     */
    public boolean recording;
    /**
     * True from the end of a recording until showStartRecordButton clears it; while it is true,
     * start shows the replay rather than a new preview.
     */
    private boolean recorded;
    /**
     * record reassigns this from inside the countdown's last tick, when that countdown has no more
     * ticks to emit. Both subscriptions are also kept in the presenter's disposables.
     */
    private Disposable timer;

    @Override
    public void onViewCreated() {
        view.hidePlayback();
        view.hideCountdown();
        view.hideRecordingTimer();
    }

    @Override
    public void start() {
        // Without the camera, the preview and replay are hidden so that only the permission group
        // shows.
        if (!view.hasCameraPermission()) {
            view.hidePreview();
            view.hidePlayback();
            view.showDenyPermissionGroup();
            return;
        }
        view.hideDenyPermissionGroup();
        if (recorded) {
            // Back from elsewhere with a recording: its replay, with Use and Retake.
            if (view.isPlayerPrepared()) {
                view.showPlayback();
            }
            return;
        }
        view.showPreview();
        view.startCameraSource();
        view.showReadyInstructions();
        view.showRecordingPrompt();
    }

    @Override
    public void requestCameraPermission() {
        // Only CAMERA results count. A grant reruns start, which brings up the preview. The
        // subscription stays registered, so each later camera result is handled again.
        addDisposables(view.permissionResults()
                .filter(permission -> Manifest.permission.CAMERA.equals(permission.name))
                .subscribe(permission -> {
                    if (permission.granted) {
                        start();
                    } else {
                        view.showDenyPermissionGroup();
                    }
                }));
    }

    @Override
    public void onMediaRecorderPrepared() {
        // Cancelling first keeps a second ready signal from running two countdowns side by side.
        cancelTimer();
        view.hideCaptureInstructions();
        timer = Observable.intervalRange(0, COUNTDOWN_SECONDS + 1, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (tick < COUNTDOWN_SECONDS) {
                        view.showCountdown(COUNTDOWN_SECONDS - tick);
                    } else {
                        view.hideCountdown();
                        record();
                    }
                });
        addDisposables(timer);
    }

    private void record() {
        view.showRecordingStatus();
        view.startRecording();
        setRecording(true);
        timer = Observable.intervalRange(0, RECORDING_SECONDS + 1, 0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (tick < RECORDING_SECONDS) {
                        // tick is a long, so the time left is cast for the view.
                        view.showRecordingTimer((int) (RECORDING_SECONDS - tick));
                    } else {
                        finishRecording();
                    }
                });
        addDisposables(timer);
    }

    /**
     * The recording is stopped before playback is prepared. recorded is set here, so a later start
     * can show the replay if the player was not ready yet.
     */
    private void finishRecording() {
        view.hideRecordingTimer();
        view.stopRecording();
        view.hideCaptureStatus();
        recorded = true;
        view.prepareVideoPlayback();
        if (view.isPlayerPrepared()) {
            view.showPlayback();
        }
    }

    @Override
    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    @Override
    public void onUseVideo() {
        cancelTimer();
    }

    @Override
    public void hidePostCaptureActions() {
        view.hidePlayback();
    }

    @Override
    public void showStartRecordButton(boolean show) {
        // The flag is cleared even when show is false, so the next start opens a fresh preview.
        recorded = false;
        if (show) {
            view.showRecordingPrompt();
        }
    }

    @Override
    public void resetRecordingTimer() {
        // Stops any countdown or recording timer and hides both readouts; it does not stop the
        // recorder.
        cancelTimer();
        setRecording(false);
        view.hideCountdown();
        view.hideRecordingTimer();
    }

    @Override
    public void restartPreview() {
        // Does not touch recorded; a retake clears it through showStartRecordButton.
        view.showPreview();
        view.startCameraSource();
        view.showCaptureInstructionsAgain();
        view.onRetakeRequested();
    }

    private void cancelTimer() {
        // Nulling after dispose makes repeated calls do nothing.
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }
}
