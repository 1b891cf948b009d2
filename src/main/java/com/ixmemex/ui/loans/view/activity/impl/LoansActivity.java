/*
 * Runs the loans flow inside one fragment container. onCreate builds a presenter around the app
 * config, attaches itself and, on a fresh start, loads initial data. showLoansList, showNoLoans,
 * showUpgradePrompt and showWhitelistedLoan replace the container's screen, while the details,
 * terms, OTP and loan instance screens go through addFragment, and goBack or returnToPrevious pop
 * the back stack. The fragments call back through the listener interfaces implemented here, and
 * onFragmentChanged sets the toolbar for the screen being shown. The flow ends in closeLoansFlow,
 * reached directly or when PayBillsActivity returns the expected result.
 */
package com.ixmemex.ui.loans.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VerifyLoans;
import com.ixmemex.domain.model.WhitelistedLoan;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import com.ixmemex.ui.loans.view.dialog.impl.SubmitLoansSuccessDialogFragment;
import com.ixmemex.ui.loans.view.fragment.impl.AvailableLoansDetailsFragment;
import com.ixmemex.ui.loans.view.fragment.impl.AvailableLoansTermsAndConditionsFragment;
import com.ixmemex.ui.loans.view.fragment.impl.LoanInstanceFragment;
import com.ixmemex.ui.loans.view.fragment.impl.LoansFragment;
import com.ixmemex.ui.loans.view.fragment.impl.LoansOTPFragment;
import com.ixmemex.ui.loans.view.fragment.impl.NoLoansFragment;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;

import app.main.features.loans.presenter.LoansPresenter;
import app.main.features.loans.presenter.impl.LoansPresenterImpl;
import app.main.features.loans.view.activity.LoansView;
import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.model.LoanApplication;
import e.f.c.a.ImageLoader;

public class LoansActivity extends BaseActivity implements
    LoansView,
    LoansFragment.LoansListener,
    UpgradeIxmeMexPlusFragment.Listener,
    NoLoansFragment.Callbacks,
    AvailableLoansDetailsFragment.LoanDetailsListener,
    AvailableLoansTermsAndConditionsFragment.TermsListener,
    LoansOTPFragment.Callbacks,
    SubmitLoansSuccessDialogFragment.CloseDialogListener,
    LoanInstanceFragment.LoanInstanceListener {

  public LoansPresenter presenter;
  public ActivityNavigator router;

  @Override
  public void showLoansList() {
    ImageLoader.replaceFragment(this, R.id.fragment_container, new LoansFragment());
  }

  @Override
  public void showNoLoans() {
    ImageLoader.replaceFragment(this, R.id.fragment_container, new NoLoansFragment());
  }

  @Override
  public void showUpgradePrompt() {
    // The "myloans" value is handed to the upgrade fragment's factory unchanged.
    ImageLoader.replaceFragment(
        this,
        R.id.fragment_container,
        UpgradeIxmeMexPlusFragment.newInstance("myloans")
    );
  }

  @Override
  public void showLoanDetails(WhitelistedLoan whitelistedLoan, boolean hasUnpaidLoans) {
    // The flag is stored on the presenter before the details screen is added.
    presenter.setHasUnpaidLoans(hasUnpaidLoans);
    AvailableLoansDetailsFragment nextFragment = new AvailableLoansDetailsFragment();
    Bundle args = new Bundle();
    // Uses the same "white_listed_loan" key that getWhitelistedLoan reads from the launching
    // intent.
    args.putParcelable("white_listed_loan", whitelistedLoan);
    nextFragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.fragment_container, nextFragment);
  }

  @Override
  public void showWhitelistedLoan(WhitelistedLoan whitelistedLoan) {
    // Unlike showLoanDetails, this entry always records no unpaid loans and replaces the container
    // instead of adding.
    presenter.setHasUnpaidLoans(false);
    AvailableLoansDetailsFragment nextFragment = new AvailableLoansDetailsFragment();
    Bundle args = new Bundle();
    args.putParcelable("white_listed_loan", whitelistedLoan);
    nextFragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, nextFragment);
  }

  @Override
  public void returnToPrevious() {
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public WhitelistedLoan getWhitelistedLoan() {
    // Null when the activity was started without extras or without that key.
    Bundle extras = getIntent().getExtras();
    return extras != null
        ? (WhitelistedLoan)extras.getParcelable("white_listed_loan")
        : null;
  }

  @Override
  public void showTermsAndConditions(LoanProductDetails loanProductDetails) {
    AvailableLoansTermsAndConditionsFragment nextFragment =
        new AvailableLoansTermsAndConditionsFragment();
    Bundle args = new Bundle();
    args.putParcelable("loan_product_details", loanProductDetails);
    nextFragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.fragment_container, nextFragment);

    // onFragmentChanged has no branch for the terms fragment, so it leaves this product-name title
    // in place.
    setToolbarTitle(loanProductDetails.productName);
  }

  @Override
  public void onLoansVerified(LoanProductDetails productDetails, VerifyLoans verifyLoans) {
    SubmitLoansSuccessDialogFragment dialog = new SubmitLoansSuccessDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("loan_product_details", productDetails);
    args.putParcelable("verify_loans", verifyLoans);
    dialog.setArguments(args);
    // The dialog's close callback returns through closeDialog, which hands it to the presenter.
    dialog.show(getSupportFragmentManager(), "success_dialog");
  }

  @Override
  public void onActivityResult(int requestCode, int responseCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, responseCode, data);
    // Request code 200 matches openLoanDetails; only result code 2 from that launch ends the flow,
    // and any other result keeps the activity open.
    if (requestCode == 200 && responseCode == 2) {
      closeLoansFlow();
    }
  }

  @Override
  public void openLoanDetails(LoanInstance loanInstance) {
    Intent intent = new Intent(getApplicationContext(), PayBillsActivity.class);
    intent.putExtra("billable", loanInstance);
    intent.putExtra("on_success_finish", true);
    // Started for result so onActivityResult can close this flow when the payment screen reports
    // back.
    startActivityForResult(intent, 200);
  }

  @Override
  public void goBack() {
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Inject dependencies before the base class sets up the screen
    AppComponent.LoansComponentImpl loansComponent =
        (AppComponent.LoansComponentImpl)ComponentProvider.getInstance().getLoansComponent();
    analyticsTracker = loansComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = loansComponent.appComponent.appConfigProvider.get();
    // A second config lookup: the base class field and the presenter each get a value from the
    // same provider.
    AppConfig presenterConfig = loansComponent.appComponent.appConfigProvider.get();
    LoansPresenterImpl loansPresenter = new LoansPresenterImpl(presenterConfig);
    Preconditions.checkNotNull(loansPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = loansPresenter;
    router = loansComponent.appComponent.activityNavigatorProvider.get();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loans);
    presenter.attachView(this);
    // Skipped on recreation, when the fragment manager restores the screens already shown.
    if (savedInstanceState == null) {
      presenter.loadInitialData();
    }
  }

  @Override
  public void openLoanPaymentLink() {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
    Intent intent = new Intent("android.intent.action.DIAL");
    intent.setData(Uri.parse("tel:(02)555-0100"));
    startActivity(intent);
  }

  @Override
  public void openLoanHistory() {
    // The boolean flags here and in openLoanSupport are passed to the navigator unchanged.
    router.openLoanHistory(this, false);
  }

  @Override
  public void openLoanSupport() {
    router.openLoanSupport(this, true);
  }

  @Override
  public void showLoanProductDetails(
      LoanProductDetails loanProductDetails,
      LoanApplication loanApplication
  ) {
    // loanApplication must be non-null, since its referenceId goes to the OTP screen together with
    // the product details.
    ImageLoader.addFragment(
        this,
        R.id.fragment_container,
        LoansOTPFragment.newInstance(
            loanProductDetails,
            loanApplication.referenceId
        )
    );
  }

  @Override
  public void showLoanInstance(LoanInstance loanInstance) {
    Fragment nextFragment = new LoanInstanceFragment();
    Bundle args = new Bundle();
    args.putParcelable("loan_instance", loanInstance);
    nextFragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.fragment_container, nextFragment);
  }

  @Override
  public void closeLoansFlow() {
    finish();
  }

  @Override
  public void onOtpFailure(String error, IxmeMexError ixmeMexError) {
    // Both OTP outcomes use ErrorDialogFragment under the "error_dialog" tag; success uses the
    // title-and-message factory.
    ErrorDialogFragment.newInstance(error, ixmeMexError)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onOtpSuccess(String successTitle, String successMessage) {
    ErrorDialogFragment.newInstance(successTitle, successMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void closeDialog() {
    presenter.onCloseDialog();
  }

  @Override
  public void onDestroy() {
    // The shared loans component reference is dropped before the presenter is detached.
    ComponentProvider.getInstance().loansComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // The toolbar's up arrow behaves like the back button.
    if (menuItem.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Every user touch on this screen is reported to the navigator.
    router.trackInteraction(this);
  }

  @Override
  public void onShopNowRequested() {
    router.openShopNow(this);
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // Defaults are reset first, so a fragment matching no branch keeps a visible title and home
    // button, no subtitle, and whatever title was set before. For example, a LoansOTPFragment
    // turns home-up off, shows the subtitle and titles the screen with title_register_loan.
    setSubtitleVisible(false);
    setHomeButtonVisible(true);
    setTitleVisible(true);

    if (fragment instanceof LoansFragment ||
        fragment instanceof UpgradeIxmeMexPlusFragment ||
        fragment instanceof LoanInstanceFragment ||
        fragment instanceof NoLoansFragment) {
      setToolbarTitle(R.string.title_my_loans);
      setHomeUpEnabled(true);
    } else if (fragment instanceof AvailableLoansDetailsFragment) {
      setToolbarTitle(R.string.title_loan);
      setHomeUpEnabled(true);
    } else if (fragment instanceof LoansOTPFragment) {
      setHomeUpEnabled(false);
      setSubtitleVisible(true);
      setToolbarTitle(getString(R.string.title_register_loan));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    // Tags this screen as MY_LOANS for analytics events.
    return AnalyticsEvent.EventSource.MY_LOANS;
  }

  /** The upgrade the loans ask of an account that may not borrow yet. */
  @Override
  public void onUpgradeConfirmed() {
    router.navigateToUpgrade(this, true);
  }
}
