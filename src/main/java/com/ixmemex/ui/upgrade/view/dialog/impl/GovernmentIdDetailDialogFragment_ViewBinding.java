/*
 * Connects a GovernmentIdDetailDialogFragment to its inflated layout. The constructor looks up the
 * ID image and name views, stores them on the fragment, and makes the close button dismiss the
 * dialog. unbind undoes all of this and may run only once per binding.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class GovernmentIdDetailDialogFragment_ViewBinding implements Unbinder {
  public GovernmentIdDetailDialogFragment target;

  public View closeView;

  @UiThread
  public GovernmentIdDetailDialogFragment_ViewBinding(GovernmentIdDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the target member in that error.
    target.mImageViewGovernmentId = Utils.findRequiredViewAsType(source, R.id.imageview_account_validation_government_id_detail_government_id_image_view, "field 'mImageViewGovernmentId'", ImageView.class);
    target.mTextViewGovernmentIdName = Utils.findRequiredViewAsType(source, R.id.textview_account_validation_government_id_detail_government_id_name, "field 'mTextViewGovernmentIdName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imagebutton_account_validation_government_id_detail_close, "method 'onCloseClicked'");
    closeView = view;
    // The debouncing listener keeps rapid repeat taps from running dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentIdDetailDialogFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewGovernmentId = null;
    target.mTextViewGovernmentIdName = null;

    // Clearing the listener drops the anonymous handler's reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
