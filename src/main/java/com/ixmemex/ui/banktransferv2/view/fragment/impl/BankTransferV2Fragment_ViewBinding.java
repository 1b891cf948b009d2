/*
 * Binds the fragment's view fields to views looked up by id under the given source view. It also
 * attaches three listeners: amount focus change, a debounced Continue click and the mobile
 * number's editor action. The constructor must run against the inflated content layout, because
 * every lookup is required. unbind clears the fields and listeners and may be called only once.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class BankTransferV2Fragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. That null is what makes a second unbind call throw.
     */
    public BankTransferV2Fragment target;

    /**
     * The three listener-bearing views are kept here so unbind can remove their listeners after
     * the fragment's fields are nulled.
     */
    public View amountView;
    public View continueView;
    public View recipientMobileNumberView;

    @UiThread
    public BankTransferV2Fragment_ViewBinding(
            final BankTransferV2Fragment target,
            View source
    ) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dgbt_edittext_amount, "field 'mTextInputEditTextAmount' and method 'onAmountFocusChange'");
        target.mTextInputEditTextAmount = Utils.castView(view, R.id.dgbt_edittext_amount, "field 'mTextInputEditTextAmount'", TextInputEditText.class);
        amountView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The presenter hears about every focus change. Gaining focus then flattens the
                // action bar to 0.
                target.presenter.onAmountFocusChanged(hasFocus);
                if (hasFocus) {
                    target.setActionBarElevation(0.0F);
                } else {
                    // Re-applies the bar's elevation as read from the bar itself. After focus has
                    // set it to 0 it stays 0, and only the fragment's onStop puts the saved value
                    // back.
                    target.setActionBarElevation(target.getActionBarElevation());
                }
            }
        });
        target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.dgbt_input_layout_amount, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
        target.mTextViewAmountHelperText = Utils.findRequiredViewAsType(source, R.id.dgbt_text_amount_helper_text, "field 'mTextViewAmountHelperText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dgbt_button_continue, "field 'mButtonContinue' and method 'onContinueClicked'");
        target.mButtonContinue = Utils.castView(view, R.id.dgbt_button_continue, "field 'mButtonContinue'", Button.class);
        continueView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the
        // current one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Tracks a user-initiated TAP event labelled CONTINUE against the fragment's event
                // source before any presenter work.
                AnalyticsTracker analyticsTracker = target.analyticsTracker;
                FragmentActivity activity = target.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.CONTINUE);
                analyticsTracker.track(activity, event);
                // Set before onContinue runs. Validators evaluated while the presenter handles the
                // tap therefore already see true.
                target.continueClicked = true;
                target.presenter.onContinue();
            }
        });
        target.mGroupBalanceContainer = Utils.findRequiredViewAsType(source, R.id.dgbt_group_balance_container, "field 'mGroupBalanceContainer'", Group.class);
        target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.dgbt_text_view_balance, "field 'mTextViewBalance'", TextView.class);
        target.mTextInputLayoutAccountNumber = Utils.findRequiredViewAsType(source, R.id.dgbt_input_layout_account_number, "field 'mTextInputLayoutAccountNumber'", TextInputLayout.class);
        target.mTextInputEditTextAccountNumber = Utils.findRequiredViewAsType(source, R.id.dgbt_edittext_account_number, "field 'mTextInputEditTextAccountNumber'", TextInputEditText.class);
        target.mTextInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.dgbt_input_layout_first_name, "field 'mTextInputLayoutFirstName'", TextInputLayout.class);
        target.mTextInputEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.dgbt_edittext_first_name, "field 'mTextInputEditTextFirstName'", TextInputEditText.class);
        target.mTextInputEditTextMiddleName = Utils.findRequiredViewAsType(source, R.id.dgbt_edittext_middle_name, "field 'mTextInputEditTextMiddleName'", TextInputEditText.class);
        target.mTextInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.dgbt_input_layout_last_name, "field 'mTextInputLayoutLastName'", TextInputLayout.class);
        target.mTextInputEditTextLastName = Utils.findRequiredViewAsType(source, R.id.dgbt_edittext_last_name, "field 'mTextInputEditTextLastName'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.dgbt_edittext_recipient_mobile_number, "field 'mTextInputEditTextRecipientMobileNumber' and method 'onMobileNumberActionDone'");
        target.mTextInputEditTextRecipientMobileNumber = Utils.castView(view, R.id.dgbt_edittext_recipient_mobile_number, "field 'mTextInputEditTextRecipientMobileNumber'", TextInputEditText.class);
        recipientMobileNumberView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onMobileNumberActionDone(actionId);
            }
        });
        target.mTextInputLayoutPurpose = Utils.findRequiredViewAsType(source, R.id.dgbt_input_layout_purpose, "field 'mTextInputLayoutPurpose'", TextInputLayout.class);
        target.mTextInputEditTextPurpose = Utils.findRequiredViewAsType(source, R.id.dgbt_edittext_purpose, "field 'mTextInputEditTextPurpose'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankTransferV2Fragment target = this.target;
        // Guards against a second call. Clearing target first makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound view field is nulled, so the fragment keeps no references to the views after
        // unbinding.
        target.mTextInputEditTextAmount = null;
        target.mTextInputLayoutAmount = null;
        target.mTextViewAmountHelperText = null;
        target.mButtonContinue = null;
        target.mGroupBalanceContainer = null;
        target.mTextViewBalance = null;
        target.mTextInputLayoutAccountNumber = null;
        target.mTextInputEditTextAccountNumber = null;
        target.mTextInputLayoutFirstName = null;
        target.mTextInputEditTextFirstName = null;
        target.mTextInputEditTextMiddleName = null;
        target.mTextInputLayoutLastName = null;
        target.mTextInputEditTextLastName = null;
        target.mTextInputEditTextRecipientMobileNumber = null;
        target.mTextInputLayoutPurpose = null;
        target.mTextInputEditTextPurpose = null;

        // Each listener is removed before the saved reference is dropped, so the views no longer
        // call into the fragment.
        amountView.setOnFocusChangeListener(null);
        amountView = null;

        continueView.setOnClickListener(null);
        continueView = null;

        ((TextView) recipientMobileNumberView).setOnEditorActionListener(null);
        recipientMobileNumberView = null;
    }
}
