/*
 * Binding for LoanViewHolder that looks up the loan amount view as an HtmlTextView in the item
 * view.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class LoanViewHolder_ViewBinding implements Unbinder {
  public LoanViewHolder target;

  @UiThread
  public LoanViewHolder_ViewBinding(LoanViewHolder target, View source) {
    this.target = target;

    // The holder keeps no amount view, so binding always fails after the lookup
    HtmlTextView amountView = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTextViewAmount'", HtmlTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
