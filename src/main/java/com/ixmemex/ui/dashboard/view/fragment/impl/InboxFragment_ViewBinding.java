/*
 * Binds InboxFragment's four view fields to their ids in the inflated inbox layout, and unbind
 * nulls them again. Each lookup throws IllegalStateException if its id is missing or the view has
 * another type, so a mismatched layout fails at bind time.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;

public class InboxFragment_ViewBinding implements Unbinder {
  public InboxFragment target;

  @UiThread
  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.mGroupNoNotifications = Utils.findRequiredViewAsType(source, R.id.groupNoNotifications, "field 'mGroupNoNotifications'", Group.class);
    target.mViewPagerInbox = Utils.findRequiredViewAsType(source, R.id.viewPagerInbox, "field 'mViewPagerInbox'", ViewPager.class);
    target.mSlidingTabs = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'mSlidingTabs'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind stops at the check above instead of running again.
    this.target = null;

    target.mGroupNoNotifications = null;
    target.mViewPagerInbox = null;
    target.mSlidingTabs = null;
    target.mToolbar = null;
  }
}
