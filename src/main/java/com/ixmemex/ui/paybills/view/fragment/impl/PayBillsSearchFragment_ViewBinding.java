/*
 * Sets up and tears down the two views PayBillsSearchFragment marks with @BindView. The
 * constructor looks up the results RecyclerView and the empty-state Group in the source view and
 * writes them into the fragment's fields, and unbind nulls them. ButterKnife finds this class by
 * its name when it binds the fragment.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayBillsSearchFragment_ViewBinding implements Unbinder {
  public PayBillsSearchFragment target;

  @UiThread
  public PayBillsSearchFragment_ViewBinding(PayBillsSearchFragment target, View source) {
    this.target = target;

    target.mRecyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.search_results_recycler_view, "field 'mRecyclerViewSearchResults'", RecyclerView.class);
    target.mEmptyGroup = Utils.findRequiredViewAsType(source, R.id.search_empty_group, "field 'mEmptyGroup'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillsSearchFragment target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewSearchResults = null;
    target.mEmptyGroup = null;
  }
}
