/*
 * Connects ShopPageFragment to its layout: the constructor looks up the swipe-refresh and recycler
 * views in source and writes them into the fragment's fields, and unbind sets them back to null.
 * Both views are required, so a missing id or a view of another type makes the lookup fail during
 * construction, and a second unbind throws.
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

public class ShopPageFragment_ViewBinding implements Unbinder {
  public ShopPageFragment target;

  @UiThread
  public ShopPageFragment_ViewBinding(ShopPageFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_page_swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_page_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
