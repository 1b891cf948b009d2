/*
 * Butter Knife binding for BillersFragment. The constructor finds the required billers
 * RecyclerView, throwing if the layout lacks it, and stores it in the fragment. unbind clears that
 * field and throws if it is called a second time.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BillersFragment_ViewBinding implements Unbinder {
  public BillersFragment target;

  @UiThread
  public BillersFragment_ViewBinding(final BillersFragment target, View source) {
    this.target = target;

    target.mRecyclerViewBillersList = Utils.findRequiredViewAsType(source, R.id.fragment_billers_rv_biller_list, "field 'mRecyclerViewBillersList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewBillersList = null;
  }
}
