/*
 * Binds the shop fragment's pager and tab layout by id, for Butterknife. `unbind` clears both
 * fields and throws if called a second time.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;

public class NegosyoShopFragment_ViewBinding implements Unbinder {
  public NegosyoShopFragment target;

  @UiThread
  public NegosyoShopFragment_ViewBinding(NegosyoShopFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'mSlidingTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoShopFragment target = this.target;
    // The first `unbind` nulls `target`, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSlidingTabs = null;
  }
}
