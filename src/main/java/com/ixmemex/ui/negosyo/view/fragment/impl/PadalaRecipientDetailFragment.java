/*
 * Collects the recipient's mobile number, first and last name, amount and receiving agent account
 * number for a Padala transfer, acting as the view for PadalaRecipientDetailPresenter. The
 * customer models arrive in the fragment arguments and go to the presenter once the view exists.
 * The presenter reads the fields through the getters, which normalise the raw text, and reports
 * each failed check through one of the show...Error methods. A tap on next, wired in
 * PadalaRecipientDetailFragment_ViewBinding, calls presenter.submitRecipient. A valid entry comes
 * back through onTransferReady and goes to the host activity, which must implement
 * PadalaRecipientDetailListener.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerDetails;
import com.ixmemex.domain.model.PadalaTransfer;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import core.app.common.util.Preconditions;
import e.app.common.text.AmountTextWatcher;
import app.core.common.widget.SimpleTextWatcher;
import core.app.domain.usecase.BankTransferUseCase;
import app.core.domain.usecase.ContactUseCase;
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.negosyo.presenter.PadalaRecipientDetailPresenter;
import app.core.feature.negosyo.presenter.impl.PadalaRecipientDetailPresenterImpl;
import app.core.feature.negosyo.view.contract.PadalaRecipientDetailView;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;
import app.support.view.text.EditTextUtils;

public class PadalaRecipientDetailFragment extends BaseFragment
    implements PadalaRecipientDetailView {

    /**
     * PadalaRecipientDetailFragment_ViewBinding assigns these fields and its unbind sets them to
     * null; the getters and error callbacks below need the view to be bound.
     */
    @BindView(R.id.fragment_padala_recipient_detail_editText_customer_mobile_number)
    public EditText mEditTextCustomerMobileNumber;
    @BindView(R.id.fragment_padala_recipient_detail_editText_customer_last_name)
    public EditText mEditTextCustomerLastName;
    @BindView(R.id.fragment_padala_recipient_detail_editText_customer_first_name)
    public EditText mEditTextCustomerFirstName;
    @BindView(R.id.fragment_padala_recipient_detail_editText_amount)
    public EditText mEditTextAmount;
    /**
     * Wraps the amount field and shows the inline amount error set by the callback in
     * setupAmountWatcher.
     */
    @BindView(R.id.fragment_padala_recipient_detail_textInputLayout_amount)
    public TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.fragment_padala_recipient_detail_editText_receiving_agent_account_number)
    public EditText mEditTextReceivingAgentAccountNumber;

    public PadalaRecipientDetailPresenter presenter;

    public PadalaRecipientDetailListener listener;

    /**
     * The keys "customer" and "customer_details" must match the ones read in onViewCreated.
     */
    public static PadalaRecipientDetailFragment newInstance(PadalaCustomer padalaCustomer,
        PadalaCustomerDetails padalaCustomerDetails) {
        Bundle args = new Bundle();
        args.putParcelable("customer", padalaCustomer);
        args.putParcelable("customer_details", padalaCustomerDetails);

        PadalaRecipientDetailFragment fragment = new PadalaRecipientDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's screen tracking for this step; PadalaConfirmationFragment does
        // not set this flag.
        screenTrackingEnabled = true;

        // Builds the presenter by hand from the activity component's providers.
        AppComponent.KycActivityComponent component =
            (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        KycActivityModule module = component.kycActivityModule;
        BankTransferUseCase bankTransferUseCase = AppComponent.getBankTransferUseCase(component.appComponent);
        ContactUseCase contactUseCase = AppComponent.getContactUseCase(component.appComponent);
        Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
        // A missing module makes throw null raise a NullPointerException and stops creation; the
        // module itself is not passed on.
        if (module == null) {
            throw null;
        }
        PadalaRecipientDetailPresenterImpl presenterImpl =
            new PadalaRecipientDetailPresenterImpl(bankTransferUseCase, contactUseCase, errors);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        // The host activity must implement PadalaRecipientDetailListener, or this cast throws
        // ClassCastException.
        listener = (PadalaRecipientDetailListener) getActivity();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_padala_recipient_detail_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, matching the attach in onCreate.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getParcelable returns null for a missing key. With no arguments at all, initRecipient is
        // skipped but the field setup below still runs.
        if (getArguments() != null) {
            PadalaCustomer padalaCustomer = getArguments()
                .getParcelable("customer");
            PadalaCustomerDetails padalaCustomerDetails = getArguments()
                .getParcelable("customer_details");

            presenter.initRecipient(padalaCustomer, padalaCustomerDetails);
        }

        // The 19-character limit also counts the spaces typed between digit groups, so
        // getReceivingAgentAccountNumber can return fewer than 19 digits.
        mEditTextReceivingAgentAccountNumber
            .setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        // Only digits and the space character can be typed.
        mEditTextReceivingAgentAccountNumber.setKeyListener(
            DigitsKeyListener.getInstance("0123456789 "));
        mEditTextReceivingAgentAccountNumber
            .addTextChangedListener(new SimpleTextWatcher(mEditTextReceivingAgentAccountNumber));
    }

    /**
     * Empty-value errors use the pleaseModifyData template with the field's label; invalid-value
     * errors use invalidLabel.
     */
    @Override
    public void showEmptyMobileNumberError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.mobile_number)));
    }

    @Override
    public void showInvalidMobileNumberError() {
        showMessage(getString(R.string.Common_ErrMsg_invalidLabel, getString(R.string.mobile_number)));
    }

    @Override
    public void showEmptyLastNameError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.last_name)));
    }

    @Override
    public void showInvalidLastNameError() {
        showMessage(getString(R.string.Common_ErrMsg_invalidLabel, getString(R.string.last_name)));
    }

    @Override
    public void showEmptyFirstNameError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.first_name)));
    }

    @Override
    public void showInvalidFirstNameError() {
        showMessage(getString(R.string.Common_ErrMsg_invalidLabel, getString(R.string.first_name)));
    }

    /**
     * Unlike the other empty-value errors, this one uses the pleaseEnterData message with no field
     * label.
     */
    @Override
    public void showEmptyAmountError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseEnterData));
    }

    @Override
    public void showInvalidAmountError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.amount)));
    }

    /**
     * The empty case uses the account_number label, while the invalid case below uses
     * receiving_agent_account_number.
     */
    @Override
    public void showEmptyAccountNumberError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.account_number)));
    }

    @Override
    public void showInvalidAccountNumberError() {
        showMessage(getString(R.string.Common_ErrMsg_invalidLabel, getString(R.string.receiving_agent_account_number)));
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        listener.showErrorMessage(getString(R.string.Common_MsgLbl_error), ixmeMexError);
    }

    @Override
    public String getCustomerMobileNumber() {
        return EditTextUtils.getText(mEditTextCustomerMobileNumber);
    }

    @Override
    public String getCustomerLastName() {
        return EditTextUtils.getText(mEditTextCustomerLastName);
    }

    @Override
    public String getCustomerFirstName() {
        return EditTextUtils.getText(mEditTextCustomerFirstName);
    }

    @Override
    public String getAmount() {
        // Strips the currency prefix and grouping commas, then trims. For example, "PHP 1,250.00"
        // becomes " 1,250.00", then " 1250.00", then "1250.00". An empty field gives "".
        return mEditTextAmount.getText()
            .toString()
            .replace("PHP", "")
            .replace(",", "")
            .trim();
    }

    @Override
    public String getReceivingAgentAccountNumber() {
        // Removes every run of whitespace, so "1234 5678 9012" returns "123456789012".
        return mEditTextReceivingAgentAccountNumber.getText().toString()
            .replaceAll("\\s+", "");
    }

    @Override
    public void onTransferReady(PadalaTransfer padalaTransfer, PadalaCreateTransfer padalaCreateTransfer) {
        listener.onTransferReady(padalaTransfer, padalaCreateTransfer);
    }

    /**
     * Every validation error above goes through here to the host, shown under the common error
     * title.
     */
    public void showMessage(String message) {
        listener.showMessage(getString(R.string.Common_MsgLbl_error), message);
    }

    @Override
    public void setupAmountWatcher(Double amount) {
        // Builds the watcher on the amount field with 0.0 and the value the presenter supplies.
        // Each call replaces amountFormatter, but addTextChangedListener adds rather than
        // replaces, so watchers from earlier calls stay on the field.
        amountFormatter = new AmountTextWatcher(mEditTextAmount,
            0.0, amount);
        amountFormatter.callback = new AmountTextWatcher.AmountWatcherCallback() {
            @Override
            public void onAmountValid() {
                // Clearing the error and then disabling it removes both the message and the space
                // kept for it.
                mTextInputLayoutAmount.setError(null);
                mTextInputLayoutAmount.setErrorEnabled(false);
            }

            @Override
            public void onAmountInvalid() {
                // Sets the message only when none is showing, so repeated invalid edits do not
                // reset the same error.
                if (StringUtils.isEmpty(mTextInputLayoutAmount.getError())) {
                    mTextInputLayoutAmount.setErrorEnabled(true);
                    mTextInputLayoutAmount.setError(
                        getString(R.string.amount_error_messsage));
                }
            }
        };

        mEditTextAmount.addTextChangedListener(amountFormatter);
    }

    /**
     * Assigned by setupAmountWatcher; null until the presenter calls it.
     */
    public AmountTextWatcher amountFormatter;

    /**
     * Contract the host activity fulfils; onFragmentResumed, called from onResume, comes from
     * BaseView.
     */
    public interface PadalaRecipientDetailListener extends BaseView {
        void onTransferReady(PadalaTransfer padalaTransfer, PadalaCreateTransfer padalaCreateTransfer);

        void showErrorMessage(String messageTitle, IxmeMexError error);

        void showMessage(String messageTitle, String message);
    }
}
