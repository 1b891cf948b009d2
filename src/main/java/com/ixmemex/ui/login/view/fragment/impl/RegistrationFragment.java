/*
 * A registration form screen that collects first and last name, mobile number, password and a
 * backup number, and serves as the view for a RegistrationPresenterImpl. onCreate builds that
 * presenter from the app component's config and repositories and attaches it. onViewCreated then
 * starts it, and onDestroy detaches it. The presenter reads input through the getters and drives
 * field errors, password-criteria visibility, dialogs and navigation; most of the dialogs and
 * navigation are forwarded to the hosting activity through RegistrationHostCallbacks. Text
 * watchers bound in bindTextWatchers show field errors only while continueClicked is true.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.OtpRepository;
import core.app.feature.login.di.OtpModule;
import app.core.feature.login.presenter.RegistrationPresenter;
import app.core.feature.login.presenter.impl.RegistrationPresenterImpl;
import app.core.feature.login.view.contract.RegistrationView;
import app.core.feature.ui.common.toolbar.ToolbarOffsetListener;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.common.watcher.CardFieldValidator;
import app.support.view.text.EditTextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegistrationFragment extends BaseFragment implements RegistrationView {

  /**
   * The hosting activity must implement this, because onCreate casts getActivity() to it and a
   * host that doesn't implement it fails there with a ClassCastException.
   */
  public interface RegistrationHostCallbacks extends BaseView {
    void showDialog(String title, String message);

    void showWhatsThis();

    void proceedToNextStep();

    void showConsents(List<Consent> consents);

    void showError(String title, IxmeMexError errorData);
  }

  /**
   * Set to true by the continue button's click handler; the validity check in bindTextWatchers
   * reads it on every text change.
   */
  public boolean continueClicked = false;
  public HashMap<String, Boolean> mConsent;

  @BindView(R.id.app_bar_layout)
  public AppBarLayout mAppBarLayout;

  @BindView(R.id.image_view_bg_registration)
  public ImageView mBackgroundImage;

  @BindView(R.id.collapsing_toolbar_layout)
  public CollapsingToolbarLayout mCollapsingToolbarLayout;

  @BindView(R.id.button_continue)
  public Button mContinueButton;

  @BindView(R.id.edit_text_first_name)
  public EditText mEditTextFirstName;

  @BindView(R.id.edit_text_last_name)
  public EditText mEditTextLastName;

  @BindView(R.id.edit_text_mobile_number_registration)
  public EditText mEditTextMobileNumber;

  @BindView(R.id.edit_text_password_registration)
  public EditText mEditTextPassword;

  @BindView(R.id.edit_text_backup)
  public EditText mEditTextBackUp;

  @BindView(R.id.html_text_view_password_criteria)
  public HtmlTextView mHtmlTextViewPasswordCriteria;

  @BindView(R.id.text_input_layout_first_name)
  public TextInputLayout mTextInputLayoutFirstName;

  @BindView(R.id.text_input_layout_last_name)
  public TextInputLayout mTextInputLayoutLastName;

  @BindView(R.id.text_input_layout_password_registration)
  public TextInputLayout mTextInputLayoutPassword;

  @BindView(R.id.image_view_toolbar_background)
  public ImageView mToolbarBackgroundImage;

  @BindView(R.id.text_view_country_code)
  public TextView mTextViewCountryCode;

  @BindView(R.id.text_view_mobile_number_error_registration)
  public TextView mTextViewMobileNumberError;

  /**
   * Null until onCreate runs, so every presenter call below assumes onCreate has completed.
   */
  public RegistrationPresenter mPresenter;

  public RegistrationHostCallbacks mHost;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_registration, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    mHost = (RegistrationHostCallbacks) getActivity();

    // Field injection done directly against the generated component
    AppComponent appComponent = ComponentProvider.getAppComponent();

    // The cast throws if the provider's current fragment component is not an OtpFragmentComponent.
    AppComponent.OtpFragmentComponent otpFragmentComponent =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();

    analyticsTracker = appComponent.analyticsTrackerProvider.get();

    OtpModule otpModule = otpFragmentComponent.otpModule;
    AppConfig appConfig = appComponent.appConfigProvider.get();
    OtpRepository otpRepository = AppComponent.getOtpRepository(appComponent);
    AuthRepository authRepository = AppComponent.getAuthRepository(appComponent);
    // This check runs after the repositories are fetched, so a missing module stops onCreate
    // before any presenter is built or attached.
    if (otpModule == null) {
      throw new NullPointerException();
    }

    RegistrationPresenterImpl presenter =
        new RegistrationPresenterImpl(appConfig, otpRepository, authRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;

    // Attached here, before onViewCreated calls start, so the presenter already has its view when
    // it starts.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    mEditTextMobileNumber.getBackground().clearColorFilter();
    // Detaching here stops the presenter from calling back into a destroyed fragment; it happens
    // before super.onDestroy.
    mPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    mHost.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Started only once the view exists, since presenter callbacks such as setupAppBar use the
    // bound view fields.
    mPresenter.start();

    mHtmlTextViewPasswordCriteria.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
      @Override
      public void onLinkClick(String url, View view) {
        // Any link in the criteria text opens the what's-this screen on the host; the url argument
        // is ignored.
        mHost.showWhatsThis();

        // Unlike the button taps, this event is a plain new AnalyticsEvent rather than one created
        // from getEventSource, and it goes through the inherited trackEvent.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.WHATS_THIS);
        trackEvent(event);
      }
    });
  }

  @OnEditorAction(R.id.edit_text_backup)
  public boolean onBackUpEditorAction(int actionId) {
    boolean consume = false;

    // Only IME_ACTION_DONE submits the form; any other action returns false, so the default editor
    // behaviour still runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      mPresenter.onContinueClicked();
      consume = true;
    }

    return consume;
  }

  @Override
  public void setupAppBar() {
    mBackgroundImage.setVisibility(View.VISIBLE);

    mCollapsingToolbarLayout.setContentScrimColor(
        ContextCompat.getColor(getContext(), R.color.colorTopAppBar));

    mAppBarLayout.setBackgroundColor(
        ContextCompat.getColor(getContext(), R.color.colorTopAppBar));

    // INVISIBLE rather than GONE, so the toolbar image keeps its space in the layout.
    mToolbarBackgroundImage.setVisibility(View.INVISIBLE);

    // The listener gets both the collapsing layout and the background image, so the collapse
    // offset can be applied to the image.
    mAppBarLayout.addOnOffsetChangedListener(
        new ToolbarOffsetListener(mCollapsingToolbarLayout, mBackgroundImage));
  }

  @Override
  public void clearPassword() {
    mEditTextPassword.setText("");
  }

  @Override
  public void showFirstNameError() {
    mTextInputLayoutFirstName.setHintEnabled(false);
    // The message comes from the shared error_message template, with the field's label string
    // passed as its argument.
    mTextInputLayoutFirstName.setError(
        getString(R.string.error_message, getString(R.string.label_first_name)));
  }

  @Override
  public void showLastNameError() {
    mTextInputLayoutLastName.setHintEnabled(false);
    mTextInputLayoutLastName.setError(
        getString(R.string.error_message, getString(R.string.label_last_name)));
  }

  @Override
  public void showMobileNumberError() {
    // The mobile number uses a separate TextView for its error instead of a TextInputLayout, so
    // the helper receives both views.
    CardFieldValidator.showError(
        mEditTextMobileNumber,
        mTextViewMobileNumberError,
        getString(R.string.error_message, getString(R.string.label_mobile_number)));
  }

  @Override
  public void showPasswordError() {
    mTextInputLayoutPassword.setHintEnabled(false);
    mTextInputLayoutPassword.setError(
        getString(R.string.error_message, getString(R.string.label_password)));
  }

  @Override
  public void showPasswordCriteria() {
    mHtmlTextViewPasswordCriteria.setVisibility(View.VISIBLE);
  }

  @Override
  public void hidePasswordCriteria() {
    mHtmlTextViewPasswordCriteria.setVisibility(View.GONE);
  }

  @Override
  public void setPasswordCriteriaText() {
    mHtmlTextViewPasswordCriteria.setTextHTML(getString(R.string.msg_password_criteria));
  }

  @Override
  public void showConsentRequired() {
    showAlertDialog(0, R.string.msg_login_consent_required, false);
  }

  @Override
  public void showConsents(List<Consent> consents) {
    mHost.showConsents(consents);
  }

  @Override
  public Map<String, Boolean> getConsent() {
    // Returns the field itself, not a copy, so changes the caller makes to the map are seen by
    // this fragment.
    return mConsent;
  }

  @Override
  public String getFirstName() {
    return EditTextUtils.getText(mEditTextFirstName);
  }

  @Override
  public String getLastName() {
    return EditTextUtils.getText(mEditTextLastName);
  }

  @Override
  public String getBackUpNumber() {
    return EditTextUtils.getText(mEditTextBackUp);
  }

  @Override
  public String getPassword() {
    return EditTextUtils.getText(mEditTextPassword);
  }

  @Override
  public void onRegistrationSuccess() {
    mHost.proceedToNextStep();
  }

  @Override
  public String getMobileNumber() {
    return EditTextUtils.getText(mEditTextMobileNumber);
  }

  @Override
  public String getDeepLinkData() {
    // Returns the launching intent's data string, or null once handleDeepLink has cleared the
    // data.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void handleDeepLink(String deepLink) {
    // Mark the screen event as opened from a deep link and consume the intent data
    AnalyticsEvent analyticsEvent = this.analyticsEvent;
    AnalyticsEvent.EventKey key = AnalyticsEvent.EventKey.FROM_DEEP_LINK;
    // The flag is stored as the string "true" on this screen's analytics event under the
    // FROM_DEEP_LINK key.
    analyticsEvent.attributes.put(key.key, "true");

    // Clearing the intent data makes later getDeepLinkData calls return null, so the same link is
    // not handled again.
    getActivity().getIntent().setData(null);
  }

  @Override
  public void showMobileNumberConfirmation() {
    // The number shown in the dialog is the literal prefix +63 followed by the mobile number text
    // as typed.
    String mobileNumber = EditTextUtils.newBuilder("+63").append(getMobileNumber())
        .toString();

    mHost.showDialog(
        getString(R.string.action_error),
        String.format(getString(R.string.msg_otp_confirm_mobile_number), mobileNumber));
  }

  @Override
  public void bindTextWatchers() {
    // Errors are only shown once the continue button has been pressed
    CardFieldValidator.ValidityCheck tester = () -> continueClicked;

    CardFieldValidator firstNameValidator = new CardFieldValidator(mTextInputLayoutFirstName);
    firstNameValidator.errorCallback = this::showFirstNameError;
    firstNameValidator.validityCheck = tester;
    mEditTextFirstName.addTextChangedListener(firstNameValidator);

    CardFieldValidator lastNameValidator = new CardFieldValidator(mTextInputLayoutLastName);
    lastNameValidator.errorCallback = this::showLastNameError;
    lastNameValidator.validityCheck = tester;
    mEditTextLastName.addTextChangedListener(lastNameValidator);

    CardFieldValidator mobileNumberValidator =
        new CardFieldValidator(mEditTextMobileNumber, mTextViewMobileNumberError);
    mobileNumberValidator.errorCallback = this::showMobileNumberError;
    mobileNumberValidator.validityCheck = tester;
    mEditTextMobileNumber.addTextChangedListener(mobileNumberValidator);

    CardFieldValidator passwordValidator = new CardFieldValidator(mTextInputLayoutPassword);
    passwordValidator.errorCallback = this::showPasswordError;
    passwordValidator.validityCheck = tester;
    mEditTextPassword.addTextChangedListener(passwordValidator);
  }

  @Override
  public void showGenericError() {
    mHost.showDialog(
        getString(R.string.action_error),
        getString(R.string.msg_general_error));
  }

  @Override
  public void showIxmeMexError(IxmeMexError errorData) {
    // The title comes from the action_error string; the error data goes to the host unchanged.
    mHost.showError(getString(R.string.action_error), errorData);
  }

  @Override
  public void dismissLoader() {
    ((BaseActivity) getActivity()).setProgressVisible(false);
  }
}
