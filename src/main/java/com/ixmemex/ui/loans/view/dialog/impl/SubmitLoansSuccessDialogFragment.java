/*
 * Shows a success dialog summarising a submitted loan: customer, biller and loan figures. onCreate
 * casts the host activity to the close listener, builds a SubmitLoansSuccessPresenterImpl from the
 * loans component and attaches this fragment to it as the view. onViewCreated then hands the two
 * parcelable arguments to the presenter. The presenter calls back into showCustomerInfo,
 * showBillerInfo and showLoanDetails to fill the bound text and image views.
 * SubmitLoansSuccessDialogFragment_ViewBinding assigns those view fields and routes the close and
 * done buttons to the listener and to dismiss, and onDestroy detaches the presenter.
 */
package com.ixmemex.ui.loans.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.VerifyLoans;

import app.core.ComponentProvider;
import e.a.a.p.b.LoansModule;
import e.a.a.p.c.SubmitLoansSuccessPresenter;
import e.a.a.p.c.i.SubmitLoansSuccessPresenterImpl;
import e.a.a.p.d.b.SubmitLoansSuccessView;
import core.app.common.view.BaseDialogFragment;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.a.k.b.OrderRepository;
import e.f.c.a.ImageLoader;

public class SubmitLoansSuccessDialogFragment extends BaseDialogFragment implements SubmitLoansSuccessView {
    /**
     * Host activity, cast in onCreate; the binding class calls it from both buttons just before
     * dismissing, so it must be set before any click arrives.
     */
    public CloseDialogListener dialogCloser;
    /**
     * Created and attached in onCreate and detached in onDestroy; only valid between those two
     * calls.
     */
    public SubmitLoansSuccessPresenter presenter;

    /**
     * These view fields are assigned by SubmitLoansSuccessDialogFragment_ViewBinding and set to
     * null again on unbind, so the show methods only work while the layout is bound.
     */
    @BindView(R.id.fragment_submit_loans_success_imageview_bill_logo)
    public ImageView mImageViewBillerLogo;
    @BindView(R.id.fragment_submit_loans_success_textview_bill_name)
    public TextView mTextViewBillerName;
    @BindView(R.id.fragment_submit_loans_success_textview_customer_name_value)
    public TextView mTextViewCustomerName;
    @BindView(R.id.fragment_submit_loans_success_textview_ixmemex_number_value)
    public TextView mTextViewIxmeMexNumber;
    @BindView(R.id.fragment_submit_loans_success_textview_loan_amount_value)
    public TextView mTextViewLoanAmount;
    @BindView(R.id.fragment_submit_loans_success_textview_loan_term_values)
    public TextView mTextViewLoanTerm;
    @BindView(R.id.fragment_submit_loans_success_textview_repayment_amount_value)
    public TextView mTextViewRepaymentAmount;
    @BindView(R.id.fragment_submit_loans_success_textview_service_fee_value)
    public TextView mTextViewServiceFee;
    @BindView(R.id.fragment_submit_loans_success_textview_amount_to_be_received_value)
    public TextView mTextViewAmountToBeReceived;

    public interface CloseDialogListener {
        void closeDialog();
    }

    @Override
    public void showCustomerInfo(String customerName, String ixmeMexNumber) {
        mTextViewCustomerName.setText(customerName);
        mTextViewIxmeMexNumber.setText(ixmeMexNumber);
    }

    @Override
    public void showBillerInfo(String logoUrl, String billerName) {
        ImageLoader.loadImage(
            getContext(),
            logoUrl,
            mImageViewBillerLogo,
            R.drawable.ic_biller_logo_placeholder
        );
        mTextViewBillerName.setText(billerName);
    }

    @Override
    public void showLoanDetails(String loanAmount, String loanTerm, String repaymentAmount, String serviceFee, String amountToBeReceived) {
        mTextViewLoanAmount.setText(loanAmount);
        mTextViewLoanTerm.setText(loanTerm);
        mTextViewRepaymentAmount.setText(repaymentAmount);
        mTextViewServiceFee.setText(serviceFee);
        mTextViewAmountToBeReceived.setText(amountToBeReceived);
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // The base class handles the passed event, then a separate "Subscribe" event is logged
        // with an empty bundle; that second event takes nothing from the passed event, so close
        // and done taps both log the same name here.
        super.trackEvent(event);
        Bundle bundle = new Bundle();
        analyticsTracker.logEvent(getActivity(), "Subscribe", bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns on the base class's screen tracking and tags it with the successful-submission
        // screen.
        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.SUCCESSFUL_SUBMISSION);

        // The host activity must implement CloseDialogListener, or this cast throws
        // ClassCastException as soon as the fragment is created.
        this.dialogCloser = (CloseDialogListener) getActivity();

        AppComponent.LoansComponentImpl loansComponent =
            (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();
        this.analyticsTracker = loansComponent.appComponent.analyticsTrackerProvider.get();
        LoansModule loansModule = loansComponent.loansModule;
        OrderRepository orderRepository = AppComponent.getOrderRepository(loansComponent.appComponent);
        AppConfig appConfig = loansComponent.appComponent.appConfigProvider.get();
        // A missing loans module throws NullPointerException here, before any presenter exists.
        if (loansModule == null) {
            throw null;
        }
        SubmitLoansSuccessPresenterImpl presenterImpl = new SubmitLoansSuccessPresenterImpl(orderRepository, appConfig);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        // The presenter is attached before the view exists; view updates only start once
        // onViewCreated calls loadLoanDetails.
        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_submit_loans_success_dialog2, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaches before the base teardown, so the presenter stops calling back into this
        // fragment first.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // getDialog() returns null when the fragment is not shown as a dialog, and the window
        // sizing is skipped in that case.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Stretches the dialog to the full screen width while its height follows the content.
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back press and touches outside are both disabled, so the close and done buttons are the
        // only way out.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final Bundle args = getArguments();
        // Without arguments the presenter is never asked to load, and the views keep their layout
        // defaults.
        if (args != null) {
            final LoanProductDetails loanProductDetail =
                args.getParcelable("loan_product_details");
            final VerifyLoans verifyLoans =
                args.getParcelable("verify_loans");
            // A missing key makes getParcelable return null, and that null is passed to the
            // presenter as is.
            this.presenter.loadLoanDetails(loanProductDetail, verifyLoans);
        }
    }
}
