/*
 * Binds the close image button of InQueueDialogFragment so a tap calls closeDialog; unbind removes
 * that listener and throws IllegalStateException if called a second time.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class InQueueDialogFragment_ViewBinding implements Unbinder {
  public InQueueDialogFragment target;

  public View closeView;

  @UiThread
  public InQueueDialogFragment_ViewBinding(final InQueueDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imagebutton_upgrade_plus_in_queue_dialog_close, "method 'closeDialog'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Goes through closeDialog rather than dismiss, so the presenter is also removed from Sos.
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InQueueDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
