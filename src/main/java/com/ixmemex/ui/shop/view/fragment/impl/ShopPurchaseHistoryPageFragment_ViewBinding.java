/*
 * Binds the four views of one purchase history page into the page fragment's fields: the
 * swipe-refresh container, the list, the empty-message text and the empty-state group. unbind
 * nulls them again. Each lookup throws if its id is missing from the layout or the view has a
 * different type.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopPurchaseHistoryPageFragment_ViewBinding implements Unbinder {
  public ShopPurchaseHistoryPageFragment target;

  @UiThread
  public ShopPurchaseHistoryPageFragment_ViewBinding(ShopPurchaseHistoryPageFragment target,
      View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_shop_purchase_history, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop_purchase_history, "field 'mRecyclerViewItems'", RecyclerView.class);
    target.mTextViewEmptyShopPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.text_view_empty_shop_purchase_history, "field 'mTextViewEmptyShopPurchaseHistory'", TextView.class);
    target.mConstraintGroupEmptyShopPurchaseHistorySpiels = Utils.findRequiredViewAsType(source, R.id.group_empty_shop_purchase_history, "field 'mConstraintGroupEmptyShopPurchaseHistorySpiels'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPurchaseHistoryPageFragment target = this.target;
    // this.target is nulled just after this check, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, page callbacks that touch these views, such as showEmptyView or
    // hideRefreshing, must not run until the fragment is bound to a view again.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerViewItems = null;
    target.mTextViewEmptyShopPurchaseHistory = null;
    target.mConstraintGroupEmptyShopPurchaseHistorySpiels = null;
  }
}
