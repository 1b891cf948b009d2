/*
 * Wires the header holder to its layout: the constructor finds the header text view in the item
 * view and stores it on the holder, and unbind clears that field again, at most once per binding.
 */
package com.ixmemex.ui.loans.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class LoanHeaderViewHolder_ViewBinding implements Unbinder {
  public LoanHeaderViewHolder target;

  @UiThread
  public LoanHeaderViewHolder_ViewBinding(LoanHeaderViewHolder target, View source) {
    this.target = target;

    target.mTextViewHeader = Utils.findRequiredViewAsType(source,
        R.id.textViewHeader, "field 'mTextViewHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanHeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the holder's field, so a second unbind call fails at the null check above.
    this.target = null;

    target.mTextViewHeader = null;
  }
}
