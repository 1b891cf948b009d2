/*
 * Wires the OK and resend text views of UpgradePlusSuccessDialogFragment. OK tells the fragment's
 * listener and dismisses. Resend asks the presenter to resend and leaves the dialog open. unbind
 * clears both listeners and may run only once.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpgradePlusSuccessDialogFragment_ViewBinding implements Unbinder {
  public UpgradePlusSuccessDialogFragment target;

  public View closeView;
  public View resendView;

  @UiThread
  public UpgradePlusSuccessDialogFragment_ViewBinding(final UpgradePlusSuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textview_upgrade_plus_success_dialog_ok, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // listener is assigned in the fragment's onCreate, so a tap relies on that having run.
        target.listener.onDismissed();
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_upgrade_plus_success_dialog_resend, "method 'onResendClicked'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No dismiss here, so the user can resend more than once; the debouncing listener only
        // drops taps that arrive too close together.
        target.presenter.resend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradePlusSuccessDialogFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
