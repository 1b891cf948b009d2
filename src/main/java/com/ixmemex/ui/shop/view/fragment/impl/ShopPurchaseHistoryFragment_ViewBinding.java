/*
 * Binds the purchase history fragment's view pager and tab layout into its fields, and unbind
 * nulls both. Each lookup throws if its id is missing or the view has another type.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ShopPurchaseHistoryFragment_ViewBinding implements Unbinder {
  public ShopPurchaseHistoryFragment target;

  @UiThread
  public ShopPurchaseHistoryFragment_ViewBinding(ShopPurchaseHistoryFragment target, View source) {
    this.target = target;

    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_purchase_history, "field 'mViewPagerContainer'", ViewPager.class);
    target.mTabLayoutTypes = Utils.findRequiredViewAsType(source, R.id.tab_layout_purchase_history, "field 'mTabLayoutTypes'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPurchaseHistoryFragment target = this.target;
    // this.target is nulled right after this check, so a second unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerContainer = null;
    target.mTabLayoutTypes = null;
  }
}
