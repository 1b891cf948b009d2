/*
 * Dismisses the in-queue dialog on a debounced click. The fragment is read from the binding when
 * the listener is built, so the binding must already hold its target.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class CloseDialogClickListener extends DebouncingOnClickListener {
  public final EkycInQueueDialogFragment dialogFragment;

  public CloseDialogClickListener(EkycInQueueDialogFragment_ViewBinding target) {
    dialogFragment = target.target;
  }

  @Override
  public void doClick(View p0) {
    dialogFragment.dismiss();
  }
}
