/*
 * Binds SubmitLoansSuccessDialogFragment's view fields to views in its inflated layout and wires
 * its close and done buttons under ButterKnife's Unbinder contract. The constructor looks up each
 * view by id and writes it straight into the target's public fields, then attaches debounced click
 * listeners. Both buttons run the same sequence with different labels: build a tap event, pass it
 * to the fragment's trackEvent, tell the host activity through dialogCloser, then dismiss. unbind
 * reverses all of this and may run only once.
 */
package com.ixmemex.ui.loans.view.dialog.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class SubmitLoansSuccessDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public SubmitLoansSuccessDialogFragment target;

    /**
     * Button views kept only so unbind can remove their listeners.
     */
    public View closeButton;
    public View doneButton;

    @UiThread
    public SubmitLoansSuccessDialogFragment_ViewBinding(final SubmitLoansSuccessDialogFragment target, View source) {
        this.target = target;

        // Binding layout views
        target.mImageViewBillerLogo =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_imageview_bill_logo,
                "field 'mImageViewBillerLogo'",
                ImageView.class);
        target.mTextViewBillerName =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_bill_name,
                "field 'mTextViewBillerName'",
                TextView.class);
        target.mTextViewCustomerName =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_customer_name_value,
                "field 'mTextViewCustomerName'",
                TextView.class);
        target.mTextViewIxmeMexNumber =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_ixmemex_number_value,
                "field 'mTextViewIxmeMexNumber'",
                TextView.class);
        target.mTextViewLoanAmount =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_loan_amount_value,
                "field 'mTextViewLoanAmount'",
                TextView.class);
        target.mTextViewLoanTerm =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_loan_term_values,
                "field 'mTextViewLoanTerm'",
                TextView.class);
        target.mTextViewRepaymentAmount =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_repayment_amount_value,
                "field 'mTextViewRepaymentAmount'",
                TextView.class);
        target.mTextViewServiceFee =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_service_fee_value,
                "field 'mTextViewServiceFee'",
                TextView.class);
        target.mTextViewAmountToBeReceived =
            Utils.findRequiredViewAsType(source,
                R.id.fragment_submit_loans_success_textview_amount_to_be_received_value,
                "field 'mTextViewAmountToBeReceived'",
                TextView.class);

        closeButton =
            Utils.findRequiredView(source,
                R.id.fragment_submit_loans_success_imageview_close_modal,
                "method 'onCloseClick'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap does not run the close sequence twice.
        closeButton.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.action = AnalyticsEvent.EventAction.TAP;
                    event.userInitiated = true;
                    event.setLabel(AnalyticsEvent.EventLabel.CLOSE);
                    // The event goes through the fragment's trackEvent, which also logs its own
                    // fixed event; dialogCloser must already be set by onCreate, or the next line
                    // throws NullPointerException.
                    target.trackEvent(event);
                    target.dialogCloser.closeDialog();
                    // dismiss comes last, after both analytics and the host callback have run.
                    target.dismiss();
                }
            });

        doneButton =
            Utils.findRequiredView(source,
                R.id.fragment_submit_loans_success_button_done,
                "method 'onDoneClick'");
        // Runs the same sequence as the close button and differs only in the DONE label.
        doneButton.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.action = AnalyticsEvent.EventAction.TAP;
                    event.userInitiated = true;
                    event.setLabel(AnalyticsEvent.EventLabel.DONE);
                    target.trackEvent(event);
                    target.dialogCloser.closeDialog();
                    target.dismiss();
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitLoansSuccessDialogFragment target = this.target;
        // target is cleared right after this check, so any second unbind throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewBillerLogo = null;
        target.mTextViewBillerName = null;
        target.mTextViewCustomerName = null;
        target.mTextViewIxmeMexNumber = null;
        target.mTextViewLoanAmount = null;
        target.mTextViewLoanTerm = null;
        target.mTextViewRepaymentAmount = null;
        target.mTextViewServiceFee = null;
        target.mTextViewAmountToBeReceived = null;

        // Removing the listeners drops the anonymous handlers, which hold the fragment, from these
        // button views.
        closeButton.setOnClickListener(null);
        closeButton = null;

        doneButton.setOnClickListener(null);
        doneButton = null;
    }
}
