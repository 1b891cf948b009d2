/*
 * Writes TransactionsFragment's recycler view and swipe-refresh layout from source into its fields
 * and clears both on unbind. The fragment uses both fields in onViewCreated and its later
 * callbacks, so binding must already have happened by then. Each lookup fails if its id is missing
 * or the view has another type.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TransactionsFragment_ViewBinding implements Unbinder {
  public TransactionsFragment target;

  @UiThread
  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    this.target = target;

    target.mRecyclerViewTransactions = Utils.findRequiredViewAsType(source, R.id.recycler_view_transactions, "field 'mRecyclerViewTransactions'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_transactions, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any second unbind fail the null check above.
    this.target = null;

    target.mRecyclerViewTransactions = null;
    target.mSwipeRefreshLayout = null;
  }
}
