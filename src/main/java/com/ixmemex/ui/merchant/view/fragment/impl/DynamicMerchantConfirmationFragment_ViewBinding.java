/*
 * Binds the confirmation fragment's name, price and currency text views and its pay button, and
 * clears them in unbind. A pay tap records an analytics TAP event labelled PAY, built from the
 * fragment's event source and its activity, and then asks the presenter to pay. It relies on the
 * fragment's analyticsTracker and presenter, both set in onCreate before the view is bound.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class DynamicMerchantConfirmationFragment_ViewBinding implements Unbinder {
  public DynamicMerchantConfirmationFragment target;

  public View payButton;

  @UiThread
  public DynamicMerchantConfirmationFragment_ViewBinding(
      final DynamicMerchantConfirmationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the source view lacks the id or has the
    // wrong type.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_confirmation_text_view_merchant_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_confirmation_text_view_price, "field 'mTextViewPrice'", TextView.class);
    target.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_confirmation_text_view_currency, "field 'mTextViewCurrency'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_merchant_confirmation_button_pay, "method 'onPayClicked'");
    payButton = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap starts
    // at most one payment from that burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        DynamicMerchantConfirmationFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PAY);
        // Tracking runs before pay(), so the tap is recorded even if paying throws.
        analyticsTracker.track(activity, event);
        fragment.presenter.pay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMerchantConfirmationFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mTextViewPrice = null;
    target.mTextViewCurrency = null;

    // Clearing the click listener stops a late tap from reaching a fragment whose view fields are
    // now null.
    payButton.setOnClickListener(null);
    payButton = null;
  }
}
