/*
 * Binds the liveness capture screen's views to the fragment's fields and wires five click handlers
 * that drive recording. Start-record builds a fresh MediaRecorder on the fragment's camera and
 * tells the presenter only after prepare succeeds. Enable-camera, back, use-video and retake
 * handle permission, leaving the screen, handing the video on and resetting for another try. All
 * state lives on the fragment. The constructor must run after the layout is inflated, and unbind
 * may run only once, after which this object no longer points to the fragment.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixmemex.R;

import core.app.feature.ekyc.view.camera.CameraIdResolver;
import e.f.c.a.ImageLoader;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public class EKycLivenessCaptureFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  public EKycLivenessCaptureFragment target;

  /**
   * Each view with a click listener is kept here so unbind can detach its listener later.
   */
  public View viewStartRecord;

  public View viewEnableCamera;

  public View viewBack;

  public View viewUseVideo;

  public View viewRetakeVideo;

  @UiThread
  public EKycLivenessCaptureFragment_ViewBinding(final EKycLivenessCaptureFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail with an exception if the layout lacks the id, so a
    // layout change that drops any of these views fails at bind time.
    target.mTextViewCaptureInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_capture_instructions, "field 'mTextViewCaptureInstructions'", TextView.class);
    // One view serves both as the start-record field and as the click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.image_view_start_record, "field 'mImageViewStartRecord' and method 'onStartRecordingClicked'");
    target.mImageViewStartRecord = Utils.castView(view, R.id.image_view_start_record, "field 'mImageViewStartRecord'", ImageView.class);
    viewStartRecord = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap prepares one recorder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycLivenessCaptureFragment fragment = target;
        Log.d("EKycLivenessCapture", "Preparing media recorder");
        // A recorder left from an earlier attempt is released first, so only one recorder holds
        // the camera.
        if (fragment.mediaRecorder != null) {
          fragment.releaseMediaRecorder();
        }
        fragment.mediaRecorder = new MediaRecorder();
        // Android requires the camera to be unlocked before MediaRecorder can take it over through
        // setCamera.
        fragment.cameraSource.camera.unlock();
        fragment.mediaRecorder.setCamera(fragment.cameraSource.camera);
        // MediaRecorder enforces call order: video source, then output format, then frame rate,
        // size, bit rate and encoder, and finally prepare; reordering these throws
        // IllegalStateException.
        fragment.mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // QUALITY_LOW is the fallback, upgraded to CIF (352×288) only when the device reports that
        // profile for the same camera.
        CamcorderProfile profile = CamcorderProfile.get(CameraIdResolver.getCameraId(1), CamcorderProfile.QUALITY_LOW);
        // 1 selects the front-facing camera
        if (CamcorderProfile.hasProfile(CameraIdResolver.getCameraId(1), CamcorderProfile.QUALITY_CIF)) {
          profile = CamcorderProfile.get(CameraIdResolver.getCameraId(1), CamcorderProfile.QUALITY_CIF);
        }
        fragment.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // Frame rate, size and bit rate all come from the chosen profile, so they always describe
        // the same quality level.
        fragment.mediaRecorder.setVideoFrameRate(profile.videoFrameRate);
        fragment.mediaRecorder.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight);
        fragment.mediaRecorder.setVideoEncodingBitRate(profile.videoBitRate);
        fragment.mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        File file = fragment.getVideoFile(true);
        String outputPath = file != null ? file.toString() : null;
        fragment.mediaRecorder.setOutputFile(outputPath);
        // The recorder shows its preview on the same surface the fragment displays.
        fragment.mediaRecorder.setPreviewDisplay(fragment.mSurfaceViewVideoPreview.getHolder().getSurface());
        // Records a 270-degree rotation in the file's metadata, and players apply it when showing
        // the video.
        fragment.mediaRecorder.setOrientationHint(270);
        // If prepare fails, the recorder is released and the handler returns, so the presenter is
        // never told and the camera is not left held.
        try {
          fragment.mediaRecorder.prepare();
        } catch (IllegalStateException | IOException e) {
          Log.e("EKycLivenessCapture", "The video recorder did not prepare", e);
          fragment.releaseMediaRecorder();
          return;
        }
        Log.d("EKycLivenessCapture", "video recorder prepared");
        // This handler only prepares the recorder; what happens once it is prepared is left to the
        // presenter.
        fragment.presenter.onMediaRecorderPrepared();
      }
    });
    target.mTextViewCaptureStatus = Utils.findRequiredViewAsType(source, R.id.text_view_capture_status, "field 'mTextViewCaptureStatus'", TextView.class);
    target.mTextViewCountdown = Utils.findRequiredViewAsType(source, R.id.text_view_countdown, "field 'mTextViewCountdown'", TextView.class);
    target.mTextViewRecordingTimer = Utils.findRequiredViewAsType(source, R.id.text_view_recording_timer, "field 'mTextViewRecordingTimer'", TextView.class);
    target.mConstraintGroupDenyPermission = Utils.findRequiredViewAsType(source, R.id.constraint_group_deny_permission, "field 'mConstraintGroupDenyPermission'", Group.class);
    target.mConstraintGroupPostCaptureActions = Utils.findRequiredViewAsType(source, R.id.constraint_group_post_capture_actions, "field 'mConstraintGroupPostCaptureActions'", Group.class);
    target.mSurfaceViewVideoPreview = Utils.findRequiredViewAsType(source, R.id.surface_view_video_preview, "field 'mSurfaceViewVideoPreview'", SurfaceView.class);
    target.mPlayerViewPlayback = Utils.findRequiredViewAsType(source, R.id.player_view_playback, "field 'mPlayerViewPlayback'", PlayerView.class);
    target.mFaceDetectionWarningSpiel = Utils.findRequiredViewAsType(source, R.id.text_view_face_detection_warning_spiel, "field 'mFaceDetectionWarningSpiel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_enable_camera, "method 'onEnableCameraClicked'");
    viewEnableCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycLivenessCaptureFragment fragment = target;
        // When the camera permission is reported denied, a dialog is shown instead of a new
        // request. Its negative button dismisses it, and its positive button goes to the
        // fragment's app-settings handler. Otherwise the presenter asks for the permission.
        if (ImageLoader.isPermissionDenied(fragment.getActivity(), "android.permission.CAMERA")) {
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
          View dialogView = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_camera_permission, null);
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          // Touching outside does not close the dialog, so it ends only through one of its two
          // buttons.
          dialog.setCanceledOnTouchOutside(false);
          Button negativeButton = (Button) dialogView.findViewById(R.id.button_permission_negative);
          Button positiveButton = (Button) dialogView.findViewById(R.id.button_permission_positive);
          negativeButton.setOnClickListener(v -> EKycLivenessCaptureFragment.dismissDialog(dialog, v));
          positiveButton.setOnClickListener(v -> fragment.openAppSettings(dialog, v));
          dialog.show();
        } else {
          fragment.presenter.requestCameraPermission();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycLivenessCaptureFragment fragment = target;
        File videoFile = fragment.videoFile;
        // Any recorded file is deleted before leaving, so an abandoned capture is not kept on
        // disk.
        if (videoFile != null && videoFile.exists()) {
          fragment.videoFile.delete();
        }
        fragment.getActivity().onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_use_video, "method 'onUseVideoClicked'");
    viewUseVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycLivenessCaptureFragment fragment = target;
        Player player = fragment.player;
        // The playback player is released before the video is handed on. The presenter is told
        // first, then the listener receives the file from getVideoFile(false).
        if (player != null) {
          player.release();
        }
        fragment.presenter.onUseVideo();
        fragment.livenessListener.onVideoRecorded(fragment.getVideoFile(false));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retake_video, "method 'onRetakeVideoClicked'");
    viewRetakeVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycLivenessCaptureFragment fragment = target;
        // Retake tears down in this order: recorder, then playback, then the post-capture buttons.
        // It then restores the record button, timer and camera preview so the screen returns to
        // its pre-recording state.
        fragment.releaseMediaRecorder();
        fragment.hidePlayback();
        fragment.presenter.hidePostCaptureActions();
        fragment.presenter.showStartRecordButton(true);
        fragment.presenter.resetRecordingTimer();
        fragment.presenter.restartPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before any work, so a second unbind throws
    // instead of touching fields that were already nulled.
    EKycLivenessCaptureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCaptureInstructions = null;
    target.mImageViewStartRecord = null;
    target.mTextViewCaptureStatus = null;
    target.mTextViewCountdown = null;
    target.mTextViewRecordingTimer = null;
    target.mConstraintGroupDenyPermission = null;
    target.mConstraintGroupPostCaptureActions = null;
    target.mSurfaceViewVideoPreview = null;
    target.mPlayerViewPlayback = null;
    target.mFaceDetectionWarningSpiel = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, which refer to the
    // fragment.
    viewStartRecord.setOnClickListener(null);
    viewStartRecord = null;
    viewEnableCamera.setOnClickListener(null);
    viewEnableCamera = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUseVideo.setOnClickListener(null);
    viewUseVideo = null;
    viewRetakeVideo.setOnClickListener(null);
    viewRetakeVideo = null;
  }
}
