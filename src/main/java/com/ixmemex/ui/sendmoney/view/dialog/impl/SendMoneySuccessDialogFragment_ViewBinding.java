/*
 * Connects the success dialog's layout to its fields. The constructor looks up each required view
 * by id, stores it on the fragment, and wires the close image to the presenter's onClose. unbind
 * reverses this exactly once by clearing the fields and the click listener.
 */
package com.ixmemex.ui.sendmoney.view.dialog.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class SendMoneySuccessDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  public SendMoneySuccessDialogFragment target;

  /**
   * Kept so that unbind can remove its listener.
   */
  public View closeView;

  @UiThread
  public SendMoneySuccessDialogFragment_ViewBinding(final SendMoneySuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that names the field when the view is missing or has
    // another type.
    target.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_recipient, "field 'mTextViewRecipient'", TextView.class);
    target.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_accounttype, "field 'mTextViewAccountType'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_transferfee, "field 'mTextViewTransferFee'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_referenceid, "field 'mTextViewReferenceId'", TextView.class);
    target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_updatedbalance, "field 'mTextViewUpdatedBalance'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoney_success_dialog_textview_message, "field 'mTextViewMessage'", TextView.class);
    // The quoted description is used only in the failure message of the lookup.
    view = Utils.findRequiredView(source, R.id.fragment_sendmoney_success_dialog_imageview_close, "method 'onImageCloseClicked'");
    closeView = view;
    // Debouncing drops a repeat tap that arrives before the previous one is released. The listener
    // reaches the fragment through the captured parameter, not the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presenter.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneySuccessDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewRecipient = null;
    target.mTextViewAccountType = null;
    target.mTextViewAmount = null;
    target.mTextViewTransferFee = null;
    target.mTextViewReferenceId = null;
    target.mTextViewUpdatedBalance = null;
    target.mTextViewMessage = null;

    // Removing the listener drops the click handler's reference to the fragment.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
