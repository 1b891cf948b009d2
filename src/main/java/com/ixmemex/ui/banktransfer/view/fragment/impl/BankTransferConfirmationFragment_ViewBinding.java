/*
 * Binds the confirmation fragment's layout views into its public fields and wires the send button.
 * The constructor fills each field from the inflated source view, then sets a click listener that
 * logs an analytics tap and asks the fragment's presenter to submit the transfer. unbind clears
 * those fields and the listener, and it can run only once per binding.
 */
package com.ixmemex.ui.banktransfer.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class BankTransferConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which doubles as the "already unbound" marker.
   */
  public BankTransferConfirmationFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  public View sendButton;

  @UiThread
  public BankTransferConfirmationFragment_ViewBinding(final BankTransferConfirmationFragment target,
                                                      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has another type;
    // the quoted field name goes into that error message.
    target.mTextViewAmount = Utils.findRequiredViewAsType(
        source, R.id.textview_amount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewTransferFee = Utils.findRequiredViewAsType(
        source, R.id.textview_transfer_fee, "field 'mTextViewTransferFee'", TextView.class);
    target.mTextViewAccountType = Utils.findRequiredViewAsType(
        source, R.id.textview_account_type, "field 'mTextViewAccountType'", TextView.class);
    target.mTextViewAccountNumber = Utils.findRequiredViewAsType(
        source, R.id.textview_account_number, "field 'mTextViewAccountNumber'", TextView.class);
    target.mTextViewAccountName = Utils.findRequiredViewAsType(
        source, R.id.textview_account_name, "field 'mTextViewAccountName'", TextView.class);
    target.mTextViewPurpose = Utils.findRequiredViewAsType(
        source, R.id.textview_purpose, "field 'mTextViewPurpose'", TextView.class);
    target.mTextViewRecipientMobileNumber = Utils.findRequiredViewAsType(source,
        R.id.textview_recipient_mobile_number, "field 'mTextViewRecipientMobileNumber'",
        TextView.class);
    target.mGroupRecipientMobileNumber = Utils.findRequiredViewAsType(
        source, R.id.group_recipient_mobile_number, "field 'mGroupRecipientMobileNumber'",
        Group.class);
    view = Utils.findRequiredView(source, R.id.button_bank_transfer_send, "method 'onSendButtonClick'");
    sendButton = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so one tap should not submit
    // the transfer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BankTransferConfirmationFragment fragment = target;
        // Depends on the fragment's analyticsTracker, which the fragment sets in onCreate.
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SEND);
        // The tap is tracked before submitTransfer runs, so it is logged even if the submission
        // then fails.
        analyticsTracker.track(activity, event);
        fragment.presenter.submitTransfer();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BankTransferConfirmationFragment target = this.target;
    if (target == null) {
      // A second unbind call lands here because the first one nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewTransferFee = null;
    target.mTextViewAccountType = null;
    target.mTextViewAccountNumber = null;
    target.mTextViewAccountName = null;
    target.mTextViewPurpose = null;
    target.mTextViewRecipientMobileNumber = null;
    target.mGroupRecipientMobileNumber = null;

    // Removing the listener drops the anonymous class's hold on the fragment along with the view.
    sendButton.setOnClickListener(null);
    sendButton = null;
  }
}
