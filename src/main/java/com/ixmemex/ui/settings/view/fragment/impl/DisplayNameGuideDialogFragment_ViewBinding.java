/*
 * Connects the guide dialog's continue button so that a tap dismisses the dialog. unbind detaches
 * that listener and may run only once.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class DisplayNameGuideDialogFragment_ViewBinding implements Unbinder {
  public DisplayNameGuideDialogFragment target;

  /**
   * Held so unbind can clear the click listener.
   */
  public View continueButton;

  @UiThread
  public DisplayNameGuideDialogFragment_ViewBinding(final DisplayNameGuideDialogFragment target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClicked'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tap dismisses the fragment directly and bypasses the presenter.
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
