/*
 * Connects PayBillsSuccessDialogFragment to its layout for Butter Knife. The constructor assigns
 * the fragment's eight view fields, then points the close and share buttons at onCloseClick and
 * onShareClick through debounced listeners. unbind clears those fields and listeners, and it
 * throws if called again.
 */
package com.ixmemex.ui.paybills.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class PayBillsSuccessDialogFragment_ViewBinding implements Unbinder {
  public PayBillsSuccessDialogFragment target;

  public View closeView;

  public View shareView;

  @UiThread
  public PayBillsSuccessDialogFragment_ViewBinding(final PayBillsSuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes this throw at bind time, with the field name
    // in the message.
    target.mTextViewBillerName = Utils.findRequiredViewAsType(source, R.id.text_view_biller_name_pay_bills, "field 'mTextViewBillerName'", TextView.class);
    target.mTextViewAccountNumberLabel = Utils.findRequiredViewAsType(source, R.id.text_view_account_number_label, "field 'mTextViewAccountNumberLabel'", TextView.class);
    target.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_view_account_number, "field 'mTextViewAccountNumber'", TextView.class);
    target.mTextViewPaid = Utils.findRequiredViewAsType(source, R.id.text_view_paid_pay_bills, "field 'mTextViewPaid'", TextView.class);
    target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, R.id.text_view_updated_balance_pay_bills, "field 'mTextViewUpdatedBalance'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_reference_id_pay_bills, "field 'mTextViewReferenceId'", TextView.class);
    target.mTextViewFee = Utils.findRequiredViewAsType(source, R.id.text_view_fee_pay_bills, "field 'mTextViewFee'", TextView.class);
    target.mGroupFee = Utils.findRequiredViewAsType(source, R.id.group_fee_pay_bills, "field 'mGroupFee'", Group.class);
    // closeView and shareView are retained only so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.button_close_pay_bills, "method 'onCloseClick'");
    closeView = view;
    // Debouncing drops a tap that lands before the previous click has been handled, so a fast
    // double tap does not run onCloseClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_pay_bills, "method 'onShareClick'");
    shareView = view;
    // The same guard applies to share, so a burst of taps within one handling window logs one
    // analytics event and starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing makes a second unbind throw rather than act on views that
    // were already cleared.
    PayBillsSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBillerName = null;
    target.mTextViewAccountNumberLabel = null;
    target.mTextViewAccountNumber = null;
    target.mTextViewPaid = null;
    target.mTextViewUpdatedBalance = null;
    target.mTextViewReferenceId = null;
    target.mTextViewFee = null;
    target.mGroupFee = null;

    // The anonymous listeners capture the constructor's target parameter, not the field. They must
    // be removed here, because nulling the field alone would leave them able to call the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
