/*
 * Runs the phone-number login. The presenter picks the first screen, and LoginFragment collects
 * the mobile number. When the presenter asks for a one-time code, the activity starts the SMS
 * Retriever, registers a receiver for its broadcast and adds OtpFragment to the container.
 * Received SMS text and newly formatted numbers reach the OTP fragment only while it is visible.
 * Errors arrive either as extras on the starting intent, which are shown inside LoginFragment, or
 * from the presenter as dialogs. smsReceiver is shared by showOtpFragment and onDestroy, and each
 * of them unregisters any existing instance first.
 */
package com.ixmemex.ui.login.view.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.util.Log;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;
import com.ixmemex.ui.login.view.fragment.impl.LoginFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import core.app.di.component.AppComponent;
import core.app.mvp.login.presenter.LoginPresenter;
import core.app.mvp.login.presenter.impl.LoginPresenterImpl;
import core.app.mvp.login.view.contract.LoginView;
import core.app.mvp.login.view.contract.listener.SmsRetrieverSuccessListener;
import core.app.mvp.login.view.fragment.otp.OtpFragment;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import e.f.c.a.ImageLoader;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView, LoginFragment.LoginNavigator,
  DataPrivacyDialogFragment.DataPrivacyDialogListener,
  OtpFragment.OtpFragmentListener, SmsRetrieverReceiver.SmsRetrieverListener {

  public LoginPresenter presenter;
  public ActivityNavigator router;

  @BindView(R.id.button_back)
  public View mViewBackButton;
  /**
   * Set only in showOtpFragment, so it stays null until the first OTP screen; that is why
   * onDestroy checks it.
   */
  public SmsRetrieverReceiver smsReceiver;
  /**
   * Holds the latest formatted number from onInputChanged until showOtpFragment passes it to a new
   * OTP fragment and resets it.
   */
  public String formattedInput;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    AppComponent.ActivityComponentImpl component =
      (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    LoginPresenterImpl loginPresenter = new LoginPresenterImpl();
    Preconditions.checkNotNull(loginPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = loginPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    // Binding must follow setContentView so that button_back exists; onFragmentChanged
    // dereferences mViewBackButton without a null check.
    ButterKnife.bind(this);

    presenter.attachView(this);

    // Only a fresh start loads the initial screen; after recreation the fragments restored by the
    // fragment manager are kept.
    if (savedInstanceState == null) {
      presenter.loadInitialScreen();
    }
  }

  @Override
  public void onDestroy() {
    if (smsReceiver != null) {
      try {
        // A failure to unregister is only logged, so the steps below still clear the component and
        // detach the presenter.
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        // The receiver was not registered.
        Log.w("LoginActivity", e);
      }
    }

    ComponentProvider.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves exactly like Back.
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public String getScreenTitle() {
    return getString(R.string.login_activity_title);
  }

  @Override
  public void submitMobile(String mobile) {
    presenter.handleMobileNumber(mobile);
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.LOGIN;
  }

  @Override
  public void goToNextStep() {
    router.startMain(this);
  }

  @Override
  public void openDataPrivacy(List<Consent> consents, String source) {
    router.startDataPrivacy(this, consents, source);
  }

  @Override
  public void openForgotPassword() {
    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
    // The page address is passed to WebActivity under the web_url key.
    intent.putExtra("web_url", "https://online.wallet.example/forgot-password");
    startActivity(intent);
  }

  @Override
  public void onInputChanged(String unformattedInput) {
    // The number is formatted and stored on every change, even when no OTP fragment is showing, so
    // a later showOtpFragment can hand it over.
    formattedInput = presenter.formatMobileNumber(unformattedInput);
    OtpFragment otpFragment = (OtpFragment) getSupportFragmentManager().findFragmentByTag(
      ImageLoader.getFragmentTag(this, OtpFragment.class)
    );

    // A fragment that is found by tag but is not visible does not get the number.
    if (otpFragment != null && otpFragment.isVisible()) {
      otpFragment.setMobileNumber(formattedInput);
    }
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    setUpToolbar();

    if (fragment instanceof LoginFragment) {
      mViewBackButton.setVisibility(View.VISIBLE);

      // In full screen the back button is pushed down by the dimen48dp size through its margin;
      // the cast requires the button's parent to use margin layout params.
      if (appConfig.getDisplaySettings().isFullScreen()) {
        enterFullScreen();
        int topMargin = getResources().getDimensionPixelSize(R.dimen.dimen48dp);
        ((ViewGroup.MarginLayoutParams) mViewBackButton.getLayoutParams()).topMargin = topMargin;
      }
    } else if (fragment instanceof OtpFragment) {
      // On the OTP step the standalone back button is hidden, and the toolbar with its up arrow
      // and title takes over that role.
      mViewBackButton.setVisibility(View.GONE);
      setToolbarVisible(true);
      setHomeButtonVisible(true);
      setTitleVisible(true);
      setToolbarTitle(getString(R.string.otp_title));
    }
  }

  @Override
  public void showDataPrivacyDialog() {
    DataPrivacyDialogFragment dataPrivacyDialogFragment = new DataPrivacyDialogFragment();
    Bundle bundle = new Bundle();
    // Tags the dialog with the login source; onConsentsAccepted ignores the source it gets back.
    bundle.putString("source", "login");
    dataPrivacyDialogFragment.setArguments(bundle);
    dataPrivacyDialogFragment.show(getSupportFragmentManager(), "data_privacy_dialog");
  }

  @Override
  public void showLoginFragment() {
    // An error is shown only when the starting intent carries an error extra, and the title extra
    // is used only in that case.
    IxmeMexError error = getIntent().getParcelableExtra("error");
    String errorMessage = getIntent().getStringExtra("title");

    Fragment fragment;
    if (error != null) {
      fragment = LoginFragment.newInstance(errorMessage, error);
    } else {
      fragment = new LoginFragment();
    }

    ImageLoader.replaceFragment(this, R.id.login_container, fragment);
  }

  @Override
  public void showOtpFragment(String captchaToken, String mobileNumber) {
    // The receiver and the SMS retriever task are set up before the OTP fragment is added.
    // A receiver from an earlier OTP screen is released first.
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        // The receiver was not registered.
        Log.w("LoginActivity", e);
      }
    }
    smsReceiver = new SmsRetrieverReceiver(this);
    // Delivery is limited to senders that hold SmsRetriever.SEND_PERMISSION, and matching
    // broadcasts reach onTokenReceived through this activity as listener.
    registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
      SmsRetriever.SEND_PERMISSION, null);
    // Starts the retriever; its success callback runs on the main thread through
    // SmsRetrieverSuccessListener.
    Task<Void> retrieverTask = SmsRetriever.getClient(this).startSmsRetriever();
    SmsRetrieverSuccessListener successListener = new SmsRetrieverSuccessListener(this);
    Task<Void> retrieverTaskImpl = retrieverTask;
    retrieverTaskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);

    // The fragment receives formattedInput as it is before the next line clears it.
    ImageLoader.addFragment(
      this,
      R.id.login_container,
      OtpFragment.newInstance(captchaToken, mobileNumber, formattedInput)
    );

    // Cleared so that a later OTP screen only gets input typed after this one was opened.
    formattedInput = "";
  }

  @Override
  public void showErrorAfterPopping(String title, IxmeMexError error) {
    Fragment otpFragment = (OtpFragment) getSupportFragmentManager()
      .findFragmentByTag(ImageLoader.getFragmentTag(this, OtpFragment.class));

    // The back stack is popped only when the OTP fragment is visible; otherwise the dialog opens
    // over whatever is showing.
    if (otpFragment != null && otpFragment.isVisible()) {
      getSupportFragmentManager().popBackStack();
    }

    ErrorDialogFragment.newInstance(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showErrorDialog(String title, IxmeMexError error) {
    ErrorDialogFragment.newInstance(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onConsentsAccepted(List<Consent> consents, String source) {
    // The consents are the last step of a log in that asked for them.
    goToNextStep();
  }

  @Override
  public void openSecurityPrompt() {
    // The device's own screen for setting a screen lock.
    startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
  }

  @Override
  public void onTokenReceived(String message) {
    // Text arriving while the OTP fragment is missing or hidden is dropped.
    OtpFragment otpFragment = (OtpFragment) getSupportFragmentManager()
      .findFragmentByTag(ImageLoader.getFragmentTag(this, OtpFragment.class));
    if (otpFragment != null && otpFragment.isVisible()) {
      otpFragment.onSmsReceived(message);
    }
  }

  @Override
  public void showTitledErrorDialog(String title, String message) {
    ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
  }
}
