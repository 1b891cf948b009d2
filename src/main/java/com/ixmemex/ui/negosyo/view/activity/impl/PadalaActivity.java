/*
 * Runs the Padala send flow in one container: sender details, a customer check, OTP verification
 * in a separate activity, recipient details, confirmation and a success dialog. The presenter is
 * attached in onCreate and uses the PadalaView methods this activity exposes. Hosted fragments and
 * dialogs call back through the listener interfaces it implements. OTP and registration results
 * return through onActivityResult and are forwarded to the presenter only for the expected result
 * codes. Dismissing the success dialog starts a new PadalaActivity and finishes this one, so every
 * send starts again from a fresh instance.
 */
package com.ixmemex.ui.negosyo.view.activity.impl;

import com.ixmemex.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerDetails;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.PadalaTransfer;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoCustomerNotRegisteredDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoCustomerVerifyRegisteredDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.PadalaSuccessDialogFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoOTPPadalaFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaRecipientDetailFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaSenderDetailFragment;

import app.core.ComponentProvider;
import core.app.feature.negosyo.presenter.PadalaPresenter;
import core.app.feature.negosyo.presenter.impl.PadalaPresenterImpl;
import core.app.feature.negosyo.view.contract.PadalaView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class PadalaActivity
    extends BaseActivity
    implements PadalaView, PadalaSenderDetailFragment.PadalaSenderDetailListener,
               NegosyoCustomerVerifyRegisteredDialogFragment.VerifyRegisteredCallback,
               NegosyoCustomerNotRegisteredDialogFragment.NotRegisteredCallback,
               PadalaRecipientDetailFragment.PadalaRecipientDetailListener,
               PadalaConfirmationFragment.PadalaConfirmationListener,
               PadalaSuccessDialogFragment.Listener {

  public PadalaPresenter presenter;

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

    PadalaPresenterImpl padalaPresenter = new PadalaPresenterImpl();
    Preconditions.checkNotNull(padalaPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = padalaPresenter;
    interactionTracker = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_padala);
    // This only attaches the view. No start() call follows here.
    presenter.attachView(this);

  }

  @Override
  public void onDestroy() {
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
    interactionTracker.trackInteraction(this);
  }

  @Override
  public void onFragmentChanged(Fragment currentFragment) {
    setHomeButtonVisible(true);

    // The sender and recipient screens share the negosyo title, and the OTP fragment gets its own.
    // Confirmation and other fragments leave the toolbar as it was, apart from the home button.
    if (currentFragment instanceof PadalaSenderDetailFragment ||
        currentFragment instanceof PadalaRecipientDetailFragment) {
      setToolbarVisible(true);
      setElevationVisible(true);
      setToolbarTitle(getString(R.string.negosyo_screen_title));
    } else if (currentFragment instanceof NegosyoOTPPadalaFragment) {
      setToolbarVisible(true);
      setElevationVisible(true);
      setToolbarTitle(getString(R.string.negosyo_otp_title));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.PADALA;
  }

  @Override
  public void showSenderDetail() {
    // The sender screen is placed with replaceFragment, unlike the later screens, which are added
    // on top.
    ImageLoader
        .replaceFragment(this, R.id.frame_layout_padala, new PadalaSenderDetailFragment());
  }

  @Override
  public void onVerificationSucceeded(PadalaCustomer customer,
                                      PadalaCustomerVerification customerVerification) {
    // A successful verification shows the not-registered dialog. Its dismissal comes back through
    // onNotRegisteredDismissed, which opens OTP verification.
    NegosyoCustomerNotRegisteredDialogFragment.newInstance(customer, customerVerification)
        .show(getSupportFragmentManager(), "customer_not_registered_dialog");
  }

  @Override
  public void onVerificationFailed(PadalaCustomer customer,
                                   PadalaCustomerVerification customerVerification) {
    // A failed verification shows the verify-registered dialog and passes the lowercase "padala"
    // as its third argument.
    NegosyoCustomerVerifyRegisteredDialogFragment
        .newInstance(customer, customerVerification, "padala")
        .show(getSupportFragmentManager(), "customer_registered_dialog");
  }

  @Override
  public void showOtpScreen(PadalaCustomer customer,
                            PadalaCustomerVerification customerVerification) {
    // OTP verification opens through the navigator with the uppercase "PADALA", the same literal
    // that NegosyoOTPActivity compares its "source" extra against.
    interactionTracker.openVerification(this, customer, customerVerification, "PADALA");
  }

  @Override
  public void showErrorMessage(String subtitle, IxmeMexError ixmeMexError) {
    ErrorDialogFragment
        .newInstance(subtitle, ixmeMexError)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showMessage(String title, String subtitle) {
    ErrorDialogFragment
        .newInstance(title, subtitle)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void openRecipientDetail(PadalaCustomer customer, PadalaCustomerDetails customerDetails) {
    // The two recipient entry points use different newInstance overloads. This one passes customer
    // details, while onRecipientDetailOpened passes the verification.
    ImageLoader.addFragment(this,
        R.id.frame_layout_padala,
        PadalaRecipientDetailFragment.newInstance(customer,  customerDetails));
  }

  @Override
  public void onRecipientDetailOpened(PadalaCustomer customer,
                                      PadalaCustomerVerification customerVerification) {
    ImageLoader.addFragment(this,
        R.id.frame_layout_padala,
        PadalaRecipientDetailFragment.newInstance(customer, customerVerification));
  }
  @Override
  public void onTransferReady(PadalaTransfer transfer, PadalaCreateTransfer createTransfer) {
    // newInstance takes the create-transfer result first and the transfer second, the reverse of
    // this method's parameter order.
    ImageLoader.addFragment(this,
        R.id.frame_layout_padala,
        PadalaConfirmationFragment.newInstance(createTransfer, transfer));
  }

  @Override
  public void onTransferConfirmed(PadalaTransfer transfer) {
    PadalaSuccessDialogFragment
        .newInstance(transfer)
        .show(getSupportFragmentManager(), "success_dialog");
  }

  @Override
  public void onDialogDismissed() {
    // A new PadalaActivity is started before this one finishes, so the next send begins with a new
    // fragment manager and an empty back stack.
    startActivity(new Intent(getApplicationContext(), PadalaActivity.class));
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 300: OTP verification result, 301: customer registration result
    switch (requestCode) {
      case 300:
        // Result code 3 is what NegosyoOTPActivity.openPadalaResult sets. Other codes, or a null
        // intent, leave the presenter untouched.
        if (resultCode == 3 &&
            data != null) {
          presenter.onVerificationResult(
              (PadalaCustomer) data.getParcelableExtra("padala_customer"),
              (PadalaCustomerVerification)
                  data.getParcelableExtra("padala_customer_verification"));
        }
        break;
      case 301:
        // Registration results are forwarded only with result code 4 and non-null data. The
        // customer and registration are read under "padala_customer" and
        // "padala_customer_registration".
        if (resultCode == 4 &&
            data != null) {
          presenter.onCustomerRegistered((PadalaCustomer)
                  data.getParcelableExtra("padala_customer"),
              (PadalaCustomerRegistration)
                  data.getParcelableExtra("padala_customer_registration")
          );
        }
    }
  }

  @Override
  public void onNotRegisteredDismissed(PadalaCustomer customer,
                                       PadalaCustomerVerification customerVerification) {
    // Uses the same navigator call and "PADALA" literal as showOtpScreen, so the not-registered
    // path also leads to OTP verification.
    interactionTracker.openVerification(this, customer, customerVerification, "PADALA");

  }

}
