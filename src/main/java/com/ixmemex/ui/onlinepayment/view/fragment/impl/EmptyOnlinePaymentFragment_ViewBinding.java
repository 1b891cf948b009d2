/*
 * Hooks up the next button of EmptyOnlinePaymentFragment. A debounced click records a
 * user-initiated tap event for the empty screen with the partner merchants label, then asks the
 * fragment's presenter to check merchants. No fragment fields are bound, so unbind only removes
 * the click listener, and a second call to it throws.
 */
package com.ixmemex.ui.onlinepayment.view.fragment.impl;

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

public class EmptyOnlinePaymentFragment_ViewBinding implements Unbinder {
  public EmptyOnlinePaymentFragment target;

  public View checkMerchantsView;

  @UiThread
  public EmptyOnlinePaymentFragment_ViewBinding(final EmptyOnlinePaymentFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onCheckMerchantsTap'");
    checkMerchantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tracker and presenter are read from the fragment at click time, so onCreate must
        // have set them before the first click.
        final AnalyticsTracker analyticsTracker = target.analyticsTracker;
        final FragmentActivity activity = target.getActivity();
        final AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
        event.setScreen(AnalyticsEvent.AnalyticsScreen.EMPTY_SCREEN);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PARTNERMERCHANTS);
        // The tap is tracked before the presenter acts, so it is recorded whatever checkMerchants
        // goes on to do.
        analyticsTracker.track(activity, event);
        target.presenter.checkMerchants();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    checkMerchantsView.setOnClickListener(null);
    checkMerchantsView = null;
  }
}
