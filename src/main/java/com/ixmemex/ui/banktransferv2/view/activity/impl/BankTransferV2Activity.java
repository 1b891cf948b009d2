/*
 * Hosts the second bank transfer flow. onCreate builds a presenter, attaches this activity to it
 * as its view and, on a fresh start only, asks it to initialize. The presenter and the flow's
 * fragments then call back through the host interfaces this activity implements. Those callbacks
 * hand form, confirmation, OTP, receipt, options, upgrade and service-unavailable fragments to
 * ImageLoader for layout_bank_transfer_container, show error dialogs and snackbar messages, and
 * start navigation to other screens. currentFragment, kept up to date by onFragmentChanged, is the
 * shared state that drives toolbar setup, back handling and where add-favorite results are sent.
 */
package com.ixmemex.ui.banktransferv2.view.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;
import com.ixmemex.ui.banktransferv2.view.dialog.impl.AddFavoriteDialogFragment;
import com.ixmemex.ui.banktransferv2.view.dialog.impl.BankTransferV2SuccessDialogFragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferReceiptFragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2ConfirmationFragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2Fragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2OptionsFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import io.reactivex.rxjava3.core.Observable;

import app.core.ComponentProvider;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.SnackbarUtils;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.feature.banktransfer.presenter.BankTransferPresenter;
import app.core.feature.banktransfer.presenter.impl.DefaultBankTransferPresenter;
import app.core.feature.banktransfer.presenter.impl.PresenterWithFeatureFlag;
import app.core.feature.banktransfer.view.activity.FragmentPresenterHost;
import app.core.ui.banktransfer.view.contract.BankTransferReceiptView;
import app.core.feature.banktransfer.view.fragment.otp.BankTransferV2OtpFragment;
import e.f.c.a.ImageLoader;

public class BankTransferV2Activity extends BaseActivity implements FragmentPresenterHost, BaseView, UpgradeIxmeMexPlusFragment.Listener,
    BankTransferV2Fragment.Listener, BankTransferV2ConfirmationFragment.BankTransferV2ConfirmationNavigator,
        BankTransferV2OtpFragment.OtpNavigator, BankTransferV2SuccessDialogFragment.TransferSuccessHost,
            ServiceUnavailableFragment.Listener, BankTransferV2OptionsFragment.Listener,
                AddFavoriteDialogFragment.FavoriteDialogHost, BankTransferReceiptFragment.BankTransferReceiptNavigator{

  @BindView(R.id.snackbar_guideline)
  public Guideline mSnackbarGuideline;
  @BindView(R.id.text_view_snackbar)
  public TextView mTextViewSnackbar;

  /**
   * Built in onCreate, attached to this activity there and detached in onDestroy, so it is usable
   * only between those two calls.
   */
  public BankTransferPresenter presenter;

  /**
   * Holds the receiver created by the latest registerSmsReceiver call; null until the first
   * request.
   */
  public SmsRetrieverReceiver smsReceiver;

  public ActivityNavigator navigator;

  /**
   * Set only by onFragmentChanged, so it stays null until the first fragment reports itself. While
   * it is null, onBackPressed takes the default path and onActivityResult ignores add-favorite
   * results.
   */
  public Fragment currentFragment;

  @Override
  public void onSessionTimeout() {
    navigator.showSessionTimeout(this);
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // Every change starts from the same baseline: close button hidden, and toolbar, home button
    // and title shown. This way a toggle made for an earlier fragment, such as the receipt's
    // hidden toolbar, does not carry over to the next one.
    currentFragment = fragment;
    setCloseButtonVisible(false);

    setToolbarVisible(true);
    setHomeButtonVisible(true);
    setTitleVisible(true);

    // Each fragment type then adjusts the baseline. The receipt hides the toolbar, enters full
    // screen and moves the snackbar guideline to 0 pixels from its start edge. The OTP screen
    // shows a close button. The form fragment keeps whatever title is already set, and any other
    // fragment gets the home title.
    if (fragment instanceof BankTransferV2ConfirmationFragment) {
      setToolbarTitle(getString(R.string.bank_transfer_success_title));
    } else if (fragment instanceof BankTransferReceiptFragment) {
      setToolbarVisible(false);
      enterFullScreen();
      mSnackbarGuideline.setGuidelineBegin(0);
    } else if (fragment instanceof BankTransferV2OtpFragment) {
      setCloseButtonVisible(true);
      setToolbarTitle(R.string.home_title);
    } else if (!(fragment instanceof BankTransferV2Fragment)) {
      setToolbarTitle(R.string.home_title);
    }
  }

  public final boolean isFromMyFavorites() {
    // False when the intent has no extras, and Bundle.getBoolean also gives false for a missing
    // key, so only an explicit true counts.
    return getIntent().getExtras() != null && getIntent().getExtras().getBoolean("is_from_my_favorites");
  }

  @Override
  public void registerSmsReceiver(SmsRetrieverReceiver.SmsRetrieverListener listener) {
    // The previous receiver is dropped first, so registrations made through this method do not
    // pile up.
    unregisterSmsReceiver();
    smsReceiver = new SmsRetrieverReceiver(listener);
    IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
    // With this permission argument, only senders that hold the permission can deliver the
    // broadcast; the null handler means onReceive runs on the main thread.
    registerReceiver(smsReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
  }

  @Override
  public void unregisterSmsReceiver() {
    if (smsReceiver != null) {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
      // This can happen on a repeat call because smsReceiver keeps its old value, so the exception
      // is logged and the call continues.
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        Log.e("BankTransferV2", "unregister", e);
      }
    }
  }

  @Override
  public void showErrorDialog(String title, String error) {
    ErrorDialogFragment.newInstance(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showConfirmDialog(String title, String subTitle, String error, View.OnClickListener listener, ErrorDialogFragment.ErrorDialogListener dialogListener) {
    ErrorDialogFragment dialogFragment = ErrorDialogFragment.newInstance(title, subTitle, error, listener);
    // The dismissal listener is set on the instance after newInstance and before show.
    dialogFragment.listener = dialogListener;
    dialogFragment.show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showErrorAlert(String error) {
    // showError below changes only the text, so it keeps whatever background the snackbar view
    // already has; this method sets the red warning color first.
    mTextViewSnackbar.setBackgroundColor(ContextCompat.getColor(this, R.color.red_warning_color));
    mTextViewSnackbar.setText(error);
    SnackbarUtils.show(mTextViewSnackbar, 5000, true);
  }

  @Override
  public void showError(String error) {
    mTextViewSnackbar.setText(error);
    SnackbarUtils.show(mTextViewSnackbar, 5000, true);
  }

  @Override
  public void showErrorDialogWithListener(String error, String errorMessage, ErrorDialogFragment.ErrorDialogListener dialogListener) {
    ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.newInstance(error, errorMessage);
    errorDialogFragment.listener = dialogListener;
    errorDialogFragment.show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showIxmeMexErrorDialog(String error, IxmeMexError ixmeMexError) {
    ErrorDialogFragment.newInstance(error, ixmeMexError).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showErrorDialogAndClose(String error, String errorMessage) {
    ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.newInstance(error, errorMessage);
    // Dismissing this dialog calls onTransferDone, which passes the activity to
    // ImageLoader.clearBackStack.
    errorDialogFragment.listener = this::onTransferDone;
    errorDialogFragment.show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onAddMoneyClicked() {
    navigator.navigateToCashIn(this, true);
  }

  @Override
  public void showServiceUnavailable(String error) {
    ServiceUnavailableFragment fragment = ServiceUnavailableFragment.newInstance(getScreenType(), error, true);
    // Both flags are set on the new instance before it is handed to replaceFragment.
    fragment.showToolbar = false;
    fragment.showBackButton = true;
    ImageLoader.replaceFragment(this, R.id.layout_bank_transfer_container, fragment);
  }

  @Override
  public void showUpgradeRequired() {
    ImageLoader.replaceFragment(this, R.id.layout_bank_transfer_container, UpgradeIxmeMexPlusFragment.newInstance("bank_transfer"));
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.BANK_TRANSFER;
  }

  @Override
  public void onDashboardRequested() {
    navigator.navigateToHome(this, true);
  }

  @Override
  public Favorite getFavorite() {
    // Returns null when the intent has no extras, and Bundle.getParcelable also returns null for a
    // missing key, so callers must accept null in either case.
    return StringUtils.isNull(getIntent().getExtras()) ? null : getIntent().getExtras().getParcelable("favorite");
  }

  @Override
  public QRBankTransferRecipient getRecipient() {
    return StringUtils.isNull(getIntent().getExtras()) ? null : getIntent().getExtras().getParcelable("bank_recipient");
  }

  @Override
  public FavoriteCount getFavoriteCount() {
    // Reads the count from the presenter, which receives updates through onFavoriteCountChanged.
    return presenter.fetchFavoriteCount();
  }

  @Override
  public void showConfirmation(BankTransfer bankTransfer, FavoriteDetails favoriteDetails) {
    // Confirmation, form and OTP fragments go through ImageLoader.addFragment. Options, receipt,
    // upgrade and service-unavailable fragments go through replaceFragment on the same container.
    ImageLoader.addFragment(this, R.id.layout_bank_transfer_container, BankTransferV2ConfirmationFragment.newInstance(bankTransfer, favoriteDetails));
  }

  @Override
  public void showTransferForFavorite(Favorite favorite) {
    ImageLoader.addFragment(this, R.id.layout_bank_transfer_container, BankTransferV2Fragment.newInstanceForFavorite(favorite));
  }

  @Override
  public void showTransferForRecipient(QRBankTransferRecipient recipient) {
    ImageLoader.addFragment(this, R.id.layout_bank_transfer_container, BankTransferV2Fragment.newInstanceForRecipient(recipient));
  }

  @Override
  public void showTransferForBank(Bank bank) {
    ImageLoader.addFragment(this, R.id.layout_bank_transfer_container, BankTransferV2Fragment.newInstanceForBank(bank));
  }

  @Override
  public void onConfirmTransfer(BankTransfer bankTransfer, String otpReferenceId, FavoriteDetails favoriteDetails) {
    ImageLoader.addFragment(this, R.id.layout_bank_transfer_container, BankTransferV2OtpFragment.newInstance(bankTransfer, otpReferenceId, favoriteDetails));
  }

  @Override
  public void navigateHome() {
    // When opened from My Favorites, this goes to home instead of simply finishing.
    if (isFromMyFavorites()) {
      navigator.navigateToHome(this, true);
    } else {
      finish();
    }
  }

  @Override
  public void navigateBack() {
    // Both this method and returnToPreviousScreen just pop the top back-stack entry.
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void addToFavorites(FavoriteDetails favoriteDetails) {
    Intent intent = new Intent().setClassName(this, ActivityNavigator.ADD_FAVORITE_ACTIVITY);
    intent.putExtra("favorite_details", favoriteDetails);
    // Request code 600 is matched in onActivityResult, which passes the outcome on to the current
    // receipt view.
    startActivityForResult(intent, 600);
  }

  /**
   * Unlike showTransferSuccess, no arguments are set on the dialog and the back stack is left
   * untouched.
   */
  @Override
  public void openSuccessScreen() {
    // The form sent a transfer that needed no confirmation step: the success dialog tells the result.
    new BankTransferV2SuccessDialogFragment().show(getSupportFragmentManager(), "bank_transfer_success");
  }

  @Override
  public void showTransferSuccess(BankTransfer bankTransfer, FavoriteDetails favoriteDetails) {
    // The code checked out and the money went: the success dialog, over the form.
    ImageLoader.clearBackStack(this);
    BankTransferV2SuccessDialogFragment dialog = new BankTransferV2SuccessDialogFragment();
    Bundle args = new Bundle();
    // These keys are the same ones onEditTransfer puts in the receipt fragment's bundle.
    args.putParcelable("bank_transfer", bankTransfer);
    args.putParcelable("bank_favorite_to_update", favoriteDetails);
    dialog.setArguments(args);
    dialog.show(getSupportFragmentManager(), "bank_transfer_success");
  }

  @Override
  public void onRetry() {
    // Runs the same presenter.initialize call that onCreate makes on a fresh start.
    presenter.initialize();
  }

  @Override
  public void onViewAllFavoritesClicked() {
    navigator.showMyFavorites(this);
  }

  @Override
  public void onTransferDone() {
    ImageLoader.clearBackStack(this);
  }

  @Override
  public void returnToPreviousScreen() {
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void onFavoriteCountChanged(FavoriteCount favoriteCount) {
    presenter.setFavoriteCount(favoriteCount);
  }

  @Override
  public void onEditTransfer(BankTransfer bankTransfer, FavoriteDetails favoriteDetailsToUpdate) {
    Fragment fragment = new BankTransferReceiptFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("bank_transfer", bankTransfer);
    bundle.putParcelable("bank_favorite_to_update", favoriteDetailsToUpdate);
    fragment.setArguments(bundle);
    // Uses replaceFragment, not addFragment, for the receipt, and the bundle carries the transfer
    // and the favorite to update.
    ImageLoader.replaceFragment(this, R.id.layout_bank_transfer_container, fragment);
  }

  @Override
  public void onAddFavoriteSkipped() {
    ImageLoader.clearBackStack(this);
  }

  @Override
  public void onFavoriteDetailsUpdated(FavoriteDetails favoriteDetails) {
    AddFavoriteDialogFragment.newInstance(favoriteDetails).show(getSupportFragmentManager(), "add_bank_favorite");
  }

  @Override
  public void showTransferOptions() {
    ImageLoader.replaceFragment(this, R.id.layout_bank_transfer_container, new BankTransferV2OptionsFragment());
  }

  @Override
  public void onUpgradeConfirmed() {
    navigator.navigateToUpgrade(this, true);
  }

  @Override
  public void setUpToolbar() {
    super.setUpToolbar();
    setToolbarTitle(R.string.home_title);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Dependencies are fetched before super.onCreate, so the presenter, navigator and config are
    // already set when the base setup and any restored fragments run.
    AppComponent.ChildComponent activityComponentBuilder = ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponentBuilder.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponentBuilder.appComponent.appConfigProvider.get();
    AppConfig presenterConfig = activityComponentBuilder.appComponent.appConfigProvider.get();
    // The feature flag decides which presenter variant drives the screen
    BankTransferPresenter bankTransferPresenter;
    if (presenterConfig.getFeatureFlags().isBankTransferFlagOn()) {
      bankTransferPresenter = new PresenterWithFeatureFlag(presenterConfig);
    } else {
      bankTransferPresenter = new DefaultBankTransferPresenter(presenterConfig);
    }
    Preconditions.checkNotNull(bankTransferPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = bankTransferPresenter;
    navigator = activityComponentBuilder.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_transfer_v2);
    ButterKnife.bind(this);

    // attachView comes before initialize, so the presenter has a view for any callbacks it makes
    // while starting up. After a recreation, initialize is skipped and the fragments restored by
    // the fragment manager carry on.
    presenter.attachView(this);
    if (savedInstanceState == null) {
      presenter.initialize();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onDestroy() {
    // Teardown order: the SMS receiver goes first, then the shared activity component is cleared
    // and the presenter detached, and super.onDestroy runs last.
    unregisterSmsReceiver();
    ComponentProvider.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public Observable<e.o.a.a> lifecycleEvents() {
    return ImageLoader.activityEvents(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request 600 is handled, and only when the current fragment implements
    // BankTransferReceiptView. Result 6 reports success. Result 7 with data passes on the error
    // stored under "ixmemex_error". Any other result, or 7 without data, is ignored.
    if (requestCode == 600) {
      if (currentFragment instanceof BankTransferReceiptView) {
        if (resultCode == 6) {
          ((BankTransferReceiptView) currentFragment).onFavoriteAdded();

        } else if (resultCode == 7 && data != null) {
          IxmeMexError ixmeMexError = data.getParcelableExtra("ixmemex_error");
          ((BankTransferReceiptView) currentFragment).onAddFavoriteFailed(ixmeMexError);
        }
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's home arrow goes through onBackPressed, so it follows the same fragment-aware
      // rules as the system back key.
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Every user interaction is reported to navigator.trackInteraction after the base handling.
    navigator.trackInteraction(this);
  }

  @Override
  public void onBackPressed() {
    // First, a fragment that implements BackPressHandler can consume the press by returning true.
    // If it does not, the form fragment opened from My Favorites finishes the activity outright.
    // Every other case takes the default back behavior, which pops a fragment back-stack entry
    // when one exists.
    if (!(currentFragment instanceof BackPressHandler) || !((BackPressHandler) currentFragment).onBackPressed())  {
      if (currentFragment instanceof BankTransferV2Fragment) {
        if (isFromMyFavorites()) {
          finish();
        } else {
          super.onBackPressed();
        }
      } else {
        super.onBackPressed();
      }
    }
  }
}
