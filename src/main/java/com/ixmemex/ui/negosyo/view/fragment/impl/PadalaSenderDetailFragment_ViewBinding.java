/*
 * Connects PadalaSenderDetailFragment to its layout by looking up the mobile number field, the
 * last name field and the verify button. A verify tap records a VERIFY tap event and then calls
 * presenter.verifyCustomer. unbind clears both fields and the click listener, and it can run only
 * once.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class PadalaSenderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    public PadalaSenderDetailFragment fragment;

    public View view2131366641;

    @UiThread
    public PadalaSenderDetailFragment_ViewBinding(final PadalaSenderDetailFragment fragment, View source) {
        this.fragment = fragment;

        // Throws if the id is missing or the view is not an EditText, quoting the field name in
        // the message.
        fragment.mEditTextCustomerMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_padala_sender_detail_editText_customer_mobile_number, "field 'mEditTextCustomerMobileNumber'", EditText.class);
        fragment.mEditTextCustomerLastName = Utils.findRequiredViewAsType(source, R.id.fragment_padala_sender_detail_editText_customer_last_name, "field 'mEditTextCustomerLastName'", EditText.class);
        view2131366641 = Utils.findRequiredView(source, R.id.fragment_padala_sender_detail_button_verify, "method 'onVerifyClick'");
        // DebouncingOnClickListener drops rapid repeat taps, so one quick tap starts one
        // verification.
        view2131366641.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                PadalaSenderDetailFragment target = fragment;
                if (target == null) {
                    throw null;
                }
                AnalyticsEvent analyticsEvent = AnalyticsEvent.create(target.getEventSource());
                analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
                analyticsEvent.userInitiated = true;
                analyticsEvent.setLabel(AnalyticsEvent.EventLabel.VERIFY);
                // The tap is tracked before verification starts, whatever its result.
                target.trackEvent(analyticsEvent);
                target.presenter.verifyCustomer();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PadalaSenderDetailFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind fails with the exception above.
        this.fragment = null;

        fragment.mEditTextCustomerMobileNumber = null;
        fragment.mEditTextCustomerLastName = null;

        // Takes the handler off the button so it stops referring to the fragment.
        view2131366641.setOnClickListener(null);
        view2131366641 = null;
    }
}
