/*
 * Binds the product page's refresh layout and list by id, for Butterknife. `unbind` clears both
 * fields and refuses to run twice.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoShopPageFragment_ViewBinding implements Unbinder {
  public NegosyoShopPageFragment target;

  @UiThread
  public NegosyoShopPageFragment_ViewBinding(NegosyoShopPageFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopPageFragment target = this.target;
    // `target` is nulled on the first `unbind`, so a repeat call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
