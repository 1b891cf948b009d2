/*
 * Connects a PayBillsBIRFragment to its inflated layout. The constructor finds each required view
 * by id, stores it on the fragment and attaches three listeners. Focus changes on the amount field
 * go to presenter.onAmountFocusChange. The continue button logs a tap and then calls
 * presenter.onContinueClick, and the information button calls host.showBirReminder. unbind undoes
 * this by nulling the fragment's view fields and detaching the listeners; it must come after the
 * constructor and can run only once.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class PayBillsBIRFragment_ViewBinding implements Unbinder
{
    public PayBillsBIRFragment target;

    /**
     * The views that have listeners are kept here so unbind can detach those listeners. The
     * listeners hold the fragment, so leaving them attached would keep the fragment reachable from
     * these views.
     */
    public View viewAmount;
    public View viewContinue;
    public View viewBirInformation;

    @UiThread
    public PayBillsBIRFragment_ViewBinding(PayBillsBIRFragment target, View source)
    {
        this.target = target;

        View view;
        target.mImageViewBiller = Utils.findRequiredViewAsType(source, R.id.biller_image_view, "field 'mImageViewBiller'", ImageView.class);
        target.mTextViewBiller = Utils.findRequiredViewAsType(source, R.id.biller_text_view, "field 'mTextViewBiller'", TextView.class);
        target.mTextInputLayoutAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_text_input_layout, "field 'mTextInputLayoutAccountNumber'", TextInputLayout.class);
        target.mEditTextAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_edit_text, "field 'mEditTextAccountNumber'", EditText.class);
        // The amount field is first found as a plain View, so that the same object can take the
        // focus listener and also be cast for the fragment field. The description string names
        // both uses in the failure message.
        view = Utils.findRequiredView(source, R.id.amount_edit_text, "field 'mEditTextAmount' and method 'onAmountFocusChange'");
        target.mEditTextAmount = Utils.castView(view, R.id.amount_edit_text, "field 'mEditTextAmount'", EditText.class);
        viewAmount = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Runs both when the field gains focus and when it loses it, and hasFocus tells
                // the presenter which case it is.
                target.presenter.onAmountFocusChange(hasFocus);
            }
        });
        target.mTextInputLayoutAmount = Utils.findRequiredViewAsType(source, R.id.amount_text_input_layout, "field 'mTextInputLayoutAmount'", TextInputLayout.class);
        target.mEditTextBranchCode = Utils.findRequiredViewAsType(source, R.id.branch_code_edit_text, "field 'mEditTextBranchCode'", EditText.class);
        target.mTextInputLayoutBranchCode = Utils.findRequiredViewAsType(source, R.id.branch_code_text_input_layout, "field 'mTextInputLayoutBranchCode'", TextInputLayout.class);
        target.mEditTextRDOCode = Utils.findRequiredViewAsType(source, R.id.rdo_code_edit_text, "field 'mEditTextRDOCode'", EditText.class);
        target.mTextInputLayoutRDOCode = Utils.findRequiredViewAsType(source, R.id.rdo_code_text_input_layout, "field 'mTextInputLayoutRDOCode'", TextInputLayout.class);
        target.mEditTextFormSeries = Utils.findRequiredViewAsType(source, R.id.form_series_edit_text, "field 'mEditTextFormSeries'", EditText.class);
        target.mTextInputLayoutFormSeries = Utils.findRequiredViewAsType(source, R.id.form_series_text_input_layout, "field 'mTextInputLayoutFormSeries'", TextInputLayout.class);
        target.mEditTextFormType = Utils.findRequiredViewAsType(source, R.id.form_type_edit_text, "field 'mEditTextFormType'", EditText.class);
        target.mTextInputLayoutFormType = Utils.findRequiredViewAsType(source, R.id.form_type_text_input_layout, "field 'mTextInputLayoutFormType'", TextInputLayout.class);
        target.mEditTextTaxType = Utils.findRequiredViewAsType(source, R.id.type_of_tax_edit_text, "field 'mEditTextTaxType'", EditText.class);
        target.mTextInputLayoutTaxType = Utils.findRequiredViewAsType(source, R.id.type_of_tax_text_input_layout, "field 'mTextInputLayoutTaxType'", TextInputLayout.class);
        target.mViewGroupAvailableBalanceContainer = Utils.findRequiredViewAsType(source, R.id.available_balance_view, "field 'mViewGroupAvailableBalanceContainer'", ViewGroup.class);
        target.mTextViewAvailableBalance = Utils.findRequiredViewAsType(source, R.id.balance_text_view, "field 'mTextViewAvailableBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.continue_button, "field 'mButtonContinue' and method 'onContinueClick'");
        target.mButtonContinue = Utils.castView(view, R.id.continue_button, "field 'mButtonContinue'", Button.class);
        viewContinue = view;
        // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables, so a
        // quick double tap sends only one continue.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                PayBillsBIRFragment fragment = target;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // The NEXT tap is tracked with the fragment's event source before the presenter
                // runs, so it is recorded even if onContinueClick then throws.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.NEXT);
                analyticsTracker.track(activity, event);
                // continueClicked is set before onContinueClick, so any synchronous call the
                // presenter makes back into the fragment already sees it as true.
                fragment.continueClicked = true;
                fragment.presenter.onContinueClick();
            }
        });
        target.mUIContainer = Utils.findRequiredViewAsType(source, R.id.containers_linear_layout, "field 'mUIContainer'", LinearLayout.class);
        target.mTextViewBCF = Utils.findRequiredViewAsType(source, R.id.confirmation_text_view, "field 'mTextViewBCF'", TextView.class);
        // The information button has no field on the fragment, and only its listener is bound
        // here, so viewBirInformation is the only reference unbind has for it.
        view = Utils.findRequiredView(source, R.id.information_button, "method 'onBIRInformationClick'");
        viewBirInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // Goes to the fragment's host object instead of the presenter.
                target.host.showBirReminder();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // A second call to unbind throws, because the first call clears target.
        PayBillsBIRFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields drops the fragment's references to the old view tree, so the fields
        // stay null until a new binding sets them.
        target.mImageViewBiller = null;
        target.mTextViewBiller = null;
        target.mTextInputLayoutAccountNumber = null;
        target.mEditTextAccountNumber = null;
        target.mEditTextAmount = null;
        target.mTextInputLayoutAmount = null;
        target.mEditTextBranchCode = null;
        target.mTextInputLayoutBranchCode = null;
        target.mEditTextRDOCode = null;
        target.mTextInputLayoutRDOCode = null;
        target.mEditTextFormSeries = null;
        target.mTextInputLayoutFormSeries = null;
        target.mEditTextFormType = null;
        target.mTextInputLayoutFormType = null;
        target.mEditTextTaxType = null;
        target.mTextInputLayoutTaxType = null;
        target.mViewGroupAvailableBalanceContainer = null;
        target.mTextViewAvailableBalance = null;
        target.mButtonContinue = null;
        target.mUIContainer = null;
        target.mTextViewBCF = null;

        // Listeners are removed through the saved views, which are still held here after the
        // fragment's own fields have been cleared.
        viewAmount.setOnFocusChangeListener(null);
        viewAmount = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
        viewBirInformation.setOnClickListener(null);
        viewBirInformation = null;
    }
}
