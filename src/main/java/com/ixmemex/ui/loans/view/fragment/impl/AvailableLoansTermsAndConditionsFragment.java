/*
 * Shows a loan product's terms and conditions in a WebView and records the user's agreement.
 * onCreate casts the hosting activity to TermsListener. It then builds the presenter from the
 * loans component's error subject and loan repository, and attaches this fragment as the
 * presenter's view. onViewCreated passes the presenter the LoanProductDetails stored under
 * "loan_product_details" in the arguments. The view methods fill the WebView and label, and
 * proceedWithLoanApplication and showError forward to the activity. Tapping the confirm layout
 * logs an AGREE tap before calling onAgreeTerms on the presenter, which stays attached from
 * onCreate until onDestroy.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.domain.model.LoanApplication;
import e.a.k.b.LoanRepository;
import app.core.feature.loans.di.LoanModule;
import app.core.feature.loans.presenter.AvailableLoansTermsAndConditionsPresenter;
import app.core.feature.loans.presenter.impl.AvailableLoansTermsAndConditionsPresenterImpl;
import app.core.feature.loans.view.fragment.AvailableLoansTermsAndConditionsView;
import core.app.di.component.AppComponent;

public class AvailableLoansTermsAndConditionsFragment extends BaseFragment implements AvailableLoansTermsAndConditionsView {

  @BindView(R.id.wv_available_loans_terms_and_conditions)
  public WebView mWebViewTermsAndConditions;

  @BindView(R.id.tv_available_loans_terms_and_conditions_text)
  public TextView mTextViewTermsAndConditionsText;

  /**
   * Host activity, set by a cast in onCreate; resume, error and proceed calls all go through it.
   */
  public TermsListener mListener;
  /**
   * Set in onCreate and detached in onDestroy; onViewCreated and the click handler rely on it
   * already being set.
   */
  public AvailableLoansTermsAndConditionsPresenter mPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.TERMS_CONDITIONS);

    // The fragment is attached in onCreate, so getActivity is available here; an activity that
    // does not implement TermsListener makes this cast throw ClassCastException.
    mListener = (TermsListener) getActivity();

    // Dependencies are pulled by hand from the loans component. The tracker goes into the field
    // inherited from BaseFragment, and the error subject and loan repository feed the presenter's
    // constructor. The cast fails if the provider returns another component implementation.
    AppComponent.LoansComponentImpl loanComponent = (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();
    analyticsTracker = loanComponent.appComponent.analyticsTrackerProvider.get();
    LoanModule loanModule = loanComponent.loanModule;
    Subject<IxmeMexError> errorSubject = loanComponent.appComponent.errorSubjectProvider.get();
    LoanRepository loanRepository = AppComponent.getLoanRepository(loanComponent.appComponent);
    // the presenter is provided by the loan module, so the module has to be present
    if (loanModule == null) {
      throw null;
    }
    AvailableLoansTermsAndConditionsPresenterImpl presenter = new AvailableLoansTermsAndConditionsPresenterImpl(errorSubject, loanRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;
    // Attaching here pairs with detachView in onDestroy, so the presenter keeps this fragment for
    // its whole lifetime, even across view recreation.
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return layoutInflater.inflate(R.layout.fragment_available_loans_terms_and_conditions, viewGroup, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    // Arguments are optional; without them the presenter never receives product details. The key
    // must match the one used when the arguments are built.
    if (bundle != null) {
      LoanProductDetails loanProductDetails = bundle.getParcelable("loan_product_details");
      mPresenter.setLoanProductDetails(loanProductDetails);
    }
  }

  @Override
  public void onDestroy() {
    // Releases the reference the presenter took in onCreate before the fragment is torn down.
    mPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // onFragmentResumed comes from BaseView, which TermsListener extends, and tells the activity
    // which fragment is now in front.
    mListener.onFragmentResumed(this);
  }

  @Override
  public void showError(IxmeMexError ixmeMexError) {
    // The error is not shown here; the activity gets a generic localized message plus the error
    // object.
    mListener.onOtpFailure(getString(R.string.message_loan_something_went_wrong), ixmeMexError);
  }

  @Override
  public void proceedWithLoanApplication(LoanProductDetails loanProductDetails, LoanApplication loanApplication) {
    mListener.showLoanProductDetails(loanProductDetails, loanApplication);
  }

  @Override
  public void loadTermsAndConditions(String html) {
    // A null base URL and a null history URL load the HTML as given, so relative links or
    // resources in it have nothing to resolve against.
    mWebViewTermsAndConditions.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
  }

  @Override
  public void showTermsAndConditionsText(String termsAndConditionsLink) {
    // The link is inserted as the format argument of the label_terms_and_conditions string.
    mTextViewTermsAndConditionsText.setText(getString(R.string.label_terms_and_conditions, termsAndConditionsLink));
  }

  @SuppressWarnings("UnusedParameters")
  @OnClick(R.id.layout_available_loans_terms_and_conditions_confirm)
  public void onAgreeTermsClick(View v) {
    // A new event is built for this tap, separate from the screen-level analyticsEvent configured
    // in onCreate.
    AnalyticsEvent analyticsEvent = new AnalyticsEvent();
    analyticsEvent.action = AnalyticsEvent.EventAction.TAP;
    analyticsEvent.userInitiated = true;
    analyticsEvent.setLabel(AnalyticsEvent.EventLabel.AGREE);
    trackEvent(analyticsEvent);

    mPresenter.onAgreeTerms();
  }

  /**
   * Contract the host activity must implement, or the cast in onCreate fails.
   */
  public interface TermsListener extends BaseView {
    void showLoanProductDetails(LoanProductDetails loanProductDetails, LoanApplication loanApplication);
    void onOtpFailure(String errorCode, IxmeMexError ixmeMexError);
  }
}
