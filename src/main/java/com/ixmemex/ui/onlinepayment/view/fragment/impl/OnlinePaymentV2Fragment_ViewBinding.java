/*
 * Binds the fragment's three views by id, wires the empty-screen check-merchants button, and
 * clears both on unbind. A tap on the button sends a tap event tagged with the empty screen and
 * the partner-merchants label through the fragment's tracker, then asks the host to go to
 * merchants. Because the required-view lookups are used, a layout that lacks any of these ids
 * fails when binding runs rather than later.
 */
package com.ixmemex.ui.onlinepayment.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class OnlinePaymentV2Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  public OnlinePaymentV2Fragment fragment;
  public View checkMerchantsButton;

  @UiThread
  public OnlinePaymentV2Fragment_ViewBinding(final OnlinePaymentV2Fragment target, View source) {
    fragment = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_fragment_online_payment, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerViewPartners = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_online_payment, "field 'mRecyclerViewPartners'", RecyclerView.class);
    target.mViewGroupEmptyPartners = Utils.findRequiredViewAsType(source, R.id.view_group_fragment_online_payment_empty, "field 'mViewGroupEmptyPartners'", ViewGroup.class);

    checkMerchantsButton = Utils.findRequiredView(source, R.id.button_fragment_online_payment_empty_check_merchants, "method 'onCheckMerchantsTap'");
    // Debounced, so rapid repeat taps do not fire the handler twice.
    checkMerchantsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        AnalyticsEvent event = AnalyticsEvent.create(target.getAnalyticsScreen());
        // The screen is replaced after creation, so the event is reported against the empty state
        // rather than the fragment's own screen.
        event.setScreen(AnalyticsEvent.AnalyticsScreen.EMPTY_SCREEN);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PARTNERMERCHANTS);

        target.analyticsTracker.track(target.getActivity(), event);

        // Relies on the host listener that onCreate sets.
        target.listener.goToMerchants();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePaymentV2Fragment target = fragment;

    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so that the null check above catches a second call.
    fragment = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerViewPartners = null;
    target.mViewGroupEmptyPartners = null;

    // Removing the click listener drops the button's reference to the fragment.
    checkMerchantsButton.setOnClickListener(null);
    checkMerchantsButton = null;
  }
}
