/*
 * Binds the photo capture screen's views to the fragment and wires five buttons. Capture disables
 * itself and asks the camera for a JPEG frame, which is passed to the fragment's onPictureTaken.
 * Enable-camera either shows a dialog pointing to settings or asks the presenter for permission.
 * Back, use-photo and retake hand off to the presenter. unbind nulls every bound field and
 * listener and may be called only once.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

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

import com.ixmemex.R;

import e.f.c.a.ImageLoader;

public class EKycPhotoCaptureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind relies on it to reject a second call.
   */
  public EKycPhotoCaptureFragment target;

  /**
   * Views with listeners are kept so unbind can detach each one.
   */
  public View viewCapturePhoto;

  public View viewEnableCamera;

  public View viewBack;

  public View viewUsePhoto;

  public View viewRetakePhoto;

  @UiThread
  public EKycPhotoCaptureFragment_ViewBinding(final EKycPhotoCaptureFragment target, View source) {
    this.target = target;

    View view;
    // This view is bound as a plain View with no cast, unlike the typed lookups that follow.
    target.mPreviewWindowView = Utils.findRequiredView(source, R.id.view_preview_window, "field 'mPreviewWindowView'");
    target.mTextViewCaptureInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_photo_capture_instructions, "field 'mTextViewCaptureInstructions'", TextView.class);
    target.mTextViewBlurryImageWarningSpiel = Utils.findRequiredViewAsType(source, R.id.text_view_blurry_image_warning_spiel, "field 'mTextViewBlurryImageWarningSpiel'", TextView.class);
    target.mConstraintGroupDenyPermission = Utils.findRequiredViewAsType(source, R.id.constraint_group_photo_deny_permission, "field 'mConstraintGroupDenyPermission'", Group.class);
    target.mConstraintGroupPostCaptureActions = Utils.findRequiredViewAsType(source, R.id.constraint_group_photo_post_capture_actions, "field 'mConstraintGroupPostCaptureActions'", Group.class);
    target.mSurfaceViewPhotoPreview = Utils.findRequiredViewAsType(source, R.id.surface_view_photo_preview, "field 'mSurfaceViewPhotoPreview'", SurfaceView.class);
    // The capture view is both a field and a click source, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.image_view_capture_photo, "field 'mCapturePhotoImageView' and method 'onCapturePhotoClicked'");
    target.mCapturePhotoImageView = Utils.castView(view, R.id.image_view_capture_photo, "field 'mCapturePhotoImageView'", ImageView.class);
    viewCapturePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycPhotoCaptureFragment fragment = target;
        // The button is disabled before takePicture so a second tap cannot start another capture
        // while the first is still in progress. Re-enabling it is left to the fragment.
        fragment.mCapturePhotoImageView.setEnabled(false);
        // Only the JPEG callback is given; the shutter and raw callbacks are null, so the fragment
        // receives just the compressed picture data.
        fragment.camera.takePicture(null, null, (data, camera) -> fragment.onPictureTaken(data, camera));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_photo_enable_camera, "method 'onEnableCameraClicked'");
    viewEnableCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycPhotoCaptureFragment fragment = target;
        // A denied camera permission opens a dialog whose negative button goes to a static dismiss
        // handler and whose positive button goes to the fragment's handler. Otherwise the
        // presenter asks for the permission.
        if (ImageLoader.isPermissionDenied(fragment.getActivity(), "android.permission.CAMERA")) {
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
          View dialogView = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_camera_permission, null);
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          // The dialog can be closed only through its buttons, not by touching outside it.
          dialog.setCanceledOnTouchOutside(false);
          Button negativeButton = (Button) dialogView.findViewById(R.id.button_permission_negative);
          Button positiveButton = (Button) dialogView.findViewById(R.id.button_permission_positive);
          negativeButton.setOnClickListener(v -> EKycPhotoCaptureFragment.onPermissionDialogNegativeClicked(dialog, v));
          positiveButton.setOnClickListener(v -> fragment.onPermissionDialogPositiveClicked(dialog, v));
          dialog.show();
        } else {
          fragment.presenter.requestCameraPermission();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.button_photo_back, "method 'onBackPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back is sent to the presenter rather than straight to the activity, so the presenter
        // decides what leaving means.
        target.presenter.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_use_photo, "method 'onUsePhotoClicked'");
    viewUsePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        EKycPhotoCaptureFragment fragment = target;
        // Passes the captured file's path to the presenter. This assumes photoFile was set by a
        // completed capture before this button is shown.
        fragment.presenter.onUsePhoto(fragment.photoFile.toString());
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retake_photo, "method 'onRetakePhotoClicked'");
    viewRetakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Retake is left entirely to the presenter, which resets the screen for a new capture.
        target.presenter.onRetakePhoto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EKycPhotoCaptureFragment target = this.target;
    // The target is read and cleared before any work, so a repeated unbind throws instead of
    // touching fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewWindowView = null;
    target.mTextViewCaptureInstructions = null;
    target.mTextViewBlurryImageWarningSpiel = null;
    target.mConstraintGroupDenyPermission = null;
    target.mConstraintGroupPostCaptureActions = null;
    target.mSurfaceViewPhotoPreview = null;
    target.mCapturePhotoImageView = null;

    // Each listener is removed before its reference is dropped, so none of the buttons keeps the
    // fragment reachable.
    viewCapturePhoto.setOnClickListener(null);
    viewCapturePhoto = null;
    viewEnableCamera.setOnClickListener(null);
    viewEnableCamera = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUsePhoto.setOnClickListener(null);
    viewUsePhoto = null;
    viewRetakePhoto.setOnClickListener(null);
    viewRetakePhoto = null;
  }
}
