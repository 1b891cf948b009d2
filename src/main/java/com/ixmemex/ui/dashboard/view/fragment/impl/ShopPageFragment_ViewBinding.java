package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the fragment's swipe-refresh layout and list by view id. Unbinding clears both fields, so
 * the fragment keeps no views after teardown.
 */
public class ShopPageFragment_ViewBinding implements Unbinder {
  public ShopPageFragment target;

  @UiThread
  public ShopPageFragment_ViewBinding(ShopPageFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131363016, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131365484, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPageFragment target = this.target;
    // Unbinding a second time throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
