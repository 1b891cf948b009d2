/*
 * Drives the liveness video capture screen. A presenter decides the flow and calls back into the
 * view methods here to show instructions, countdowns, recording state, playback and face warnings,
 * while this fragment owns the camera wrapper, the recorder and the playback player. The camera
 * starts only once both cameraPending, set by startCameraSource, and surfaceReady, set by the
 * surface callback, are true, whichever is set last. Each face report method logs a tapped USE or
 * RETAKE event of type video with its detection reason. The hosting activity must implement
 * LivenessListener.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.FaceDetectionReason;
import core.app.common.util.Preconditions;
import app.core.feature.ekyc.module.EkycModule;
import core.app.feature.ekyc.presenter.LivenessPresenter;
import core.app.feature.ekyc.presenter.impl.DefaultLivenessPresenter;
import core.app.feature.ekyc.view.camera.CameraIdResolver;
import core.app.feature.ekyc.view.camera.FaceDetector;
import core.app.feature.ekyc.view.contract.LivenessView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.io.File;
import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;

public class EKycLivenessCaptureFragment extends BaseFragment implements LivenessView, SurfaceHolder.Callback, FaceDetector.Listener {

  /**
   * Created and attached in onCreate, detached in onDestroy.
   */
  public LivenessPresenter presenter;

  @BindView(R.id.text_view_capture_instructions)
  public TextView mTextViewCaptureInstructions;
  @BindView(R.id.text_view_capture_status)
  public TextView mTextViewCaptureStatus;
  @BindView(R.id.surface_view_video_preview)
  public SurfaceView mSurfaceViewVideoPreview;
  @BindView(R.id.image_view_start_record)
  public ImageView mImageViewStartRecord;
  @BindView(R.id.player_view_playback)
  public PlayerView mPlayerViewPlayback;
  @BindView(R.id.text_view_countdown)
  public TextView mTextViewCountdown;
  @BindView(R.id.text_view_recording_timer)
  public TextView mTextViewRecordingTimer;
  @BindView(R.id.constraint_group_deny_permission)
  public Group mConstraintGroupDenyPermission;
  @BindView(R.id.constraint_group_post_capture_actions)
  public Group mConstraintGroupPostCaptureActions;
  @BindView(R.id.text_view_face_detection_warning_spiel)
  public TextView mFaceDetectionWarningSpiel;

  /**
   * The host activity, cast in onCreate; it receives resume notices and retake requests.
   */
  public LivenessListener livenessListener;
  /**
   * Built lazily in onViewCreated and reused when the view is recreated; set to null only when
   * starting it fails in startCameraSource.
   */
  public CameraIdResolver cameraSource;
  /**
   * Set when the presenter asks for the camera and cleared after one start attempt, even a failed
   * one, so a start is tried at most once per request.
   */
  public boolean cameraPending;
  /**
   * Follows the preview surface's lifetime through the SurfaceHolder callbacks.
   */
  public boolean surfaceReady;
  /**
   * Returned by isPlayerPrepared; true only from prepareVideoPlayback until the next onCreate or
   * startCameraSource.
   */
  public boolean playerPrepared;
  public ExoPlayer player;
  /**
   * Set to null by releaseMediaRecorder, so every use checks it first.
   */
  public MediaRecorder mediaRecorder;
  /**
   * Null when the Video cache folder could not be created.
   */
  public File videoFile;

  /**
   * Called from both surfaceCreated and startCameraSource, so the camera starts on whichever call
   * comes second. A failed start is logged and swallowed here, and cameraPending is still cleared,
   * so nothing retries until startCameraSource runs again.
   */
  @SuppressLint("MissingPermission")
  public final void prepareCameraIfReady() throws IOException {
    if (cameraPending && surfaceReady) {
      Log.d("EKycLivenessCapture", "camera prepared");
      try {
        cameraSource.start(mSurfaceViewVideoPreview.getHolder());
      } catch (IOException e) {
        Log.e("EKycLivenessCapture", "Could not start the camera", e);
      }
      cameraPending = false;
    }
  }

  /**
   * Returns the result stream of a camera permission request made through the helper built on the
   * host activity.
   */
  @Override
  public Observable<e.o.a.a> permissionResults() {
    return new e.o.a.d(getActivity()).a(Manifest.permission.CAMERA);
  }

  /**
   * Logs a tapped USE event of type video with reason FACE_DETECTED; the five report methods below
   * differ only in label and reason.
   */
  @Override
  public void reportFaceDetectedUse() {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.USE);
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "video");
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.REASON.key, FaceDetectionReason.FACE_DETECTED.value);

    trackEvent(analyticsEvent);
  }

  @Override
  public void reportNoFaceUse() {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.USE);
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "video");
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.REASON.key, FaceDetectionReason.NO_FACE.value);

    trackEvent(analyticsEvent);
  }

  @Override
  public void reportMultipleFaceUse() {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.USE);
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "video");
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.REASON.key, FaceDetectionReason.MULTIPLE_FACE.value);

    trackEvent(analyticsEvent);
  }

  /**
   * The RETAKE variants pair the same three reasons with the RETAKE label instead of USE.
   */
  @Override
  public void reportRetakeFaceDetected() {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.RETAKE);
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "video");
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.REASON.key, FaceDetectionReason.FACE_DETECTED.value);

    trackEvent(analyticsEvent);
  }

  @Override
  public void reportRetakeNoFace() {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.RETAKE);
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "video");
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.REASON.key, FaceDetectionReason.NO_FACE.value);

    trackEvent(analyticsEvent);
  }

  @Override
  public void reportRetakeMultipleFace() {
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.RETAKE);
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "video");
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.REASON.key, FaceDetectionReason.MULTIPLE_FACE.value);

    trackEvent(analyticsEvent);
  }

  /**
   * Callbacks the host activity must implement; through BaseView it also receives
   * onFragmentResumed from onResume.
   */
  public interface LivenessListener extends BaseView {
    void onVideoRecorded(File video);

    void onRetakeRequested();
  }

  /**
   * Builds the presenter, picks the output file and attaches the presenter last, so the presenter
   * sees videoFile and playerPrepared already set.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ekyc component must be this implementation type, or the cast throws ClassCastException;
    // the analytics tracker comes from its app component.
    AppComponent.EkycComponentImpl ekycComponent =
        (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
    analyticsTracker = ekycComponent.appComponent.analyticsTrackerProvider.get();
    EkycModule ekycModule = ekycComponent.ekycModule;
    // With no ekyc module, creation stops with a NullPointerException.
    if (ekycModule == null) {
      throw null;
    }
    DefaultLivenessPresenter livenessPresenter = new DefaultLivenessPresenter();
    Preconditions.checkNotNull(livenessPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = livenessPresenter;
    // Throws ClassCastException if the host activity does not implement LivenessListener.
    livenessListener = (LivenessListener) getActivity();
    // With a start time of 12345 ms, the output is Video/liveness_video_12345.mp4 under the cache
    // directory, so each fragment instance gets its own file name.
    File directory = new File(getContext().getCacheDir(), "Video");
    // exists() is checked first because mkdirs returns false when the folder is already there,
    // which would otherwise count as failure.
    if (directory.exists() || directory.mkdirs()) {
      videoFile = new File(directory.getPath() + File.separator + "liveness_video_" +
          System.currentTimeMillis() + ".mp4");
    } else {
      Log.d("EKycLivenessCapture", "failed to create directory");
      videoFile = null;
    }
    playerPrepared = false;
    presenter.attachView(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.onViewCreated();

    // Kept across view recreation, so the camera wrapper is built once per fragment unless a
    // failed start drops it.
    if (cameraSource == null) {
      cameraSource = new CameraIdResolver(getActivity());
    }
    FaceDetector faceDetector = new FaceDetector(EKycLivenessCaptureFragment.this);
    // Swap in the new face detector, closing the previous one
    synchronized (cameraSource.processorLock) {
      // A close failure is only logged, and the new detector is installed anyway.
      if (cameraSource.faceDetector != null) {
        try {
          cameraSource.faceDetector.detector.close();
        } catch (IOException e) {
          Log.w("EKycLivenessCapture", "Exception thrown while trying to close Face Detector", e);
        }
      }
      cameraSource.faceDetector = faceDetector;
    }
    // Registered last, after the detector is in place, because surfaceCreated may start the camera
    // at once.
    mSurfaceViewVideoPreview.getHolder().addCallback(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ekyc_liveness_capture, container, false);
  }

  @Override
  public void onStart() {
    super.onStart();
    // presenter.start also runs again in onActivityResult when the user returns from app settings
    // with the permission granted.
    presenter.start();
  }

  /**
   * Frees the player, stops the camera and releases any recorder, then detaches the presenter;
   * player and recorder are null-checked because they may never have been created.
   */
  @Override
  public void onDestroy() {
    if (player != null) {
      player.release();
    }
    releaseCameraSource();
    if (mediaRecorder != null) {
      mediaRecorder.release();
    }
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells the host activity that this fragment is now the one showing.
    livenessListener.onFragmentResumed(this);
  }

  /**
   * Pauses playback without releasing the player. releaseMediaRecorder runs before
   * releaseCameraSource because it relocks the camera through cameraSource, which the next call
   * then stops.
   */
  @Override
  public void onStop() {
    if (player != null) {
      player.setPlayWhenReady(false);
    }
    releaseMediaRecorder();
    releaseCameraSource();
    super.onStop();
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Log.d("EKycLivenessCapture", "surface created");
    // Set before the start attempt, so a request already made by startCameraSource completes now.
    surfaceReady = true;
    try {
      prepareCameraIfReady();
    } catch (IOException exception) {
      Log.w("EKycLivenessCapture", "Could not start camera source.", exception);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    //Unused callback
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // Only the flag is cleared here; the camera itself is stopped in onStop and onDestroy.
    surfaceReady = false;
  }

  /**
   * Checks the current grant each time, so it reflects changes made in app settings.
   */
  @Override
  public boolean hasCameraPermission() {
    return ImageLoader.hasPermission(getContext(), Manifest.permission.CAMERA);
  }

  /**
   * The record button is hidden as well, and hideDenyPermissionGroup does not bring it back;
   * showRecordingPrompt does.
   */
  @Override
  public void showDenyPermissionGroup() {
    mConstraintGroupDenyPermission.setVisibility(View.VISIBLE);
    mImageViewStartRecord.setVisibility(View.GONE);
  }

  @Override
  public void hideDenyPermissionGroup() {
    mConstraintGroupDenyPermission.setVisibility(View.GONE);
  }

  @Override
  public void hidePreview() {
    mSurfaceViewVideoPreview.setVisibility(View.GONE);
  }

  @Override
  public void showPreview() {
    mSurfaceViewVideoPreview.setVisibility(View.VISIBLE);
  }

  @Override
  public void startCameraSource() {
    if (cameraSource != null) {
      try {
        // Marked pending first, so if the surface is not ready yet, surfaceCreated finishes the
        // start.
        cameraPending = true;
        prepareCameraIfReady();
      } catch (IOException e) {
        // On failure the camera is stopped and its detector closed under processorLock, then the
        // wrapper is dropped, so a later onViewCreated builds a new one.
        Log.e("EKycLivenessCapture", "Unable to start camera source.", e);
        CameraIdResolver failedSource = cameraSource;
        // Stop the camera and close its face detector
        synchronized (failedSource.processorLock) {
          failedSource.stop();
          // A missing processing thread stops here with a NullPointerException, before the
          // detector is closed.
          if (failedSource.processingThread == null) {
            throw null;
          }
          if (failedSource.faceDetector != null) {
            try {
              failedSource.faceDetector.detector.close();
            } catch (IOException closeException) {
              Log.w("EKycLivenessCapture", "Exception thrown while trying to close Face Detector", closeException);
            }
          }
        }
        cameraSource = null;
      }
    }
    // Any earlier playback counts as stale once the camera is requested again.
    playerPrepared = false;
  }

  @Override
  public void showReadyInstructions() {
    mTextViewCaptureInstructions.setText(R.string.text_primary_look_up_down);
    mTextViewCaptureStatus.setText(R.string.text_hint_ready);
    mTextViewCaptureStatus.setVisibility(View.VISIBLE);
    mTextViewCaptureInstructions.setVisibility(View.VISIBLE);
  }

  /**
   * Same as showReadyInstructions except for the repeat wording of the instruction.
   */
  @Override
  public void showCaptureInstructionsAgain() {
    mTextViewCaptureInstructions.setText(R.string.text_primary_look_up_down_repeat);
    mTextViewCaptureStatus.setText(R.string.text_hint_ready);
    mTextViewCaptureStatus.setVisibility(View.VISIBLE);
    mTextViewCaptureInstructions.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCaptureStatus() {
    mTextViewCaptureStatus.setVisibility(View.GONE);
  }

  @Override
  public void showRecordingStatus() {
    mTextViewCaptureStatus.setText(R.string.text_recording);
    mImageViewStartRecord.setVisibility(View.GONE);
    mTextViewCaptureInstructions.setVisibility(View.GONE);
    mTextViewCaptureStatus.setVisibility(View.VISIBLE);
  }

  @Override
  public void startRecording() {
    if (mediaRecorder != null) {
      mediaRecorder.start();
    }
  }

  /**
   * Stops and releases any recorder, then relocks the camera even when no recorder existed, so the
   * wrapper holds the camera again.
   */
  @Override
  public void stopRecording() {
    if (mediaRecorder != null) {
      mediaRecorder.stop();
      releaseMediaRecorder();
    }
    if (cameraSource != null) {
      cameraSource.camera.lock();
    }
  }

  @Override
  public boolean isPlayerPrepared() {
    return playerPrepared;
  }

  @Override
  public void showPlayback() {
    mPlayerViewPlayback.setVisibility(View.VISIBLE);
    mConstraintGroupPostCaptureActions.setVisibility(View.VISIBLE);
    // Needs prepareVideoPlayback to have created the player; before that, player is null.
    player.setPlayWhenReady(true);
  }

  @Override
  public void hidePlayback() {
    mPlayerViewPlayback.setVisibility(View.GONE);
    mConstraintGroupPostCaptureActions.setVisibility(View.GONE);
  }

  /**
   * Builds a player for the recorded file, loops and mutes it, and makes the player view visible.
   * It then tells the presenter that recording has ended.
   */
  @Override
  public void prepareVideoPlayback() {
    player = new ExoPlayer.Builder(getActivity()).build();
    mPlayerViewPlayback.setPlayer(player);
    // REPEAT_MODE_ONE replays the single clip for as long as it is shown.
    player.setRepeatMode(Player.REPEAT_MODE_ONE);
    DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "com.ixmemex"));
    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    // Passing false returns the recorded file without deleting it; true would delete it first.
    File file = new File(getVideoFile(false).toString());

    Log.d("EKycLivenessCapture", "This is the media recorder save file name: " + file);

    Uri videoUri = Uri.fromFile(file);
    MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
        .createMediaSource(MediaItem.fromUri(videoUri));
    // Volume is set to 0 only when the player exposes an audio component.
    if (player.getAudioComponent() != null) {
      player.getAudioComponent().setVolume(0);
    }
    player.prepare(videoSource);
    playerPrepared = true;
    mPlayerViewPlayback.setVisibility(View.VISIBLE);
    presenter.setRecording(false);
  }

  /**
   * Resets the screen to the pre-record state: countdown and timer hidden, instructions and start
   * button shown.
   */
  @Override
  public void showRecordingPrompt() {
    mTextViewCaptureInstructions.setText(R.string.text_primary_look_up_down_start);
    mTextViewCaptureStatus.setText(R.string.text_hint_start_countdown);
    mTextViewCountdown.setVisibility(View.GONE);
    mTextViewRecordingTimer.setVisibility(View.GONE);
    mTextViewCaptureInstructions.setVisibility(View.VISIBLE);
    mTextViewCaptureStatus.setVisibility(View.VISIBLE);
    mImageViewStartRecord.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCountdown(long seconds) {
    // The value is shown as given; for example, showCountdown(3) displays 3.
    mTextViewCountdown.setText(String.valueOf(seconds));
    mTextViewCountdown.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCountdown() {
    mTextViewCountdown.setVisibility(View.GONE);
  }

  @Override
  public void showRecordingTimer(int secondsLeft) {
    mTextViewRecordingTimer.setText(String.valueOf(secondsLeft));
    mTextViewRecordingTimer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideCaptureInstructions() {
    mTextViewCaptureInstructions.setVisibility(View.GONE);
  }

  @Override
  public void hideRecordingTimer() {
    mTextViewRecordingTimer.setVisibility(View.GONE);
  }

  @Override
  public void onRetakeRequested() {
    livenessListener.onRetakeRequested();
  }

  /**
   * Only stops the camera and keeps the wrapper, so startCameraSource can start it again.
   */
  public void releaseCameraSource() {
    if (cameraSource != null) {
      cameraSource.stop();
    }
  }

  /**
   * Resetting before release returns the recorder to idle, and the camera is then relocked. This
   * needs cameraSource to be non-null whenever a recorder exists, and the log line runs even when
   * there is nothing to release.
   */
  public final void releaseMediaRecorder() {
    Log.d("EKycLivenessCapture", "media recorder released");
    if (mediaRecorder != null) {
      mediaRecorder.reset();
      mediaRecorder.release();
      mediaRecorder = null;
      cameraSource.camera.lock();
    }
  }

  /**
   * With newInstance true, an existing file is deleted so a new recording starts from nothing. The
   * same File object is returned either way, or null if the folder could not be made.
   */
  public final File getVideoFile(boolean newInstance) {
    if (newInstance && videoFile != null && videoFile.exists()) {
      videoFile.delete();
    }
    return videoFile;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2 is the one openAppSettings uses; the flow restarts only if the camera
    // permission is now granted.
    if (requestCode == 2 && hasCameraPermission()) {
      presenter.start();
    }
  }

  /**
   * The three warning methods change only the text, not the warning view's visibility.
   */
  @Override
  public void showFaceWarningPrimary() {
    mFaceDetectionWarningSpiel.setText(getString(R.string.prompt_face_detection_primary));
  }

  @Override
  public void showFaceWarningSecondary() {
    mFaceDetectionWarningSpiel.setText(getString(R.string.prompt_face_detection_secondary));
  }

  @Override
  public void showFaceWarningTertiary() {
    mFaceDetectionWarningSpiel.setText(getString(R.string.prompt_face_detection_tertiary));
  }

  /**
   * Dismisses the dialog and opens this app's system settings page, where the camera permission
   * can be granted; the result returns to onActivityResult with request code 2.
   */
  public void openAppSettings(AlertDialog dialog, View view) {
    dialog.dismiss();

    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
    startActivityForResult(intent, 2);
  }

  /**
   * Closes the dialog and does nothing else.
   */
  public static void dismissDialog(AlertDialog dialog, View view) {
    dialog.dismiss();
  }
}
