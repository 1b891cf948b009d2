/*
 * Collects a phone number, last name and reference number for a padala claim and hands
 * verification to ClaimDetailsPresenter, which can read the fields through the three getters. Each
 * show method fills a required-format or invalid-format template with the field's label and sends
 * it, under the claim error title, to the host's showMessage. An IxmeMexError goes to onFailure
 * instead. A successful result reaches the host through onVerifySuccess or onConfirmSuccess. The
 * presenter is built in onCreate, attached in onViewCreated and detached in onDestroy, and the
 * host activity must implement Listener.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.support.view.text.EditTextUtils;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.data.local.AppPreferencesHelper;
import core.app.di.component.AppComponent;
import core.app.feature.negosyo.presenter.ClaimDetailsPresenter;
import core.app.feature.negosyo.presenter.impl.ClaimDetailsPresenterImpl;
import core.app.feature.negosyo.view.fragment.ClaimDetailsView;

public class ClaimDetailsFragment extends BaseFragment implements ClaimDetailsView {

    @BindView(R.id.edit_text_claim_phone)
    public EditText mPhoneNumberEditText;

    @BindView(R.id.edit_text_claim_reference)
    public EditText mReferenceNumberEditText;

    @BindView(R.id.edit_text_claim_last_name)
    public EditText mLastNameEditText;

    @BindView(R.id.input_layout_claim_last_name)
    public TextInputLayout mLastNameInputLayout;

    @BindView(R.id.input_layout_claim_phone)
    public TextInputLayout mPhoneNumberInputLayout;

    @BindView(R.id.input_layout_claim_reference)
    public TextInputLayout mReferenceNumberInputLayout;

    public ClaimDetailsPresenter presenter;

    public Listener listener;

    public ClaimDetailsFragment() {}

    @Override
    public void showInvalidPhoneNumber() {
        // One shared template serves all fields. The same format string is filled with the phone
        // label here and with other labels in the sibling methods.
        showErrorDialog(getString(R.string.text_field_invalid_format, getString(R.string.negosyo_claim_phone)));
    }

    @Override
    public String getPhoneNumber() {
        return EditTextUtils.getText(mPhoneNumberEditText);
    }

    @Override
    public String getReferenceNumber() {
        return EditTextUtils.getText(mReferenceNumberEditText);
    }

    @Override
    public void showEmptyLastName() {
        showErrorDialog(getString(R.string.text_field_required_format, getString(R.string.negosyo_claim_last_name)));
    }

    @Override
    public void showEmptyReferenceNumber() {
        showErrorDialog(getString(R.string.text_field_required_format, getString(R.string.negosyo_claim_reference)));
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        // The error is not shown here. The host decides how to present it under the claim error
        // title.
        listener.onFailure(getString(R.string.negosyo_claim_error_title), ixmeMexError);
    }

    @Override
    public void openVerifiedScreen(PadalaCustomer customer, PadalaCustomerVerification verification) {
        // Both open methods pass the same customer and verification pair on. Only the Listener
        // method called differs.
        listener.onVerifySuccess(customer, verification);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        // Analytics events from this fragment are reported under the VERIFY screen.
        return AnalyticsEvent.AnalyticsScreen.VERIFY;
    }

    @Override
    public void openConfirmScreen(PadalaCustomer customer, PadalaCustomerVerification verification) {
        listener.onConfirmSuccess(customer, verification);
    }

    @Override
    public String getLastName() {
        return EditTextUtils.getText(mLastNameEditText);
    }

    @Override
    public void showInvalidLastName() {
        showErrorDialog(getString(R.string.text_field_invalid_format, getString(R.string.negosyo_claim_last_name)));
    }

    /**
     * This is the single route for field messages. It needs listener, which onCreate sets.
     */
    public void showErrorDialog(String message) {
        listener.showMessage(getString(R.string.negosyo_claim_error_title), message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the provider returns a KycActivityComponent.
        AppComponent.KycActivityComponent component = (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AppPreferencesHelper preferencesHelper = AppComponent.getAppPreferencesHelper(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // The presenter receives the app's preferences helper and the shared error subject.
        ClaimDetailsPresenterImpl presenterImpl = new ClaimDetailsPresenterImpl(preferencesHelper, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // This throws a ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_claim_details, container, false);
    }

    @Override
    public void onDestroy() {
        // This pairs with attachView in onViewCreated. If only the view is destroyed, the
        // presenter stays attached until the fragment itself is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host, on every resume, which fragment is now in front.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching only after the layout is inflated means the presenter's view calls happen once
        // the view exists.
        presenter.attachView(this);
    }

    @Override
    public void showEmptyPhoneNumber() {
        showErrorDialog(getString(R.string.text_field_required_format, getString(R.string.negosyo_claim_phone)));
    }

    @Override
    public void showInvalidReferenceNumber() {
        showErrorDialog(getString(R.string.text_field_invalid_format, getString(R.string.negosyo_claim_reference)));
    }

    /**
     * Extending BaseView gives the host's contract onFragmentResumed, which onResume calls, in
     * addition to the four claim callbacks.
     */
    public interface Listener extends BaseView {
        void onVerifySuccess(PadalaCustomer customer, PadalaCustomerVerification verification);

        void showMessage(String title, String message);

        void onFailure(String title, IxmeMexError ixmeMexError);

        void onConfirmSuccess(PadalaCustomer customer, PadalaCustomerVerification verification);
    }
}
