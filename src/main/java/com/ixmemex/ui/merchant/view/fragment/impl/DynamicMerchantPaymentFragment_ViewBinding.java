/*
 * Binds the payment fragment's balance group, merchant image, name, amount field and container,
 * plus its continue button, and clears them all in unbind. A continue tap records an analytics TAP
 * event labelled CONTINUE, built from the fragment's event source and its activity, and then calls
 * the presenter's onContinue. All six ids must be present in the source view, or binding throws.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class DynamicMerchantPaymentFragment_ViewBinding implements Unbinder {
  public DynamicMerchantPaymentFragment target;

  public View continueButton;

  @UiThread
  public DynamicMerchantPaymentFragment_ViewBinding(
      final DynamicMerchantPaymentFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.mViewGroupBalance = Utils.findRequiredViewAsType(source, R.id.layout_activity_base_toolbar_view_group_balance, "field 'mViewGroupBalance'", ViewGroup.class);
    target.mImageViewMerchant = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_payment_image_view_merchant_success, "field 'mImageViewMerchant'", ImageView.class);
    target.mTextViewMerchantName = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_payment_text_view_merchant_name, "field 'mTextViewMerchantName'", TextView.class);
    target.mEditTextAmount = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_text_input_edit_text_amount, "field 'mEditTextAmount'", TextInputEditText.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_dynamic_merchant_payment_container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_dynamic_merchant_payment_button_continue, "method 'onContinueClicked'");
    continueButton = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap
    // continues once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        DynamicMerchantPaymentFragment fragment = target;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
        // Tracking runs before onContinue, so the tap is recorded even if continuing throws. It
        // relies on analyticsTracker and presenter, both set in the fragment's onCreate.
        analyticsTracker.track(activity, event);
        fragment.presenter.onContinue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMerchantPaymentFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewGroupBalance = null;
    target.mImageViewMerchant = null;
    target.mTextViewMerchantName = null;
    target.mEditTextAmount = null;
    target.mContainer = null;

    // Clearing the click listener stops a late tap from reaching a fragment whose view fields are
    // now null.
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
