/*
 * Binds the confirmation screen's three text views and its pay button onto a
 * MerchantConfirmationFragment instance. The lookups use ButterKnife's Utils, which throw if an id
 * is missing from the source view. A tap on pay is debounced, logs a TAP analytics event labelled
 * PAY through the fragment's tracker, then calls the presenter's pay. unbind clears the fragment's
 * view fields and the button listener, and a second call throws.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class MerchantConfirmationFragment_ViewBinding implements Unbinder {

    public MerchantConfirmationFragment target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    public View payButton;

    @UiThread
    public MerchantConfirmationFragment_ViewBinding(
            final MerchantConfirmationFragment target,
            View source) {
        this.target = target;

        target.mTextViewName = Utils.findRequiredViewAsType(source,
                R.id.text_view_name,
                "field 'mTextViewName'",
                TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source,
                R.id.text_view_price,
                "field 'mTextViewPrice'",
                TextView.class);
        target.mTextViewCurrency = Utils.findRequiredViewAsType(source,
                R.id.text_view_currency,
                "field 'mTextViewCurrency'",
                TextView.class);

        payButton = Utils.findRequiredView(source, R.id.button_pay, "method 'onPayClicked'");
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Tracking runs before pay(), so the tap is recorded even when pay fails or
                // throws.
                AnalyticsTracker analyticsTracker = target.analyticsTracker;
                FragmentActivity activity = target.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.PAY);
                analyticsTracker.track(activity, event);
                target.presenter.pay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a repeated unbind hits the null check and throws instead of
        // clearing fields again.
        final MerchantConfirmationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextViewName = null;
        target.mTextViewPrice = null;
        target.mTextViewCurrency = null;

        payButton.setOnClickListener(null);
        payButton = null;
    }
}
