/*
 * Wires the reminder dialog's close button for Butter Knife. The constructor finds the required
 * button and installs a debounced click listener that dismisses the fragment. unbind removes that
 * listener and clears both references.
 */
package com.ixmemex.ui.paybills.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BIRReminderDialogFragment_ViewBinding implements Unbinder {
  public BIRReminderDialogFragment target;

  public View closeTutorialView;

  @UiThread
  public BIRReminderDialogFragment_ViewBinding(final BIRReminderDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_close_reminder_tutorial, "method 'closeTutorial'");
    closeTutorialView = view;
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
    // Nulling the target first makes a second unbind call fail fast instead of touching a view
    // whose listener is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeTutorialView.setOnClickListener(null);
    closeTutorialView = null;
  }
}
