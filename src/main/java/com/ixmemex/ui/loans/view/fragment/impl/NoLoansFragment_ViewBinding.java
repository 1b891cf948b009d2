/*
 * Wires the shop-now button of the no-loans screen. It stores no view field, only the button, so
 * unbind() can remove the click listener. A tap records an analytics event and then calls the
 * presenter. A second unbind() throws.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

/**
 * The type No Loans fragment view binding.
 */
public class NoLoansFragment_ViewBinding implements Unbinder {
  public NoLoansFragment target;

  public View viewShopNow;

  @UiThread
  public NoLoansFragment_ViewBinding(final NoLoansFragment target, View source) {
    this.target = target;

    View view;
    // The description names only a method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.button_shop_now, "method 'onShopNowClicked'");
    viewShopNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tracker and activity are read when the tap happens, so they come from onCreate and
        // the fragment's current host.
        AnalyticsTracker analyticsTracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        // The event starts from the fragment's event source and is marked as a user tap on the
        // shop-now label.
        AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.MAINTENANCE_SHOP);
        analyticsTracker.track(activity, event);
        // The tap is tracked before the presenter is called.
        target.presenter.onShopNowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null target shows that the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target = null;

      // Removing the listener drops the button's reference to the fragment captured by the
      // anonymous class.
      viewShopNow.setOnClickListener(null);
      viewShopNow = null;
    }
  }
}
