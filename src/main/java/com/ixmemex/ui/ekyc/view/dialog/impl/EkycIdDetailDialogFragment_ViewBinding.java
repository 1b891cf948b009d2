/*
 * Binds the ID detail dialog's image view and makes its close view dismiss the dialog. unbind
 * clears the image field and removes the click listener. The close view is kept in a field so that
 * unbind can detach its listener.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycIdDetailDialogFragment_ViewBinding implements Unbinder {
  public EkycIdDetailDialogFragment target;

  public View closeView;

  @UiThread
  public EkycIdDetailDialogFragment_ViewBinding(final EkycIdDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewGovernmentId = Utils.findRequiredViewAsType(source, R.id.imageView_photo, "field 'mImageViewGovernmentId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClicked'");
    closeView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycIdDetailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewGovernmentId = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
