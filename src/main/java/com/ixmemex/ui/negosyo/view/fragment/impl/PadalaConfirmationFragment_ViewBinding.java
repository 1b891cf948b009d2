/*
 * Connects PadalaConfirmationFragment to its inflated layout. The constructor looks up the five
 * text views and the send button by id and stores them on the fragment; unbind reverses that. A
 * tap on send records a SEND tap event and then asks the fragment's presenter to confirm the
 * transfer. unbind clears the views and removes the click listener, and it can run only once.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class PadalaConfirmationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind uses null to mark the bindings as
     * cleared.
     */
    public PadalaConfirmationFragment fragment;

    /**
     * Kept so unbind can remove the click listener from the send button.
     */
    public View view2131365852;

    @UiThread
    public PadalaConfirmationFragment_ViewBinding(final PadalaConfirmationFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, and names the quoted field in the message.
        fragment.mTextViewRecipientName = Utils.findRequiredViewAsType(source, R.id.fragment_padala_confirmation_textView_recipient_name, "field 'mTextViewRecipientName'", TextView.class);
        fragment.mTextViewRecipientNumber = Utils.findRequiredViewAsType(source, R.id.fragment_padala_confirmation_textView_recipient_number, "field 'mTextViewRecipientNumber'", TextView.class);
        fragment.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.fragment_padala_confirmation_textView_amount, "field 'mTextViewAmount'", TextView.class);
        fragment.mTextViewTransferFee = Utils.findRequiredViewAsType(source, R.id.fragment_padala_confirmation_textView_transfer_fee, "field 'mTextViewTransferFee'", TextView.class);
        fragment.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.fragment_padala_confirmation_textView_account_number, "field 'mTextViewAccountNumber'", TextView.class);
        view2131365852 = Utils.findRequiredView(source, R.id.fragment_padala_confirmation_button_send, "method 'onSendClicked'");
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap confirms only
        // once.
        view2131365852.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                PadalaConfirmationFragment target = fragment;
                if (target == null) {
                    throw null;
                }
                AnalyticsEvent analyticsEvent = AnalyticsEvent.create(target.getEventSource());
                analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
                analyticsEvent.userInitiated = true;
                analyticsEvent.setLabel(AnalyticsEvent.EventLabel.SEND);
                // The event is tracked before the presenter call, so the tap is recorded even if
                // confirmation then fails.
                target.trackEvent(analyticsEvent);
                target.presenter.confirmTransfer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PadalaConfirmationFragment fragment = this.fragment;
        if (fragment == null) {
            // A second call to unbind ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.mTextViewRecipientName = null;
        fragment.mTextViewRecipientNumber = null;
        fragment.mTextViewAmount = null;
        fragment.mTextViewTransferFee = null;
        fragment.mTextViewAccountNumber = null;

        // Removing the listener means the button no longer holds the anonymous handler, which
        // refers to the fragment.
        view2131365852.setOnClickListener(null);
        view2131365852 = null;
    }
}
