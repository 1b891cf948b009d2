/*
 * Finds the guideline and snackbar text view by id in the given view and stores them in the
 * activity's fields. unbind clears both fields, and a second call throws IllegalStateException.
 */
package com.ixmemex.ui.sendmoney.view.activity.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class SendMoneyActivity_ViewBinding implements Unbinder {
  public SendMoneyActivity target;

  @UiThread
  public SendMoneyActivity_ViewBinding(SendMoneyActivity target, View source) {
    this.target = target;

    target.mSnackbarGuideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'mSnackbarGuideline'", Guideline.class);
    target.mTextViewSnackbar = Utils.findRequiredViewAsType(source, R.id.view_snackbar, "field 'mTextViewSnackbar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSnackbarGuideline = null;
    target.mTextViewSnackbar = null;
  }
}
