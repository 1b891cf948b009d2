/*
 * Binds the dialog fragment's four text view fields and its close button from the inflated view,
 * and undoes this in unbind. A close tap calls the fragment's listener, so that listener must
 * already be set, as onCreate does before the view exists.
 */
package com.ixmemex.ui.merchant.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MerchantPaymentSuccessfulDialogFragment_ViewBinding implements Unbinder {
  public MerchantPaymentSuccessfulDialogFragment target;

  public View closeButton;

  @UiThread
  public MerchantPaymentSuccessfulDialogFragment_ViewBinding(
      final MerchantPaymentSuccessfulDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.mTextViewMerchantName = Utils.findRequiredViewAsType(source, R.id.fragment_merchant_payment_successful_text_view_merchant_name, "field 'mTextViewMerchantName'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.fragment_merchant_payment_successful_text_view_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, R.id.fragment_merchant_payment_successful_text_view_updated_balance, "field 'mTextViewUpdatedBalance'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.fragment_merchant_payment_successful_text_view_reference_id, "field 'mTextViewReferenceId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_merchant_payment_successful_button_close, "method 'onCloseClick'");
    closeButton = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap calls
    // closeDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.listener.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantPaymentSuccessfulDialogFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMerchantName = null;
    target.mTextViewAmount = null;
    target.mTextViewUpdatedBalance = null;
    target.mTextViewReferenceId = null;

    // Clearing the click listener stops a late tap from reaching a fragment whose view fields are
    // now null.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
