/*
 * Binds the loans list fragment's single RecyclerView field and clears it again on unbind(). A
 * second unbind() throws because the target is already null.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

/**
 * The type Loans fragment view binding.
 */
public class LoansFragment_ViewBinding implements Unbinder {
  public LoansFragment target;

  @UiThread
  public LoansFragment_ViewBinding(LoansFragment target, View source) {
    this.target = target;

    // Throws at once if the layout has no RecyclerView with this id.
    target.mRecyclerViewLoan = Utils.findRequiredViewAsType(source, R.id.recycler_view_loan, "field 'mRecyclerViewLoan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoansFragment t = target;
    // The null target shows that the bindings were already cleared.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;

      t.mRecyclerViewLoan = null;
    }
  }
}
