/*
 * Takes the sending customer's mobile number and last name and has the presenter verify them,
 * acting as the view for PadalaSenderDetailPresenter. onCreate builds and attaches the presenter,
 * and onViewCreated asks it to load the sender. A tap on verify, wired in
 * PadalaSenderDetailFragment_ViewBinding, calls presenter.verifyCustomer. The presenter reads the
 * two fields through the getters and reports failed checks through the show...Error methods. It
 * reports the outcome through onVerificationSucceeded or onVerificationFailed, and both are passed
 * unchanged to the host activity, which must implement PadalaSenderDetailListener.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.domain.usecase.ConfirmationDependencies2;
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.negosyo.presenter.PadalaSenderDetailPresenter;
import app.core.feature.negosyo.presenter.impl.PadalaSenderDetailPresenterImpl;
import app.core.feature.negosyo.view.contract.PadalaSenderDetailView;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;
import app.support.view.text.EditTextUtils;

/**
 * Has no newInstance and reads no arguments; what it needs comes from the presenter, starting with
 * loadSender in onViewCreated.
 */
public class PadalaSenderDetailFragment extends BaseFragment implements PadalaSenderDetailView {

    /**
     * PadalaSenderDetailFragment_ViewBinding assigns these fields and its unbind sets them to
     * null, so the getters need the view to be bound.
     */
    @BindView(R.id.fragment_padala_sender_detail_editText_customer_mobile_number)
    public EditText mEditTextCustomerMobileNumber;
    @BindView(R.id.fragment_padala_sender_detail_editText_customer_last_name)
    public EditText mEditTextCustomerLastName;

    public PadalaSenderDetailPresenter presenter;

    public PadalaSenderDetailListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the base class's screen tracking for this step.
        screenTrackingEnabled = true;

        // Builds the presenter by hand from the activity component's providers.
        AppComponent.KycActivityComponent component =
            (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        KycActivityModule module = component.kycActivityModule;
        // The presenter depends on ConfirmationDependencies2, not on the bank transfer use case
        // used by the other two fragments.
        ConfirmationDependencies2 confirmationDependencies = AppComponent.getConfirmationDependencies(component.appComponent);
        Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
        // When the component has no module, throw null raises a NullPointerException and creation
        // stops here.
        if (module == null) {
            throw null;
        }
        PadalaSenderDetailPresenterImpl presenterImpl =
            new PadalaSenderDetailPresenterImpl(confirmationDependencies, errors);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        // This cast throws ClassCastException unless the host implements
        // PadalaSenderDetailListener.
        listener = (PadalaSenderDetailListener) getActivity();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_padala_sender_detail_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, mirroring the attach in onCreate.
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

        // Runs every time the view is created, so a view rebuilt from the back stack loads the
        // sender again.
        presenter.loadSender();
    }

    @Override
    public void showEmptyMobileNumberError() {
        // Both empty-value errors use the pleaseModifyData template and both invalid ones use
        // invalidLabel, labelled with the customer_ strings.
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.customer_mobile_number)));
    }

    @Override
    public void showInvalidMobileNumberError() {
        showMessage(getString(R.string.Common_ErrMsg_invalidLabel, getString(R.string.customer_mobile_number)));
    }

    @Override
    public void showEmptyLastNameError() {
        showMessage(getString(R.string.Common_ErrMsg_pleaseModifyData, getString(R.string.customer_last_name)));
    }

    @Override
    public void showInvalidLastNameError() {
        showMessage(getString(R.string.Common_ErrMsg_invalidLabel, getString(R.string.customer_last_name)));
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        listener.showErrorMessage(getString(R.string.Common_MsgLbl_error), ixmeMexError);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        // Fixed screen value this fragment reports to analytics.
        return AnalyticsEvent.AnalyticsScreen.VERIFY;
    }

    @Override
    public String getCustomerMobileNumber() {
        return EditTextUtils.getText(mEditTextCustomerMobileNumber);
    }

    @Override
    public String getLastName() {
        return EditTextUtils.getText(mEditTextCustomerLastName);
    }

    @Override
    public void onVerificationSucceeded(PadalaCustomer padalaCustomer,
        PadalaCustomerVerification padalaCustomerVerification) {
        // Success and failure both pass the customer and the verification result up to the host
        // unchanged.
        listener.onVerificationSucceeded(padalaCustomer, padalaCustomerVerification);
    }

    @Override
    public void onVerificationFailed(PadalaCustomer padalaCustomer,
        PadalaCustomerVerification padalaCustomerVerification) {
        listener.onVerificationFailed(padalaCustomer, padalaCustomerVerification);
    }

    /**
     * Sends every validation message above to the host under the common error title.
     */
    public void showMessage(String message) {
        listener.showMessage(getString(R.string.Common_MsgLbl_error), message);
    }

    /**
     * onFragmentResumed, called from onResume, comes from BaseView.
     */
    public interface PadalaSenderDetailListener extends BaseView {
        void onVerificationSucceeded(PadalaCustomer padalaCustomer,
            PadalaCustomerVerification padalaCustomerVerification);

        void onVerificationFailed(PadalaCustomer padalaCustomer,
            PadalaCustomerVerification padalaCustomerVerification);

        void showErrorMessage(String messageTitle, IxmeMexError error);

        void showMessage(String messageTitle, String message);
    }
}
