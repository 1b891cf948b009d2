/*
 * Hooks the OK button of the in-queue dialog to a CloseDialogClickListener, which dismisses the
 * dialog. unbind clears the target and removes that listener.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycInQueueDialogFragment_ViewBinding implements Unbinder {
  public EkycInQueueDialogFragment target;

  public View closeDialogView;

  @UiThread
  public EkycInQueueDialogFragment_ViewBinding(EkycInQueueDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_ok, "method 'closeDialog'");
    closeDialogView = view;
    // This passes the binding, not the fragment. The listener reads target from it right away, so
    // target must already be set, as it is above.
    view.setOnClickListener(new CloseDialogClickListener(this));
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
  }
}
