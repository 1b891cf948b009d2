/*
 * Binds the dialog's close image and message text from the inflated source view and sends close
 * taps to the presenter's onClose. unbind reverses every binding and may run only once.
 */
package com.ixmemex.ui.settings.view.dialog.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AccountRecoverySentDialogFragment_ViewBinding implements Unbinder {
  public AccountRecoverySentDialogFragment target;

  public View closeView;

  @UiThread
  public AccountRecoverySentDialogFragment_ViewBinding(AccountRecoverySentDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageview_close, "field 'mImageViewClose' and method 'onCloseClick'");
    target.mImageViewClose = Utils.castView(view, R.id.imageview_close, "field 'mImageViewClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so rapid presses reach onClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.onClose();
      }
    });
    target.mMessageEmailText = Utils.findRequiredViewAsType(source, R.id.messageEmail_text, "field 'mMessageEmailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountRecoverySentDialogFragment target = this.target;
    // A second unbind throws because target is cleared on the first. Removing the close listener
    // stops the view from holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewClose = null;
    target.mMessageEmailText = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
