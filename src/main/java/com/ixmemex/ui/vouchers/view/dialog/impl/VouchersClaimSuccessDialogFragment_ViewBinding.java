/*
 * Connects a VouchersClaimSuccessDialogFragment to its inflated layout. The constructor looks up
 * the four text views and the close icon in source, stores them in the fragment's fields, and
 * routes close clicks to onCloseClick. unbind reverses all of this and may run only once.
 */
package com.ixmemex.ui.vouchers.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class VouchersClaimSuccessDialogFragment_ViewBinding implements Unbinder {

  public VouchersClaimSuccessDialogFragment target;

  public View closeButtonView;

  @UiThread
  public VouchersClaimSuccessDialogFragment_ViewBinding(VouchersClaimSuccessDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // layout and these fields must stay in step.
    target.mTextViewVoucherName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name,
        "field 'mTextViewVoucherName'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_value,
        "field 'mTextViewAmount'", TextView.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value,
        "field 'mTextViewDate'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.tv_reference_id_value,
        "field 'mTextViewReferenceId'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    // Kept so that unbind can remove the listener later. The debouncing listener drops a click
    // that arrives too soon after a previous one.
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersClaimSuccessDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewVoucherName = null;
    target.mTextViewAmount = null;
    target.mTextViewDate = null;
    target.mTextViewReferenceId = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
