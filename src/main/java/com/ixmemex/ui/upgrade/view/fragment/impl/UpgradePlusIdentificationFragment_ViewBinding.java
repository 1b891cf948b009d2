/*
 * Connects the fragment's views and listeners by ID when constructed, and undoes all of it in
 * unbind. The constructor looks up each required view in source, assigns it to the matching
 * fragment field, and keeps every view that gets a listener in a field here so unbind can detach
 * it. The type field gets a click listener that opens the type dialog if it is closed, plus a
 * focus listener that forwards to the fragment. The Next button goes straight to
 * presenter.onNextClick, and all four picture buttons call onTakeIdPicture. unbind may succeed
 * only once, since it clears target and throws on a second call.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpgradePlusIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  public UpgradePlusIdentificationFragment target;

  /**
   * Kept only so unbind can remove the listeners set on this view.
   */
  public View governmentIdTypeView;
  public View nextButton;
  public View takeIdPictureButton;
  public View takeIdPictureCameraButton;
  public View takeIdPictureGalleryButton;
  public View takeIdPictureRetryButton;

  @UiThread
  public UpgradePlusIdentificationFragment_ViewBinding(final UpgradePlusIdentificationFragment target, View source) {
    this.target = target;

    // The required lookups throw if the ID is missing from the inflated layout, so a layout change
    // fails at bind time instead of later.
    target.mTextViewGovernmentId = Utils.findRequiredViewAsType(source, R.id.textViewGovernmentId, "field 'mTextViewGovernmentId'", TextView.class);
    // One lookup serves the field, the click listener and the focus listener.
    View view = Utils.findRequiredView(source, R.id.editTextGovernmentIdType, "field 'mEditTextGovernmentIdType', method 'onGovernmentIdNumberClick', and method 'onGovernmentIdNumberFocused'");
    target.mEditTextGovernmentIdType = Utils.castView(view, R.id.editTextGovernmentIdType, "field 'mEditTextGovernmentIdType'", EditText.class);
    governmentIdTypeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; the body repeats the show-if-closed
    // check so a click never opens a second dialog over the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UpgradePlusIdentificationFragment fragment = target;
        if (!fragment.identityTypeDialog.isShowing()) {
          fragment.identityTypeDialog.show();
        }
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onGovernmentIdNumberFocused(hasFocus);
      }
    });

    target.mViewGovernmentIdNumber = Utils.findRequiredView(source, R.id.viewGovernmentIdNumber, "field 'mViewGovernmentIdNumber'");
    target.mEditTextGovernmentIdNumber = Utils.findRequiredViewAsType(source, R.id.editTextGovernmentIdNumber, "field 'mEditTextGovernmentIdNumber'", EditText.class);

    target.mGroupGovernmentIDEmptyContainer = Utils.findRequiredViewAsType(source, R.id.groupGovernmentIDEmptyContainer, "field 'mGroupGovernmentIDEmptyContainer'", Group.class);
    target.mGroupGovernmentIDPhotoContainer = Utils.findRequiredViewAsType(source, R.id.groupGovernmentIDPhotoContainer, "field 'mGroupGovernmentIDPhotoContainer'", Group.class);
    target.mImageViewGovernmentIDPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewGovernmentIDPhoto, "field 'mImageViewGovernmentIDPhoto'", ImageView.class);

    // The Next button has no fragment field, and its click bypasses the fragment and calls the
    // presenter directly.
    nextButton = Utils.findRequiredView(source, R.id.buttonNext, "method 'onNextClick'");
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.onNextClick();
      }
    });
    // All four picture buttons share the same handler, so the camera, gallery and retry buttons
    // behave the same as the main button.
    takeIdPictureButton = Utils.findRequiredView(source, R.id.buttonTakeIdPicture, "method 'onTakeIdPicture'");
    takeIdPictureButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
    takeIdPictureCameraButton = Utils.findRequiredView(source, R.id.buttonTakeIdPictureCamera, "method 'onTakeIdPicture'");
    takeIdPictureCameraButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
    takeIdPictureGalleryButton = Utils.findRequiredView(source, R.id.buttonTakeIdPictureGallery, "method 'onTakeIdPicture'");
    takeIdPictureGalleryButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
    takeIdPictureRetryButton = Utils.findRequiredView(source, R.id.buttonTakeIdPictureRetry, "method 'onTakeIdPicture'");
    takeIdPictureRetryButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeIdPicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePlusIdentificationFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields so that a second call hits the guard above.
    this.target = null;

    target.mTextViewGovernmentId = null;
    target.mEditTextGovernmentIdType = null;

    target.mViewGovernmentIdNumber = null;
    target.mEditTextGovernmentIdNumber = null;

    target.mGroupGovernmentIDEmptyContainer = null;
    target.mGroupGovernmentIDPhotoContainer = null;
    target.mImageViewGovernmentIDPhoto = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping a
    // reference to the fragment.
    governmentIdTypeView.setOnClickListener(null);
    governmentIdTypeView.setOnFocusChangeListener(null);
    governmentIdTypeView = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
    takeIdPictureButton.setOnClickListener(null);
    takeIdPictureButton = null;
    takeIdPictureCameraButton.setOnClickListener(null);
    takeIdPictureCameraButton = null;
    takeIdPictureGalleryButton.setOnClickListener(null);
    takeIdPictureGalleryButton = null;
    takeIdPictureRetryButton.setOnClickListener(null);
    takeIdPictureRetryButton = null;
  }
}
