/*
 * Fills the page fragment's seven view fields from its root view and wires the empty-state deals
 * button. A tap on that button logs a VOUCHER TAP with the DEALS label in the "EMPTYAVAILABLETAB"
 * section, then asks the host listener to open the deals page. unbind clears every field and
 * removes the button's click listener. Binding fails at once if any required view is missing or
 * has the wrong type.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class VouchersPageFragment_ViewBinding implements Unbinder {
  public VouchersPageFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  public View dealsButtonView;

  @UiThread
  public VouchersPageFragment_ViewBinding(final VouchersPageFragment target, View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recycler_view_vouchers, "field 'mRecyclerViewItems'", RecyclerView.class);
    target.mTextViewEmptyVouchersTitle = Utils.findRequiredViewAsType(source, R.id.text_view_empty_vouchers_title, "field 'mTextViewEmptyVouchersTitle'", TextView.class);
    target.mTextViewEmptyVouchersSubtitle = Utils.findRequiredViewAsType(source, R.id.text_view_empty_vouchers_subtitle, "field 'mTextViewEmptyVouchersSubtitle'", TextView.class);
    target.mConstraintGroupEmptyVoucherSpiels = Utils.findRequiredViewAsType(source, R.id.constraint_group_empty_vouchers_spiels, "field 'mConstraintGroupEmptyVoucherSpiels'", Group.class);
    target.mConstraintGroupEmptyVoucherDeals = Utils.findRequiredViewAsType(source, R.id.constraint_group_empty_vouchers_deals, "field 'mConstraintGroupEmptyVoucherDeals'", Group.class);
    // Throws if the layout has no deals button. The quoted method name appears in that error.
    View view = Utils.findRequiredView(source, R.id.button_empty_vouchers_deals, "method 'onDealsButtonClicked'");
    dealsButtonView = view;
    // DebouncingOnClickListener drops clicks that come before its posted reset runs, so a quick
    // double tap logs and navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        VouchersPageFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER);
        event.section("EMPTYAVAILABLETAB");
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.DEALS);
        tracker.track(activity, event);
        // The event is logged before navigating. The listener is the host activity cast in the
        // fragment's onCreate.
        fragment.listener.openDealsPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersPageFragment target = this.target;
    // The target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerViewItems = null;
    target.mTextViewEmptyVouchersTitle = null;
    target.mTextViewEmptyVouchersSubtitle = null;
    target.mConstraintGroupEmptyVoucherSpiels = null;
    target.mConstraintGroupEmptyVoucherDeals = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    dealsButtonView.setOnClickListener(null);
    dealsButtonView = null;
  }
}
