/*
 * Hosts sign-up. It builds the presenter from config and an OTP repository, shows the registration
 * form, then the verify step, then the referral screen. Consents come back two ways, as a result
 * with request code 100 and result 1 or through the privacy dialog's onConsentsAccepted. Both
 * paths write a name-to-flag map into RegistrationFragment.mConsent and call its presenter's
 * onConsentsUpdated. The activity owns the SMS receiver, but callers choose its listener through
 * setListener, and release, setListener and onDestroy all unregister it. Back and dismissing a
 * fatal error both cancel the registration through the presenter.
 */
package com.ixmemex.ui.login.view.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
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
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.repository.OtpRepository;
import core.app.mvp.login.presenter.RegistrationPresenter;
import core.app.mvp.login.presenter.impl.RegistrationPresenterImpl;
import core.app.mvp.login.view.contract.RegistrationView;
import e.f.c.a.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class RegistrationActivity extends BaseActivity
  implements RegistrationView, RegistrationFragment.RegistrationHostCallbacks,
  VerifyRegistrationFragment.VerifyRegistrationCallback, DataPrivacyDialogFragment.DataPrivacyDialogListener {

  /** Started by name: the referral screens are not part of this build yet. */

  public RegistrationPresenter presenter;
  public ActivityNavigator router;
  /**
   * Replaced on each setListener. release unregisters it but keeps the reference, so onDestroy may
   * unregister it again and only log the exception.
   */
  public SmsRetrieverReceiver smsReceiver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registration);

    AppComponent.ActivityComponentImpl component =
      (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    // Read from the same provider as appConfig. The presenter gets it together with an OTP
    // repository.
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    OtpRepository otpRepository = AppComponent.getOtpRepository(component.appComponent);
    RegistrationPresenterImpl registrationPresenter = new RegistrationPresenterImpl(appConfig, otpRepository);
    Preconditions.checkNotNull(registrationPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = registrationPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    presenter.attachView(this);

    // Only a fresh start loads the first screen; after recreation the restored fragments are kept.
    if (savedInstanceState == null) {
      presenter.loadInitialScreen();
    }
  }

  @Override
  public void onDestroy() {
    if (!StringUtils.isNull(smsReceiver)) {
      try {
        // Failure is logged so that the component is still cleared and the presenter still
        // detached.
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        // The receiver was not registered.
        Log.e("RegistrationActivity", "SMS receiver was not registered", e);
      }
    }

    ComponentProvider.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // The presenter is told to cancel before super handles Back, which can pop a fragment or
    // finish the activity.
    presenter.cancelRegistration();
    super.onBackPressed();
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.REGISTRATION;
  }

  @Override
  public void showRegistrationFragment() {
    ImageLoader.replaceFragment(this, R.id.registration_container, new RegistrationFragment());
  }

  @Override
  public void showVerifyFragment() {
    ImageLoader.replaceFragment(this, R.id.registration_container, new VerifyRegistrationFragment());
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
  public void showConsents(List<Consent> consents) {
    // Opens the privacy screen with the registration source; the form's consents are updated when
    // the result arrives in onActivityResult.
    router.startDataPrivacy(this, consents, "registration");
  }

  @Override
  public void proceedToNextStep() {
    ImageLoader.hideKeyboard(this);
    // Hides the keyboard first, then adds the verify fragment over the form, while
    // showVerifyFragment replaces the form.
    ImageLoader.addFragment(this, R.id.registration_container, new VerifyRegistrationFragment());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Hand the consents returned by the data privacy screen to the registration form.
    if (requestCode == 100 && resultCode == 1) {
      // The extra is stored in the same field that onConsentsAccepted fills, as a map from consent
      // name to accepted flag.
      RegistrationFragment fragment = (RegistrationFragment) getSupportFragmentManager()
        .findFragmentByTag(ImageLoader.getFragmentTag(this, RegistrationFragment.class));
      // If the form is no longer in the fragment manager, the returned consents are dropped.
      if (fragment != null) {
        fragment.mConsent = (HashMap) data.getSerializableExtra("consents");
        fragment.mPresenter.onConsentsUpdated();
      }
    }
  }

  @Override
  public void onRegistrationVerified() {
    Intent intent = new Intent(getApplicationContext(), ReferralActivity.class);
    // Forwards the starting intent's data URI to the referral screen; finish() keeps Back from
    // returning to registration.
    intent.setData(getIntent().getData());
    intent.putExtra("is_invite_friends", false);
    startActivity(intent);
    finish();
  }

  @Override
  public void release() {
    // Unregisters the receiver but leaves the field set, so a later setListener or onDestroy will
    // try to unregister it again.
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        Log.e("RegistrationActivity", "SMS receiver was not registered", e);
      }
    }
  }

  @Override
  public void setListener(SmsRetrieverReceiver.SmsRetrieverListener listener) {
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        Log.e("RegistrationActivity", "SMS receiver was not registered", e);
      }
    }

    // A new receiver is built on each call around the caller's listener; the old one is
    // unregistered above, so only the latest receiver is registered.
    smsReceiver = new SmsRetrieverReceiver(listener);

    // Same broadcast action and sender permission as LoginActivity's SmsRetriever constants,
    // written here as literal strings; this method does not start the retriever.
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
    ImageLoader.hideKeyboard(this);
    ErrorDialogFragment errorDialogFragment
      = ErrorDialogFragment.newInstance(title, error);
    // Dismissing this dialog ends the flow: the registration is cancelled and the activity
    // finishes.
    errorDialogFragment.listener = new ErrorDialogFragment.ErrorDialogListener() {

      @Override
      public void onDismiss() {
        presenter.cancelRegistration();
        finish();
      }
    };
    errorDialogFragment.show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    setUpToolbar();
    // Both steps show the toolbar and title without the up arrow; any other fragment keeps the
    // title it had before.
    setToolbarVisible(true);
    setHomeButtonVisible(false);
    setTitleVisible(true);

    if (fragment instanceof RegistrationFragment) {
      setToolbarTitle(R.string.registration_title);
    } else if (fragment instanceof VerifyRegistrationFragment) {
      setToolbarTitle(R.string.verify_registration_title);
    }
  }

  @Override
  public void showError(String title, IxmeMexError error) {
    ImageLoader.hideKeyboard(this);
    ErrorDialogFragment.newInstance(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showDialog(String title, String message) {
    ImageLoader.hideKeyboard(this);
    ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showDialog(String title, String message, String buttonText, View.OnClickListener onClickListener) {
    ImageLoader.hideKeyboard(this);
    ErrorDialogFragment.newInstance(title, message, buttonText, onClickListener).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showWhatsThis() {
    new BlacklistedPasswordsDialogFragment().show(getSupportFragmentManager(), "blacklisted_passwords");
  }

  @Override
  public void hideProgress() {
    setProgressVisible(false);
  }

  @Override
  public void onConsentsAccepted(List<Consent> consents, String source) {
    // The dialog answers for the data privacy screen: the form gets the consents the same way.
    HashMap<String, Boolean> accepted = new HashMap<>();
    // If two consents share a name, the later one's flag wins.
    for (Consent consent : consents) {
      accepted.put(consent.name, consent.accepted);
    }
    RegistrationFragment fragment = (RegistrationFragment) getSupportFragmentManager()
      .findFragmentByTag(ImageLoader.getFragmentTag(this, RegistrationFragment.class));
    if (fragment != null) {
      // The whole map is replaced, not merged into the one the form already holds.
      fragment.mConsent = accepted;
      fragment.mPresenter.onConsentsUpdated();
    }
  }

  @Override
  public void goBackToLogin() {
    // Goes to the main screen through the same router call LoginActivity uses after login; this
    // activity is not finished here.
    router.startMain(this);
  }
}
