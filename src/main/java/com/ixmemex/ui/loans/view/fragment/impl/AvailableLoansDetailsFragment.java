/*
 * Displays an offered loan's biller, amount, interest, term, repayment, fee, amount received and a
 * sharing note. It does so inside a base fragment that has separate content, loading and error
 * layouts. onCreate builds a LoanRepository from the client API, then an
 * AvailableLoansDetailsPresenterImpl from that repository and the shared error subject, attaching
 * this fragment as the view; onViewCreated gives the presenter the whitelisted loan from the
 * arguments. The presenter then drives the show methods. Failures come back through
 * showNetworkError or showServerError, whose retry button shows the loading view and calls
 * presenter.retry, and the host activity, as LoanDetailsListener, receives resume notices and the
 * request to show terms and conditions.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.ComponentProvider;
import e.a.a.p.b.LoansModule;
import e.a.a.p.c.AvailableLoansDetailsPresenter;
import e.a.a.p.c.i.AvailableLoansDetailsPresenterImpl;
import e.a.a.p.d.c.AvailableLoansDetailsView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.a.j.b.NetworkModule;
import e.a.k.b.LoanRepository;
import e.f.c.a.ImageLoader;

public class AvailableLoansDetailsFragment extends BaseFragment2 implements AvailableLoansDetailsView {

    /**
     * Host activity, cast in onCreate; it is used on every resume and by showProductDetails.
     */
    public LoanDetailsListener detailsListener;
    /**
     * Created and attached in onCreate, detached in onDestroy; the binding class's get-money
     * handler also calls it.
     */
    public AvailableLoansDetailsPresenter presenter;

    /**
     * These view fields are filled by AvailableLoansDetailsFragment_ViewBinding, which also wires
     * the two toggle buttons and the get-money button.
     */
    @BindView(R.id.fragment_available_loans_details_imageview_biller_logo)
    public ImageView mImageViewBillerLogo;
    @BindView(R.id.fragment_available_loans_details_textview_biller_name)
    public TextView mTextViewBillerName;
    @BindView(R.id.fragment_available_loans_details_textview_loan_amount_currency)
    public TextView mTextViewLoanAmountCurrency;
    @BindView(R.id.fragment_available_loans_details_textview_loan_amount_value)
    public TextView mTextViewLoanAmountValue;
    @BindView(R.id.fragment_available_loans_details_textview_repayment_amount_value)
    public TextView mTextViewRepaymentAmount;
    @BindView(R.id.fragment_available_loans_details_textview_interest_value)
    public TextView mTextViewInterest;
    @BindView(R.id.fragment_available_loans_details_textview_loan_term_value)
    public TextView mTextViewLoanTerm;
    @BindView(R.id.fragment_available_loans_details_textview_service_fee_value)
    public TextView mTextViewServiceFee;
    @BindView(R.id.fragment_available_loans_details_textview_amount_to_be_received_value)
    public TextView mTextViewAmountToBeReceived;
    @BindView(R.id.fragment_available_loans_details_button_toggle_loan_details)
    public Button mButtonToggleLoanDetails;
    @BindView(R.id.fragment_available_loans_details_button_toggle_personal_details)
    public Button mButtonTogglePersonalDetails;
    @BindView(R.id.fragment_available_loans_details_group_loan_details)
    public Group mViewGroupLoanDetails;
    @BindView(R.id.fragment_available_loans_details_group_personal_details)
    public Group mViewGroupPersonalDetails;
    @BindView(R.id.fragment_available_loans_details_viewgroup_container)
    public ViewGroup mViewGroupContainer;
    @BindView(R.id.fragment_available_loans_details_textview_loan_share_information)
    public TextView mTextViewLoanShareInformation;

    /**
     * Implemented by the host activity; it extends BaseView, which is where the onFragmentResumed
     * call in onResume comes from.
     */
    public interface LoanDetailsListener extends BaseView {
        void showTermsAndConditions(LoanProductDetails loanProductDetails);
    }

    /**
     * Layout for the loaded state; the loading and error layouts below are the ones shown through
     * showLoadingView and showErrorView.
     */
    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_available_loans_details, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_loan_details_available_loan, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_loan_details_error1, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.AVAILABLE_LOAN);

        // Throws ClassCastException here if the host activity does not implement
        // LoanDetailsListener.
        this.detailsListener = (AvailableLoansDetailsFragment.LoanDetailsListener) getActivity();

        AppComponent.LoansComponentImpl loansComponent =
            (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();
        this.analyticsTracker = loansComponent.appComponent.analyticsTrackerProvider.get();
        LoansModule loansModule = loansComponent.loansModule;
        // The shared IxmeMexError source from the app component is handed straight to the
        // presenter.
        Subject<IxmeMexError> errorSubject = loansComponent.appComponent.errorSubjectProvider.get();
        AppComponent appComponent = loansComponent.appComponent;
        NetworkModule networkModule = appComponent.networkModule;
        IxmeMexClientApi api = appComponent.ixmeMexClientApiProvider.get();
        // Each module check throws NullPointerException when the component lacks that module; the
        // network check runs before the repository is built, the loans check before the presenter.
        if (networkModule == null) {
            throw null;
        }
        // Each fragment instance gets a new repository built straight from the client API.
        LoanRepository loanRepository = new LoanRepository(api);
        Preconditions.checkNotNull(loanRepository, "Cannot return null from a non-@Nullable @Provides method");
        if (loansModule == null) {
            throw null;
        }
        AvailableLoansDetailsPresenterImpl presenterImpl = new AvailableLoansDetailsPresenterImpl(errorSubject, loanRepository);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        // Attached before the view exists; view calls begin after onViewCreated passes the loan.
        presenterImpl.attachView(this);
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, not only the first, is reported to the host activity.
        this.detailsListener.onFragmentResumed(this);
    }

    @Override
    public void showProductDetails(LoanProductDetails loanProductDetails) {
        // The presenter's product details go straight to the host activity's
        // showTermsAndConditions.
        detailsListener.showTermsAndConditions(loanProductDetails);
    }

    @Override
    public void showAmountToBeReceived(String amountToBeReceived) {
        mTextViewAmountToBeReceived.setText(amountToBeReceived);
    }

    @Override
    public void showBillerInfo(String billerLogoUrl, String billerName) {
        ImageLoader.loadImage(
            getContext(),
            billerLogoUrl,
            mImageViewBillerLogo,
            R.drawable.ic_biller_logo_placeholder
        );
        mTextViewBillerName.setText(billerName);
    }

    @Override
    public void dismissView() {
        // Pops whatever transaction is on top of the parent fragment manager's back stack, exactly
        // as goBack does.
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showInterest(String interest) {
        mTextViewInterest.setText(interest);
    }

    @Override
    public void showLoanAmount(String currency, String loanAmount) {
        mTextViewLoanAmountCurrency.setText(currency);
        mTextViewLoanAmountValue.setText(loanAmount);
    }

    @Override
    public void goBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showNetworkError(String message) {
        // Network and server errors share the same retry handler and differ only in the code
        // passed to showErrorView: 100 here, 200 for server errors.
        showErrorView(100, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the loading view before the presenter retries, so the error view
                // does not stay up during the new attempt.
                showLoadingView();
                presenter.retry();
            }
        });
    }

    @Override
    public void showServerError(String message) {
        showErrorView(200, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                presenter.retry();
            }
        });
    }

    @Override
    public void showLoanShareInfo(String loanShareInfo) {
        // The raw text is used as the format argument of the loan_sharing_details string resource.
        mTextViewLoanShareInformation.setText(
            getResources().getString(R.string.loan_sharing_details, loanShareInfo)
        );
    }

    @Override
    public void showLoanTerm(String loanTerm) {
        mTextViewLoanTerm.setText(loanTerm);
    }

    @Override
    public void showRepaymentAmount(String formattedAmount) {
        mTextViewRepaymentAmount.setText(formattedAmount);
    }

    @Override
    public void showServiceFee(String serviceFee) {
        mTextViewServiceFee.setText(serviceFee);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = getArguments();
        // With no arguments the presenter never receives a loan; with arguments but no such key,
        // null is passed.
        if (args != null) {
            final WhitelistedLoan whitelistedLoan =
                args.getParcelable("white_listed_loan");
            this.presenter.setWhitelistedLoan(whitelistedLoan);
        }
    }
}
