/*
 * Connects the confirmation fragment's layout to its fields and wires the confirm control. The
 * constructor looks up ten required views by id and stores them on the fragment. A tap on the
 * confirm view first logs an analytics event and then calls the presenter's onConfirmClicked.
 * unbind reverses this exactly once by clearing the fields and the listener.
 */
package com.ixmemex.ui.sendmoney.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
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

public class SendMoneyConfirmationFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  public SendMoneyConfirmationFragment fragment;

  /**
   * Held so that unbind can detach its click listener.
   */
  public View confirmView;

  @UiThread
  public SendMoneyConfirmationFragment_ViewBinding(
      final SendMoneyConfirmationFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // Each lookup throws with the quoted field description if the view is missing or not of the
    // expected type. The display-name entry is looked up as a ConstraintLayout Group.
    fragment.mImageViewRecipient = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_imageview_recipient, "field 'mImageViewRecipient'", ImageView.class);
    fragment.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_recipient, "field 'mTextViewRecipient'", TextView.class);
    fragment.mTextViewDisplayName = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_displayname, "field 'mTextViewDisplayName'", TextView.class);
    fragment.mTextViewContactName = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_contactname, "field 'mTextViewContactName'", TextView.class);
    fragment.mTextViewMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_mobilenumber, "field 'mTextViewMobileNumber'", TextView.class);
    fragment.mGroupDisplayName = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_group_displayname, "field 'mGroupDisplayName'", Group.class);
    fragment.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_accounttype, "field 'mTextViewAccountType'", TextView.class);
    fragment.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_amount, "field 'mTextViewAmount'", TextView.class);
    fragment.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_transferfee, "field 'mTextViewTransferFee'", TextView.class);
    fragment.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.fragment_sendmoneyconfirmation_textview_message, "field 'mTextViewMessage'", TextView.class);
    // The description string appears only in the failure message of the lookup.
    view = Utils.findRequiredView(source, R.id.fragment_sendmoneyconfirmation_textview_confirm, "method 'onTransferConfirmClick'");
    confirmView = view;
    // Debouncing drops a repeat tap that arrives before the previous one is released, which guards
    // the confirm action against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not the field, so the listener can still reach
        // the fragment after unbind clears the field.
        SendMoneyConfirmationFragment target = fragment;
        AnalyticsTracker tracker = target.analyticsTracker;
        FragmentActivity activity = target.getActivity();
        // The event is built for the fragment's analytics screen and marked as a user-initiated
        // tap with the SEND label.
        AnalyticsEvent event = AnalyticsEvent.create(target.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SEND);
        // Tracking runs before onConfirmClicked, so the tap is logged even if the presenter then
        // fails.
        tracker.track(activity, event);
        target.presenter.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMoneyConfirmationFragment fragment = this.fragment;
    // A second call throws, because the first one set the field to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mImageViewRecipient = null;
    fragment.mTextViewRecipient = null;
    fragment.mTextViewDisplayName = null;
    fragment.mTextViewContactName = null;
    fragment.mTextViewMobileNumber = null;
    fragment.mGroupDisplayName = null;
    fragment.mTextViewAccountType = null;
    fragment.mTextViewAmount = null;
    fragment.mTextViewTransferFee = null;
    fragment.mTextViewMessage = null;

    // Removing the listener matters because the listener holds the fragment through the captured
    // parameter.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
