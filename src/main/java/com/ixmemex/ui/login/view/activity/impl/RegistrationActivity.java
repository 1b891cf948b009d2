package com.ixmemex.ui.login.view.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.login.view.dialog.impl.BlacklistedPasswordsDialogFragment;
import com.ixmemex.ui.login.view.fragment.impl.RegistrationFragment;
import com.ixmemex.ui.login.view.fragment.impl.VerifyRegistrationFragment;
import com.ixmemex.ui.referral.view.activity.impl.ReferralActivity;

import core.app.MainApplication;
import core.app.common.base.BaseActivity;
import core.app.common.misc.AnalyticsEvent;
import core.app.common.misc.CommonUtils;
import core.app.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import core.app.common.util.StringUtils;
import core.app.data.config.AppConfig;
import core.app.di.component.DaggerAppComponent;
import core.app.domain.repository.OtpRepository;
import core.app.mvp.login.presenter.RegistrationPresenter;
import core.app.mvp.login.presenter.impl.RegistrationPresenterImpl;
import core.app.mvp.login.view.contract.RegistrationView;
import e.f.c.a.i_2;

import java.util.HashMap;
import java.util.List;

/**
 * Hosts registration: the form, then verification. SMS retriever registration is managed for the
 * fragments through setListener and release.
 */
public class RegistrationActivity extends BaseActivity
  implements RegistrationView, RegistrationFragment.RegistrationHostCallbacks,
  VerifyRegistrationFragment.VerifyRegistrationCallback {

  public RegistrationPresenter presenter;
  public ActivityNavigator router;
  public SmsRetrieverReceiver smsReceiver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registration);

    DaggerAppComponent.ActivityComponentImpl component =
      (DaggerAppComponent.ActivityComponentImpl) MainApplication.getInstance().getActivityComponent();
    analyticsManager = component.appComponent.analyticsManagerProvider.get();
    configManager = component.appComponent.appConfigProvider.get();
    // Read from the same provider as configManager. The presenter gets it together with an OTP
    // repository.
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    OtpRepository otpRepository = DaggerAppComponent.createOtpRepository(component.appComponent);
    RegistrationPresenterImpl registrationPresenter = new RegistrationPresenterImpl(appConfig, otpRepository);
    CommonUtils.checkNotNull(registrationPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = registrationPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    presenter.attachView(this);

    // Only on a fresh start, so a recreated activity does not add the first screen again.
    if (savedInstanceState == null) {
      presenter.loadInitialScreen();
    }
  }

  @Override
  public void onDestroy() {
    // Unregisters on destroy as well, since release may not have run. A receiver that is not
    // registered throws IllegalArgumentException, which is logged.
    if (!StringUtils.isNull(smsReceiver)) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        // The receiver was not registered.
        z.a.a.b(e);
      }
    }

    MainApplication.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Back always cancels the registration in the presenter before normal back handling, even when
    // it only pops a fragment.
    presenter.cancelRegistration();
    super.onBackPressed();
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.REGISTRATION;
  }

  @Override
  public void showRegistrationFragment() {
    i_2.w1(this, R.id.registration_container, new RegistrationFragment());
  }

  @Override
  public void showVerifyFragment() {
    i_2.w1(this, R.id.registration_container, new VerifyRegistrationFragment());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void openDataPrivacy(List<Consent> consents) {
    router.startDataPrivacy(this, consents, "registration");
  }

  @Override
  public void showVerifyRegistration() {
    i_2.J0(this);
    i_2.x1(this, R.id.registration_container, new VerifyRegistrationFragment());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Hand the consents returned by the data privacy screen to the registration form.
    if (requestCode == 100 && resultCode == 1) {
      RegistrationFragment fragment = (RegistrationFragment) getSupportFragmentManager()
        .findFragmentByTag(i_2.K(this, RegistrationFragment.class));
      if (fragment != null) {
        // The consents map replaces the fragment's field before its presenter is told that it
        // changed.
        fragment.consents = (HashMap) data.getSerializableExtra("consents");
        fragment.presenter.onConsentsUpdated();
      }
    }
  }

  @Override
  public void onResend() {
    Intent intent = new Intent(getApplicationContext(), ReferralActivity.class);
    // Carries this intent's data URI over to the referral screen with is_invite_friends false,
    // then closes registration.
    intent.setData(getIntent().getData());
    intent.putExtra("is_invite_friends", false);
    startActivity(intent);
    finish();
  }

  @Override
  public void release() {
    // smsReceiver stays set after release, so onDestroy tries again and logs the
    // IllegalArgumentException.
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        z.a.a.b(e);
      }
    }
  }

  @Override
  public void setListener(SmsRetrieverReceiver.SmsRetrieverListener listener) {
    // Any previous receiver is unregistered first, so only the newest listener gets SMS_RETRIEVED
    // broadcasts.
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        z.a.a.b(e);
      }
    }

    smsReceiver = new SmsRetrieverReceiver(listener);

    // Only senders holding the SEND permission can deliver this broadcast. A null handler runs
    // onReceive on the main thread.
    registerReceiver(
      smsReceiver,
      new IntentFilter(
        "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
      ),
      "com.google.android.gms.auth.api.phone.permission.SEND",
      null
    );
  }

  @Override
  public void showErrorAndFinish(
    String title,
    IxmeMexError error
  ) {
    i_2.J0(this);
    ErrorDialogFragment errorDialogFragment
      = ErrorDialogFragment.forError(title, error);
    // Dismissing the dialog cancels the registration and ends the activity.
    errorDialogFragment.dismissListener = new ErrorDialogFragment.ErrorDialogListener() {

      @Override
      public void onDismiss() {
        presenter.cancelRegistration();
        finish();
      }
    };
    errorDialogFragment.show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onFragmentAttached(Fragment fragment) {
    // Toolbar setup is the same for every fragment. Only the title differs, and other fragments
    // keep the previous title.
    setUpToolbar();
    setToolbarVisible(true);
    setHomeAsUpEnabled(false);
    setTitleVisible(true);

    if (fragment instanceof RegistrationFragment) {
      setToolbarTitleRes(R.string.registration_title);
    } else if (fragment instanceof VerifyRegistrationFragment) {
      setToolbarTitleRes(R.string.verify_registration_title);
    }
  }

  @Override
  public void showErrorDialog(String title, IxmeMexError error) {
    i_2.J0(this);
    ErrorDialogFragment.forError(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showTitledErrorDialog(String title, String message) {
    i_2.J0(this);
    ErrorDialogFragment.forMessage(title, message).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showDialog(String title, String message, String buttonText, View.OnClickListener onClickListener) {
    i_2.J0(this);
    ErrorDialogFragment.forAction(title, message, buttonText, onClickListener).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showBlacklistedPasswords() {
    new BlacklistedPasswordsDialogFragment().show(getSupportFragmentManager(), "blacklisted_passwords");
  }

  @Override
  public void goBackToLogin() {
    // Goes to the router's main entry rather than opening LoginActivity directly.
    router.startMain(this);
  }
}
