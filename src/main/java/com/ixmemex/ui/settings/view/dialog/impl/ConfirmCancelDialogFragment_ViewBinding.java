/*
 * Wires the confirm and cancel buttons of ConfirmCancelDialogFragment. Confirm tells the target's
 * listener to popToChangeMin and then dismisses, while cancel only dismisses. No fields of the
 * target are bound, so unbind only removes the two click listeners.
 */
package com.ixmemex.ui.settings.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class ConfirmCancelDialogFragment_ViewBinding implements Unbinder {
  public ConfirmCancelDialogFragment target;

  public View confirmView;
  public View cancelView;

  @UiThread
  public ConfirmCancelDialogFragment_ViewBinding(final ConfirmCancelDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonconfirm, "method 'onPositiveClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is called before dismiss, while the fragment is still attached.
        target.listener.popToChangeMin();
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttoncancel, "method 'onNegativeClick'");
    cancelView = view;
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
    // A second unbind throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
