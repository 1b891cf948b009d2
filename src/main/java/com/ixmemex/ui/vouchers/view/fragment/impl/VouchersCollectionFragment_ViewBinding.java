/*
 * Fills the collection fragment's pager and tab layout fields from a root view, and clears them
 * again on unbind. Binding fails at once if either view is missing or has the wrong type. A second
 * unbind call is rejected.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;

public class VouchersCollectionFragment_ViewBinding implements Unbinder {
  public VouchersCollectionFragment target;

  @UiThread
  public VouchersCollectionFragment_ViewBinding(VouchersCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if the view is not a ViewPager, and
    // the quoted field name appears in that error.
    target.mViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.vouchers_collection_viewpager, "field 'mViewPagerContainer'", ViewPager.class);
    target.mTabLayoutTypes = Utils.findRequiredViewAsType(source, R.id.vouchers_collection_tab_layout, "field 'mTabLayoutTypes'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersCollectionFragment target = this.target;
    // The target is cleared first, so a second unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerContainer = null;
    target.mTabLayoutTypes = null;
  }
}
