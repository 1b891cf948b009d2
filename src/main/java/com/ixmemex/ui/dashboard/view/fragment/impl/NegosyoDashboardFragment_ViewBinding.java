/*
 * Binds the dashboard fragment to its inflated layout. The constructor looks up each required view
 * by ID, stores it in the fragment's fields, and attaches debounced click listeners to the two
 * carousel arrows and the padala, claim and sell-load buttons. An arrow tap restarts the
 * auto-scroll delay and scrolls the carousel one banner. An action tap logs a TAP analytics event,
 * then calls the matching presenter method. unbind nulls the fragment's view fields and detaches
 * every listener, and can succeed only once per binding.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class NegosyoDashboardFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public NegosyoDashboardFragment fragment;

  /**
   * These fields keep the clickable views so unbind can remove their listeners; the three action
   * buttons are not stored on the fragment.
   */
  public View rightCarouselButtonListener;

  public View leftCarouselButtonListener;

  public View padalaButton;

  public View claimButton;

  public View sellLoadButton;

  @UiThread
  public NegosyoDashboardFragment_ViewBinding(NegosyoDashboardFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
    // quoted string names the field in that error.
    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_negosyo_activities, "field 'mRecyclerView'", RecyclerView.class);
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_negosyo, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.text_view_negosyo_balance, "field 'mTextViewBalance'", TextView.class);
    fragment.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.text_view_negosyo_currency, "field 'mTextViewCurrency'", TextView.class);
    fragment.mTextViewBanner = Utils.findRequiredViewAsType(source, R.id.text_view_negosyo_banner, "field 'mTextViewBanner'", TextView.class);
    fragment.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_negosyo, "field 'mAppBarLayout'", AppBarLayout.class);
    fragment.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_negosyo, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    fragment.mCoordinatorLayoutDashboard = Utils.findRequiredViewAsType(source, R.id.coordinator_negosyo_dashboard, "field 'mCoordinatorLayoutDashboard'", CoordinatorLayout.class);
    fragment.mCarousel = Utils.findRequiredViewAsType(source, R.id.recycler_view_negosyo_carousel, "field 'mCarousel'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_negosyo_carousel_right, "field 'mViewRightCarouselButton' and method 'onRightClick'");
    fragment.mViewRightCarouselButton = view;
    rightCarouselButtonListener = view;
    // DebouncingOnClickListener ignores a tap that arrives in quick succession after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Restarting first holds auto-scroll off for 3000 ms, so it does not move the carousel
        // right after a manual step.
        fragment.restartAutoScroll();
        // Moves one banner right from the first visible position, e.g. 2 to 3; no wrap-around is
        // applied at the last banner.
        int position = fragment.carouselPosition = fragment.carouselLayoutManager.findFirstVisibleItemPosition();
        fragment.mCarousel.smoothScrollToPosition(position + 1);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_negosyo_carousel_left, "field 'mViewLeftCarouselButton' and method 'onLeftClick'");
    fragment.mViewLeftCarouselButton = view;
    leftCarouselButtonListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.restartAutoScroll();
        // Wraps from the first banner to the last: with 5 items, position 0 becomes 5 and then 4,
        // while position 3 simply becomes 2. carouselPosition keeps the position from before this
        // adjustment.
        int position = fragment.carouselLayoutManager.findFirstVisibleItemPosition();
        fragment.carouselPosition = position;
        if (position == 0) {
          position = fragment.carouselAdapter.getItemCount();
        }
        position--;
        fragment.mCarousel.smoothScrollToPosition(position);
      }
    });
    fragment.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_negosyo, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.button_negosyo_padala, "method 'onPadalaClicked'");
    padalaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // The tap is tracked before delegating, so the event is recorded before any navigation the
        // presenter starts.
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PADALA);
        tracker.track(activity, event);
        fragment.presenter.onPadalaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_negosyo_claim, "method 'onClaimClicked'");
    claimButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        // Same pattern as the padala button, labeled CLAIM.
        event.setLabel(AnalyticsEvent.EventLabel.CLAIM);
        tracker.track(activity, event);
        fragment.presenter.onClaimClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_negosyo_sell_load, "method 'onSellLoadClicked'");
    sellLoadButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        // Same pattern again, labeled SELL_LOAD.
        event.setLabel(AnalyticsEvent.EventLabel.SELL_LOAD);
        tracker.track(activity, event);
        fragment.presenter.onSellLoadClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and nulls the fragment reference first, so a second unbind fails fast with
    // IllegalStateException instead of clearing again.
    NegosyoDashboardFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // Only the fields bound in the constructor are cleared; adapters, handlers and other fragment
    // state are left alone.
    fragment.mRecyclerView = null;
    fragment.mSwipeRefreshLayout = null;
    fragment.mTextViewBalance = null;
    fragment.mTextViewCurrency = null;
    fragment.mTextViewBanner = null;
    fragment.mAppBarLayout = null;
    fragment.mCollapsingToolbarLayout = null;
    fragment.mCoordinatorLayoutDashboard = null;
    fragment.mCarousel = null;
    fragment.mViewRightCarouselButton = null;
    fragment.mViewLeftCarouselButton = null;
    fragment.mNestedScrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold click
    // handlers that capture the fragment.
    rightCarouselButtonListener.setOnClickListener(null);
    rightCarouselButtonListener = null;
    leftCarouselButtonListener.setOnClickListener(null);
    leftCarouselButtonListener = null;
    padalaButton.setOnClickListener(null);
    padalaButton = null;
    claimButton.setOnClickListener(null);
    claimButton = null;
    sellLoadButton.setOnClickListener(null);
    sellLoadButton = null;
  }
}
