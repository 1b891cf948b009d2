/*
 * Runs one-time-code entry for a loan on top of the shared OTP fragment. newInstance stores the
 * loan product and code id in the arguments, and onCreate builds the presenter from the loans
 * component. onViewCreated hands the arguments to presenter.initialize(). The verify tap calls
 * verifyOtp(), and the resend link requests a new code and restarts the resend timer. Presenter
 * results come back through the view methods and go on to the host activity's Callbacks. The
 * resend timer only runs between onResume and onPause.
 */
package com.ixmemex.ui.loans.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VerifyLoans;

import app.core.ComponentProvider;
import app.core.shared.base.OtpPresenter;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.a.k.b.LoanRepository;
import mobile.app.domain.repository.OtpRemoteSource;
import mobile.app.features.loans.presenter.LoansOtpPresenter;
import mobile.app.features.loans.presenter.impl.LoansOtpPresenterImpl;
import mobile.app.features.loans.view.contract.LoansOtpView;
import app.core.data.config.AppConfig;

/**
 * The type Loans otp fragment.
 */
public class LoansOTPFragment extends AbstractBaseOTPFragmentImpl implements LoansOtpView {

  /** The Presenter. */
  public LoansOtpPresenter presenter;

  /**
   * The Callbacks.
   */
  public Callbacks callbacks;

  /** The M group call support. */
  @BindView(R.id.group_call_support)
  public Group mGroupCallSupport;

  /**
   * The interface Callbacks.
   */
  public interface Callbacks extends OtpCallback {

    /**
     * On Loans verified.
     *
     * @param loanProductDetails the loan product details
     * @param verifyLoans        the verify loans
     */
    void onLoansVerified(LoanProductDetails loanProductDetails, VerifyLoans verifyLoans);

    /**
     * On otp failure.
     *
     * @param errorTitle       the error title
     * @param ixmeMexError     the pay maya error
     */
    @Override
    void onOtpFailure(String errorTitle, IxmeMexError ixmeMexError);
  }

  /**
   * Instantiates a new Loans otp fragment.
   *
   * @param loanProductDetails the loan product details
   * @param otpId              the otp id
   * @return the loans otp fragment
   */
  public static LoansOTPFragment newInstance(LoanProductDetails loanProductDetails, String otpId) {
    // These keys must match the ones read back in onViewCreated, or the presenter is initialized
    // with nulls.
    final Bundle args = new Bundle();
    args.putString("otp_id", otpId);
    args.putParcelable("loan_product_details", loanProductDetails);

    LoansOTPFragment fragment = new LoansOTPFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Reports this screen's analytics events as coming from the loans area.
   */
  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.MY_LOANS;
  }

  @Override
  public void showOtpSpiel(String maskedMobile) {
    // The masked mobile number is placed into the string resource, and the result is parsed as
    // HTML so its markup is rendered.
    mTextViewOTPSpiel.setText(Html.fromHtml(getString(
        R.string.otp_loans_sub_spiel, maskedMobile)));
  }

  @Override
  public void showVerifyLabel() {
    mButtonVerify.setText(getString(R.string.intent_title_verify));
  }

  /**
   * Passes presenter errors to the host with the loan failure dialog title.
   */
  @Override
  public void showError(IxmeMexError ixmeMexError) {
    callbacks.onOtpFailure(
        getString(R.string.loan_failure_dialog_title),
        ixmeMexError);
  }

  @Override
  public void hideCallSupport() {
    mGroupCallSupport.setVisibility(View.GONE);
  }

  @Override
  public void onLoansVerified(LoanProductDetails loanProductDetails, VerifyLoans verifyLoans) {
    callbacks.onLoansVerified(loanProductDetails, verifyLoans);
  }

  @Override
  public void showTimeoutError() {
    // The host receives the loan failure title and the internal-failure text through onOtpSuccess.
    String errorMessage = getString(R.string.verify_failure_internal);

    callbacks.onOtpSuccess(
        getString(R.string.loan_failure_dialog_title),
        errorMessage);
  }

  @Override
  public void showLockedError() {
    // The locked case takes the same route as a timeout, with the locked-account message instead.
    String errorMessage = getString(R.string.verify_failure_error_locked);

    callbacks.onOtpSuccess(
        getString(R.string.loan_failure_dialog_title),
        errorMessage);
  }

  /**
   * Returns the presenter that onCreate built, as its OtpPresenter type.
   */
  @Override
  public OtpPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onLinkClick(String otpId, View view) {
    // The base handling runs first. The tap is then tracked, a new code is requested and the
    // countdown restarts.
    super.onLinkClick(otpId, view);
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.RESEND_CODE);
    trackEvent(event);

    // The new code is requested before the timer restarts, so the countdown measures time since
    // this request.
    presenter.requestNewOtp();
    startResendTimer();
  }

  /** The shared code form with the lender's hotline under it. */
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_loans_otp, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.OTP);

    // Throws ClassCastException if the host activity does not implement Callbacks.
    callbacks = (LoansOTPFragment.Callbacks) getActivity();

    // The presenter's dependencies are taken from the loans component by hand.
    AppComponent.LoansComponentImpl loansComponent =
        (AppComponent.LoansComponentImpl) ComponentProvider.getInstance().getLoansComponent();

    analyticsTracker = loansComponent.appComponent.analyticsTrackerProvider.get();

    Subject<IxmeMexError> errorSubject = loansComponent.appComponent.errorSubjectProvider.get();

    IxmeMexClientApi api = loansComponent.appComponent.ixmeMexClientApiProvider.get();

    OtpRemoteSource otpRemoteSource = new OtpRemoteSource(api);
    Preconditions.checkNotNull(otpRemoteSource, "Cannot return null from a non-@Nullable @Provides method");
    LoanRepository loanRepository = AppComponent.getLoanRepository(loansComponent.appComponent);
    AppConfig appConfig = loansComponent.appComponent.appConfigProvider.get();

    // The presenter needs the OTP remote source, the loan repository, the app config and the
    // shared error subject.
    LoansOtpPresenterImpl presenterImpl =
        new LoansOtpPresenterImpl(otpRemoteSource, loanRepository, appConfig, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // Paired with detachView() in onDestroy.
    presenterImpl.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * The verify button leads here. The tap is tracked and the presenter checks the entered code.
   */
  @Override
  public void onLoginClick() {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.VERIFY);
    trackEvent(event);

    presenter.verifyOtp();
  }

  @Override
  public void onPause() {
    // The timer is cancelled on pause so it does not tick while the screen is hidden.
    cancelResendTimer();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    callbacks.onFragmentResumed(this);

    // A countdown starts on every resume, including after a pause.
    startResendTimer();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final Bundle args = getArguments();

    // Without arguments the presenter is never initialized. newInstance always sets them.
    if (args != null) {
      LoanProductDetails loanProductDetails = args.getParcelable("loan_product_details");
      String otpId = args.getString("otp_id");
      presenter.initialize(loanProductDetails, otpId);
    }

    // Taps on the resend link go to onLinkClick on this fragment.
    mHtmlTextViewResendCode.setOnLinkClickListener(this);
  }
}
