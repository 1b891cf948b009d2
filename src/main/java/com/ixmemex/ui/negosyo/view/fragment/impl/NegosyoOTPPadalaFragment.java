/*
 * Drives the one-time-code step that verifies a padala customer, on top of a shared OTP form base
 * class. onCreate builds the presenter by hand from the KYC activity component and attaches this
 * fragment as its view. onViewCreated then passes the customer and verification from the arguments
 * to the presenter, which calls back into the show and set methods here. Verify and resend taps
 * are logged as analytics events and forwarded to the presenter, outcomes go to the host activity
 * through OtpPadalaCallbacks, and the resend timer runs from resume to pause and restarts after
 * each resend.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VerifyPadalaCode;

import app.core.ComponentProvider;
import app.core.feature.negosyo.di.KycActivityModule;
import e.a.a.s.b.PadalaOtpPresenter;
import e.a.a.s.b.e0.PadalaOtpPresenterImpl;
import e.a.a.s.c.d.PadalaOtpView;
import app.core.common.base.BaseActivity;
import app.core.shared.base.OtpPresenter;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;
import e.a.j.b.ApiModule;
import core.app.domain.usecase.FavoriteUseCase;
import e.a.k.b.PadalaRepository;

public class NegosyoOTPPadalaFragment extends AbstractBaseOTPFragmentImpl implements
  PadalaOtpView {

  public PadalaOtpPresenter presenter;
  public OtpPadalaCallbacks callbacks;
  /**
   * This is read from the arguments in onViewCreated and returned to the host with the verified
   * result. It stays null if the fragment has no arguments.
   */
  public PadalaCustomerVerification verification;

  @BindView(R.id.group_call_support)
  public Group mGroupCallSupport;
  @BindView(R.id.text_view_sub_spiel)
  public TextView mTextViewSubSpiel;

  @Override
  public void showSubSpiel() {
    mTextViewSubSpiel.setText(R.string.negosyo_otp_sub_spiel);
    mTextViewSubSpiel.setVisibility(View.VISIBLE);
  }

  @Override
  public void showOtpSpiel(String recipientNumber) {
    // mTextViewOTPSpiel, and mButtonVerify in the next method, come from the base class and its
    // binding.
    mTextViewOTPSpiel.setText(getString(R.string.negosyo_otp_spiel, recipientNumber));
  }

  @Override
  public void setVerifyButtonLabel() {
    mButtonVerify.setText(getString(R.string.negosyo_otp_verify));
  }

  @Override
  public void hideCallSupport() {
    mGroupCallSupport.setVisibility(View.GONE);
  }

  /**
   * The presenter's result is paired with the verification kept from the arguments, because this
   * callback does not receive it.
   */
  @Override
  public void onPadalaVerified(PadalaCustomer customer, VerifyPadalaCode verifyPadalaCode) {
    callbacks.openPadalaResult(customer, verification, verifyPadalaCode);
  }

  /**
   * The failure goes to the host under a fixed title, and the host decides how to display it.
   */
  @Override
  public void showError(IxmeMexError error) {
    String header = getString(R.string.negosyo_otp_error_title);
    callbacks.onOtpFailure(header, error);
  }

  /**
   * Resend and verify failures are both sent through the host's onOtpSuccess, with the shared
   * error title and a message specific to each.
   */
  @Override
  public void showResendError() {
    String header = getString(R.string.negosyo_otp_error_title);
    String message = getString(R.string.negosyo_otp_resend_error);
    callbacks.onOtpSuccess(header, message);
  }

  @Override
  public void showVerifyError() {
    String header = getString(R.string.negosyo_otp_error_title);
    String message = getString(R.string.negosyo_otp_verify_error);
    callbacks.onOtpSuccess(header, message);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    // The host is cast to BaseActivity, so hosting this fragment in any other activity throws
    // ClassCastException here.
    return ((BaseActivity) getActivity()).getScreenType();
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsEvent.AnalyticsScreen.OTP;
  }

  @Override
  public OtpPresenter getPresenter() {
    return presenter;
  }

  /**
   * A user-initiated TAP with the SUBMIT label is logged before the presenter is asked to verify
   * the entered code.
   */
  @Override
  public void onLoginClick() {
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.SUBMIT);
    trackEvent(event);
    presenter.verifyCode();
  }

  @Override
  public void onLinkClick(String url, View widget) {
    // The base handling runs first. The tap is then logged with the RESEND_CODE label, a new code
    // is requested, and the timer restarts so the wait for the link begins again.
    super.onLinkClick(url, widget);
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.RESEND_CODE);
    trackEvent(event);
    presenter.resendCode();
    startResendTimer();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // The host must implement OtpPadalaCallbacks, or this cast throws ClassCastException.
    this.callbacks = (OtpPadalaCallbacks) getActivity();

    AppComponent.KycActivityComponent component =
      (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    KycActivityModule kycActivityModule = component.kycActivityModule;
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    AppComponent app = component.appComponent;
    ApiModule apiModule = app.apiModule;
    IxmeMexClientApi api = app.ixmeMexClientApiProvider.get();
    // throw null raises a NullPointerException, so a component built without its ApiModule or
    // KycActivityModule fails during creation rather than later.
    if (apiModule == null) {
      throw null;
    }
    // The repository is built here from the API client rather than taken from the component.
    PadalaRepository padalaRepository = new PadalaRepository(api);
    Preconditions.checkNotNull(padalaRepository,
      "Cannot return null from a non-@Nullable @Provides method");
    FavoriteUseCase favoriteUseCase = AppComponent.getFavoriteUseCase(component.appComponent);
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    if (kycActivityModule == null) {
      throw null;
    }
    PadalaOtpPresenterImpl presenterImpl =
      new PadalaOtpPresenterImpl(padalaRepository, favoriteUseCase, appConfig, errorSubject);
    Preconditions.checkNotNull(presenterImpl,
      "Cannot return null from a non-@Nullable @Provides method");
    // Because the presenter is attached in onCreate, it already has this view when onViewCreated
    // calls load.
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The shared code form, with this form's spiel and hotline group.
    return inflater.inflate(R.layout.fragment_negosyo_otp, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This tells the host which fragment is now showing, then starts the resend countdown. onPause
    // cancels the countdown so it does not keep running while the fragment is paused.
    callbacks.onFragmentResumed(this);
    startResendTimer();
  }

  @Override
  public void onPause() {
    cancelResendTimer();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // The presenter is released before the base class tears down.
    presenter.destroy();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without arguments, load is never called and verification stays null. The resend link
    // listener is set either way.
    Bundle args = getArguments();
    if (args != null) {
      verification = args.getParcelable("customer_verification");
      PadalaCustomer customer = args.getParcelable("customer");
      presenter.load(customer, verification);
    }
    mHtmlTextViewResendCode.setOnLinkClickListener(this);
  }

  /**
   * This adds the success route to the base OtpCallback, which supplies the onOtpFailure,
   * onOtpSuccess and onFragmentResumed used above.
   */
  public interface OtpPadalaCallbacks extends OtpCallback {

    void openPadalaResult(PadalaCustomer customer,
      PadalaCustomerVerification verification, VerifyPadalaCode verifyPadalaCode);
  }

  /**
   * These argument keys must match the ones read in onViewCreated.
   */
  public static NegosyoOTPPadalaFragment newInstance(PadalaCustomer customer,
    PadalaCustomerVerification verification) {
    Bundle args = new Bundle();
    args.putParcelable("customer", customer);
    args.putParcelable("customer_verification", verification);
    NegosyoOTPPadalaFragment fragment = new NegosyoOTPPadalaFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
