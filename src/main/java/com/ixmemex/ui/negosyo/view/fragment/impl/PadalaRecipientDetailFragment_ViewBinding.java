/*
 * Connects PadalaRecipientDetailFragment to its inflated layout. The constructor looks up the five
 * EditText fields, the amount TextInputLayout and the next button by id and stores them on the
 * fragment. A tap on next records a NEXT tap event and then asks the fragment's presenter to
 * submit the recipient. unbind undoes all of this, and it can run only once because it clears the
 * fragment reference before clearing the views.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class PadalaRecipientDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
     */
    public PadalaRecipientDetailFragment fragment;

    /**
     * Kept only so unbind can take the click listener off the next button.
     */
    public View view2131364500;

    @UiThread
    public PadalaRecipientDetailFragment_ViewBinding(final PadalaRecipientDetailFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, and names the quoted field in the message.
        fragment.mEditTextCustomerMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_padala_recipient_detail_editText_customer_mobile_number, "field 'mEditTextCustomerMobileNumber'", EditText.class);
        fragment.mEditTextCustomerLastName = Utils.findRequiredViewAsType(source, R.id.fragment_padala_recipient_detail_editText_customer_last_name, "field 'mEditTextCustomerLastName'", EditText.class);
        fragment.mEditTextCustomerFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_padala_recipient_detail_editText_customer_first_name, "field 'mEditTextCustomerFirstName'", EditText.class);
        fragment.mEditTextAmount = Utils.findRequiredViewAsType(source, R.id.fragment_padala_recipient_detail_editText_amount, "field 'mEditTextAmount'", EditText.class);
        // This lookup expects a TextInputLayout, not an EditText, so the layout must use that
        // widget for this id.
        fragment.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.fragment_padala_recipient_detail_textInputLayout_amount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
        fragment.mEditTextReceivingAgentAccountNumber = Utils.findRequiredViewAsType(source, R.id.fragment_padala_recipient_detail_editText_receiving_agent_account_number, "field 'mEditTextReceivingAgentAccountNumber'", EditText.class);
        view2131364500 = Utils.findRequiredView(source, R.id.fragment_padala_recipient_detail_button_next, "method 'onNextClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap submits only once.
        view2131364500.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                PadalaRecipientDetailFragment target = fragment;
                if (target == null) {
                    throw null;
                }
                AnalyticsEvent analyticsEvent = AnalyticsEvent.create(target.getEventSource());
                analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
                analyticsEvent.userInitiated = true;
                analyticsEvent.setLabel(AnalyticsEvent.EventLabel.NEXT);
                // Tracking runs before submitRecipient, so the tap is logged whether or not the
                // entry passes validation.
                target.trackEvent(analyticsEvent);
                target.presenter.submitRecipient();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PadalaRecipientDetailFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call fail with the exception above.
        this.fragment = null;

        fragment.mEditTextCustomerMobileNumber = null;
        fragment.mEditTextCustomerLastName = null;
        fragment.mEditTextCustomerFirstName = null;
        fragment.mEditTextAmount = null;
        fragment.mTextInputLayoutAmount = null;
        fragment.mEditTextReceivingAgentAccountNumber = null;

        // Removes the handler so the button no longer holds the fragment through it.
        view2131364500.setOnClickListener(null);
        view2131364500 = null;
    }
}
