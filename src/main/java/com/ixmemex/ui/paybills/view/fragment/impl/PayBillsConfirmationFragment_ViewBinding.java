/*
 * Connects a PayBillsConfirmationFragment to its layout. The constructor finds five required views
 * by id, stores them on the fragment and wires the pay button to log a tap and then confirm
 * through the presenter. unbind clears those fields and detaches the button listener; it can run
 * only once.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class PayBillsConfirmationFragment_ViewBinding implements Unbinder
{
    public PayBillsConfirmationFragment target;

    /**
     * Only the pay button is kept, because it is the one view with a listener that unbind must
     * detach.
     */
    public View viewConfirm;

    @UiThread
    public PayBillsConfirmationFragment_ViewBinding(PayBillsConfirmationFragment target, View source)
    {
        this.target = target;

        View view;
        target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.paybills_confirmation_banner_image_view, "field 'mImageViewBanner'", ImageView.class);
        target.mTextViewCompanyName = Utils.findRequiredViewAsType(source, R.id.paybills_confirmation_transaction_number_text_view, "field 'mTextViewCompanyName'", TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.paybills_confirmation_amount_text_view, "field 'mTextViewPrice'", TextView.class);
        target.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.paybills_confirmation_currency_text_view, "field 'mTextViewCurrency'", TextView.class);
        target.mUiContainer = Utils.findRequiredViewAsType(source, R.id.paybills_confirmation_ui_container, "field 'mUiContainer'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.bill_pay_button, "method 'onConfirmationClick'");
        viewConfirm = view;
        // The debounced listener drops a repeat tap that arrives before it re-enables, so a quick
        // double tap leads to one confirm call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                PayBillsConfirmationFragment fragment = target;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // A TAP event labelled PAY is built from the fragment's event source and tracked
                // with the activity before presenter.confirm, so each accepted tap is logged
                // before the confirm call.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.PAY);
                analyticsTracker.track(activity, event);
                fragment.presenter.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PayBillsConfirmationFragment target = this.target;
        // A second call to unbind throws, because the first call clears target.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImageViewBanner = null;
        target.mTextViewCompanyName = null;
        target.mTextViewPrice = null;
        target.mTextViewCurrency = null;
        target.mUiContainer = null;

        // The listener holds the fragment, so it is detached here through the saved view after the
        // fragment's fields have been cleared.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
