/*
 * Wires the success dialog's two buttons: Done tells the fragment's listener and dismisses, and
 * Resend asks the presenter to resend. Both use debouncing listeners; unbind removes them and
 * clears the target.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycSuccessDialogFragment_ViewBinding implements Unbinder {
  public EkycSuccessDialogFragment target;

  public View closeView;

  public View resendView;

  @UiThread
  public EkycSuccessDialogFragment_ViewBinding(final EkycSuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.status_done, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is called before dismiss, so the activity is told while the dialog is still
        // attached. This relies on onCreate having set listener.
        target.listener.onSuccessDismissed();
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_email_check, "method 'onResendClicked'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog stays open after a resend; onCreate must already have set presenter.
        target.presenter.resend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
