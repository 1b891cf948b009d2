/*
 * Hosts the OTP screen: it injects its collaborators, attaches itself to a NegosyoOtpPresenter and
 * exposes NegosyoOtpView methods for it. The customer and verification come from intent extras.
 * showOtpScreen places the OTP fragment in the activity's container. Failures and messages appear
 * as ErrorDialogFragment dialogs. openPadalaResult returns the customer, verification and code
 * result to the caller as result code 3 and then finishes the activity.
 */
package com.ixmemex.ui.negosyo.view.activity.impl;

import com.ixmemex.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VerifyPadalaCode;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoOTPPadalaFragment;

import app.core.ComponentProvider;
import core.app.feature.negosyo.presenter.NegosyoOtpPresenter;
import core.app.feature.negosyo.presenter.impl.NegosyoOtpPresenterImpl;
import core.app.feature.negosyo.view.contract.NegosyoOtpView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class NegosyoOTPActivity
    extends BaseActivity
    implements NegosyoOtpView, NegosyoOTPPadalaFragment.OtpPadalaCallbacks {

  public NegosyoOtpPresenter presenter;

  public ActivityNavigator interactionTracker;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Member injection from the activity component
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // The BaseActivity fields are assigned before super.onCreate, so they are already set when the
    // base class's onCreate runs.
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponent.appComponent.appConfigProvider.get();

    NegosyoOtpPresenterImpl otpPresenter = new NegosyoOtpPresenterImpl();
    Preconditions.checkNotNull(otpPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = otpPresenter;
    interactionTracker = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_negosyo_otp);
    // This only attaches the view. Unlike the shop and top-up screens, no start() call follows
    // here.
    presenter.attachView(this);

  }

  @Override
  public void onDestroy() {
    // Clears the kycActivityComponent slot on the ComponentProvider singleton, then detaches from
    // the presenter. Both steps happen before the base teardown.
    ComponentProvider.getInstance().kycActivityComponent = null;
    presenter.detachView();
    super.onDestroy();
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
  public void onUserInteraction() {
    super.onUserInteraction();
    // Each user touch or key event is reported to the navigator's trackInteraction after the base
    // handling.
    interactionTracker.trackInteraction(this);
  }

  @Override
  public void onFragmentChanged(Fragment currentFragment) {
    setHomeButtonVisible(true);

    // Other fragments leave the toolbar as it was, apart from the home button set above.
    if (currentFragment instanceof NegosyoOTPPadalaFragment) {
      setToolbarVisible(true);
      setElevationVisible(true);
      setToolbarTitle(getString(R.string.negosyo_otp_title));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    // A "source" extra equal to "PADALA" in any letter case tags analytics as PADALA, otherwise
    // CLAIM. For example, "padala" gives PADALA and "CLAIM" gives CLAIM.
    if (getIntent().getStringExtra("source").equalsIgnoreCase("PADALA")) {
      return AnalyticsEvent.EventSource.PADALA;
    } else {
      return AnalyticsEvent.EventSource.CLAIM;
    }
  }

  @Override
  public void showOtpScreen(PadalaCustomer customer,
                            PadalaCustomerVerification customerVerification) {
    ImageLoader
        .replaceFragment(this,
            R.id.frame_layout_negosyo_otp,
            NegosyoOTPPadalaFragment.newInstance(customer, customerVerification));
  }

  @Override
  public PadalaCustomerVerification getCustomerVerification() {
    // Returns null when there is no intent, and also when the extra is absent.
    return (getIntent() == null)
        ? null : getIntent().getParcelableExtra("padala_customer_verification");
  }

  @Override
  public PadalaCustomer getCustomer() {
    return (getIntent() == null)
        ? null : getIntent().getParcelableExtra("padala_customer");
  }

  @Override
  public void onOtpFailure(String subtitle, IxmeMexError ixmeMexError) {
    ErrorDialogFragment
        .newInstance(subtitle, ixmeMexError)
        .show(getSupportFragmentManager(), "error_dialog");

  }

  @Override
  public void onOtpSuccess(String title, String subtitle) {
    // Uses the same error dialog class and "error_dialog" tag, but with the title/subtitle
    // overload for a plain message.
    ErrorDialogFragment
        .newInstance(title, subtitle)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void openPadalaResult(PadalaCustomer customer, PadalaCustomerVerification customerVerification,
                               VerifyPadalaCode verifyPadalaCode) {
    Intent intent = new Intent();
    intent.putExtra("padala_customer", customer);
    intent.putExtra("padala_customer_verification", customerVerification);
    intent.putExtra("padala_code_verification", verifyPadalaCode);
    // PadalaActivity.onActivityResult checks for result code 3 with these extras on request 300.
    // It reads the customer and verification back under the same keys.
    setResult(3, intent);
    finish();
  }
}
