/*
 * Binds the activity's snackbar guideline and snackbar text view by id into its fields, failing if
 * either is missing or of the wrong type. unbind nulls both fields and may run only once; a second
 * call throws IllegalStateException.
 */
package com.ixmemex.ui.banktransferv2.view.activity.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BankTransferV2Activity_ViewBinding implements Unbinder {

  /**
   * Null after unbind; that null is how a repeat unbind is detected.
   */
  public BankTransferV2Activity target;

  @UiThread
  public BankTransferV2Activity_ViewBinding(BankTransferV2Activity target, View source) {
    this.target = target;

    target.mSnackbarGuideline = Utils.findRequiredViewAsType(source,
        R.id.snackbar_guideline, "field 'mSnackbarGuideline'", Guideline.class);
    target.mTextViewSnackbar = Utils.findRequiredViewAsType(source,
        R.id.text_view_snackbar, "field 'mTextViewSnackbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTransferV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSnackbarGuideline = null;
    target.mTextViewSnackbar = null;
  }
}
