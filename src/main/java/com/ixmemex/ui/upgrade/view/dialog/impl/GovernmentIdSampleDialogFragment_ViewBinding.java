/*
 * Wires the four text options of GovernmentIdSampleDialogFragment to their actions. Cancel
 * dismisses. Take photo and choose from library go straight to the fragment's listener when the
 * needed permissions are already held, and otherwise defer to the presenter. View full list
 * notifies the listener and then dismisses. The view references are kept only so unbind can clear
 * their listeners.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import e.f.c.a.ImageLoader;

public class GovernmentIdSampleDialogFragment_ViewBinding implements Unbinder {
  public GovernmentIdSampleDialogFragment target;

  public View cancelView;
  public View takePhotoView;
  public View chooseFromLibraryView;
  public View viewListView;

  @UiThread
  public GovernmentIdSampleDialogFragment_ViewBinding(final GovernmentIdSampleDialogFragment
      target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textview_account_validation_government_id_sample_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_account_validation_upload_take_photo, "method 'onTakePhotoClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both camera and external storage read permission must be held; for example, camera
        // granted but storage denied takes the presenter branch.
        if (ImageLoader.hasPermission(target.getActivity(), "android.permission.CAMERA")
            && ImageLoader.hasPermission(target.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
          target.dismiss();
          target.listener.onTakePhoto();
        } else {
          // With a permission missing, the presenter handles the request and the dialog stays
          // open.
          target.presenter.takePhoto();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_account_validation_upload_choose_library, "method 'onChooseFromLibraryClick'");
    chooseFromLibraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only storage read permission matters here; the test is negated, so the presenter branch
        // comes first, unlike the photo handler.
        if (!ImageLoader.hasPermission(target.getActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
          target.presenter.chooseFromLibrary();
        } else {
          target.dismiss();
          target.listener.onChooseFromLibrary();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_account_validation_government_id_view_full_list, "method 'onViewListGovernmentIdClick'");
    viewListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Here the listener is told before dismiss, the reverse of the photo and library paths.
        target.listener.onViewGovernmentIdList();
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentIdSampleDialogFragment target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the reference its anonymous handler holds on the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    chooseFromLibraryView.setOnClickListener(null);
    chooseFromLibraryView = null;
    viewListView.setOnClickListener(null);
    viewListView = null;
  }
}
