/*
 * Binds the eight display views of BankTransferV2ConfirmationFragment and its send button. A click
 * on the button logs a SEND tap and then calls the presenter's onSendClicked. unbind clears the
 * fields and the listener, and throws if called twice.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class BankTransferV2ConfirmationFragment_ViewBinding implements Unbinder {
  public BankTransferV2ConfirmationFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  public View sendButtonView;

  @UiThread
  public BankTransferV2ConfirmationFragment_ViewBinding(
      final BankTransferV2ConfirmationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.transfer_fee_text, "field 'mTextViewTransferFee'", TextView.class);
    target.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'mTextViewAccountType'", TextView.class);
    target.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_text, "field 'mTextViewAccountNumber'", TextView.class);
    target.mTextViewAccountName = Utils.findRequiredViewAsType(source, R.id.account_name_text, "field 'mTextViewAccountName'", TextView.class);
    target.mTextViewPurpose = Utils.findRequiredViewAsType(source, R.id.purpose_text, "field 'mTextViewPurpose'", TextView.class);
    target.mTextViewRecipientMobileNumber = Utils.findRequiredViewAsType(source, R.id.recipient_mobile_number_text, "field 'mTextViewRecipientMobileNumber'", TextView.class);
    target.mGroupRecipientMobileNumber = Utils.findRequiredViewAsType(source, R.id.group_receipt_details_custom, "field 'mGroupRecipientMobileNumber'", Group.class);
    view = Utils.findRequiredView(source, R.id.button_edit_send, "method 'onSendButtonClick'");
    sendButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // call onSendClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        BankTransferV2ConfirmationFragment fragment = target;
        // Uses the fragment's analyticsTracker directly, so onCreate must have set it before any
        // click.
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        // The event source comes from fragment.getEventSource rather than from a fixed screen
        // attribute.
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SEND);
        analyticsTracker.track(activity, event);
        // Tracking runs first, so the tap is logged before the presenter acts.
        fragment.presenter.onSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTransferV2ConfirmationFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmount = null;
    target.mTextViewTransferFee = null;
    target.mTextViewAccountType = null;
    target.mTextViewAccountNumber = null;
    target.mTextViewAccountName = null;
    target.mTextViewPurpose = null;
    target.mTextViewRecipientMobileNumber = null;
    target.mGroupRecipientMobileNumber = null;

    // Removing the listener drops the anonymous handler, which holds the fragment as target.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
