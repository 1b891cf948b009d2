/*
 * Runs the send-money flow as one activity that swaps fragments in R.id.fragment_container while
 * the presenter and the child fragments call back through the host interfaces it implements. An
 * entry screen (plain, favorite, QR or upgrade) replaces the container contents. The OTP and
 * confirmation fragments are put in with addFragment, and the receipt fragment with
 * replaceFragment. onFragmentChanged records the active fragment in currentFragment and restyles
 * the toolbar for it, and onActivityResult uses that field to route results from the favorite and
 * contacts screens. onCreate must resolve the component and navigator, bind the views and then
 * attach the presenter; onDestroy undoes each of these steps.
 */
package com.ixmemex.ui.sendmoney.view.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRRecipient;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import android.util.Log;
import com.ixmemex.ui.sendmoney.view.dialog.impl.SendMoneySuccessDialogFragment;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyConfirmationFragment;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyFragment;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyReceiptFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.ui.util.SnackbarUtils;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.core.common.util.StringUtils;
import app.main.feature.sendmoney.presenter.SendMoneyHostPresenter;
import app.main.feature.sendmoney.view.contract.SendMoneyHostView;
import e.a.a.b.d.d.ReceiptView;
import app.main.feature.sendmoney.view.receipt.otp.SendMoneyOtpFragment;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

public class SendMoneyActivity extends BaseActivity
    implements SendMoneyHostView, BaseView, UpgradeIxmeMexPlusFragment.Listener,
    SendMoneyFragment.SendMoneyNavigator, SendMoneyConfirmationFragment.ConfirmationHost,
    SendMoneySuccessDialogFragment.FinishListener, SendMoneyOtpFragment.SendMoneyOtpListener,
    SendMoneyReceiptFragment.ReceiptNavigator {
  /**
   * Assigned a new instance in onCreate and attached there after view binding; detached in
   * onDestroy.
   */
  @Inject public SendMoneyHostPresenter presenter;
  @Inject public ActivityNavigator navigator;
  /**
   * Null until registerSmsReceiver runs; unregisterSmsReceiver does not reset it, so onDestroy may
   * try to unregister the same receiver a second time.
   */
  @Nullable public SmsRetrieverReceiver smsReceiver;
  /**
   * Set only by onFragmentChanged; onActivityResult sends favorite and contact results to it only
   * when it is a ReceiptView.
   */
  @Nullable public Fragment currentFragment;
  /**
   * Moved to begin at 0 when the receipt fragment is shown.
   */
  @BindView(R.id.guideline) public Guideline mSnackbarGuideline;
  @BindView(R.id.view_snackbar) public TextView mTextViewSnackbar;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    // The component and navigator are obtained before super.onCreate runs.
    AppComponent.SendMoneyActivityComponent component =
        ComponentProvider.getInstance().getSendMoneyComponent();
    presenter = new SendMoneyHostPresenter();
    navigator = component.appComponent.activityNavigatorProvider.get();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_send_money);
    ButterKnife.bind(this);
    // Attached after ButterKnife.bind, so a presenter callback that reaches showToast or
    // showErrorToast finds mTextViewSnackbar already bound.
    presenter.attachView(this);
  }

  @Override public Observable<e.o.a.a> getLifecycleObservable() {
    return ImageLoader.activityEvents(this);
  }

  @Override public void onDestroy() {
    if (!StringUtils.isNull(smsReceiver)) {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
      // for example after unregisterSmsReceiver; it is logged and teardown continues.
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        Log.w("SendMoneyActivity", e);
      }
    }

    // Clears the send-money component held by ComponentProvider so it does not outlive this
    // activity.
    ComponentProvider.getInstance().sendMoneyComponent = null;
    presenter.detachView();
    currentFragment = null;
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      navigateUp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override public void onUserInteraction() {
    super.onUserInteraction();
    // Every touch on the screen is reported to the navigator before any other handling.
    navigator.trackInteraction(this);
  }

  @Override public void openAllFavorites() {
    navigator.showMyFavorites(this);
  }

  @Override public void registerSmsReceiver(SmsRetrieverReceiver.SmsRetrieverListener listener) {
    // At most one receiver is kept: a previous one is unregistered before it is replaced.
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        Log.w("SendMoneyActivity", e);
      }
    }
    smsReceiver = new SmsRetrieverReceiver(listener);
    // With SmsRetriever.SEND_PERMISSION as the broadcast permission, only senders holding that
    // permission reach the receiver; the null scheduler runs onReceive on the main thread.
    registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION, null);
  }

  @Override public void onFragmentChanged(Fragment fragment) {
    // All toolbar flags are reset to their defaults first, so each branch below only changes what
    // differs for its screen.
    currentFragment = fragment;
    setCloseButtonVisible(false);
    setToolbarVisible(true);
    setHomeButtonVisible(true);
    setTitleVisible(true);
    if (fragment instanceof SendMoneyConfirmationFragment) {
      setToolbarTitle(getString(R.string.transfer_confirmation_header_title));
    } else if (fragment instanceof SendMoneyOtpFragment) {
      // For the OTP screen the toolbar stays visible with a close button and the OTP title.
      setCloseButtonVisible(true);
      setToolbarTitle(getString(R.string.otp_view_header_title));
    } else if (fragment instanceof SendMoneyReceiptFragment) {
      // For the receipt screen the toolbar is hidden, the activity goes full screen, and the
      // snackbar guideline moves to the top edge.
      setToolbarVisible(false);
      enterFullScreen();
      mSnackbarGuideline.setGuidelineBegin(0);
    } else {
      setToolbarTitle(getString(R.string.transfer_confirmation_title));
    }
  }

  @Override public void unregisterSmsReceiver() {
    if (smsReceiver != null) {
      try {
        unregisterReceiver(smsReceiver);
      } catch (IllegalArgumentException e) {
        Log.w("SendMoneyActivity", e);
      }
    }
  }

  @Override public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.SEND_MONEY;
  }

  /**
   * Does the same as returnToPreviousScreen: it pops the top fragment-manager back-stack entry.
   */
  @Override public void popBackStack2() {
    getSupportFragmentManager().popBackStack();
  }

  @Override public void showFavoriteAddedMessage(String nickname) {
    showToast(getString(R.string.send_money_favorite_added, nickname));
  }

  @Override public void addToContacts(String name, String contact) {
    Intent intent = new Intent(Intent.ACTION_INSERT);
    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
    intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
    intent.putExtra(ContactsContract.Intents.Insert.PHONE, contact);
    // This extra asks the contacts app to return here once the save completes; the result comes
    // back under request code 800.
    intent.putExtra("finishActivityOnSaveCompleted", true);
    startActivityForResult(intent, 800);
  }

  // Request code 600 comes back from AddFavoriteActivity, 800 from the contacts insert screen.
  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Trace for request code 600: result 6 calls onFavoriteAdded, and result 7 with data reads the
    // "ixmemex_error" extra and calls onFavoriteAddFailed. Any other result code, or 7 without
    // data, is ignored.
    if (requestCode == 600 &&
        currentFragment instanceof ReceiptView) {
      if (resultCode == 6) {
        ((ReceiptView) currentFragment).onFavoriteAdded();
      } else if (resultCode == 7 &&
          data != null) {
        IxmeMexError error =
            data.getParcelableExtra("ixmemex_error");
        ((ReceiptView) currentFragment).onFavoriteAddFailed(error);
      }
    }
    else
    if (requestCode == 800 &&
        currentFragment instanceof ReceiptView &&
        resultCode == RESULT_OK) {
      ((ReceiptView) currentFragment).onContactSaved();
    }
  }

  @Override public void showTransferDetails(Transfer transfer) {
    ImageLoader.hideKeyboard(this);
    // Resets the container to a fresh SendMoneyFragment before the success dialog is shown over
    // it.
    showSendMoneyScreen();
    boolean shortcut = false;
    // The "shortcut" flag comes from the launching intent and stays false when the intent has no
    // extras.
    if (!StringUtils.isNull(getIntent().getExtras())) {
      shortcut = getIntent().getExtras().getBoolean("shortcut");
    }
    SendMoneySuccessDialogFragment fragment = new SendMoneySuccessDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("transfer_dialog", transfer);
    args.putBoolean("shortcut", shortcut);
    fragment.setArguments(args);
    fragment.show(getSupportFragmentManager(), "transfer_dialog");
  }

  // Error Display --------------------------------------------------------------------------------

  @Override public void showErrorToast(String errorMessage) {
    // Unlike showToast, this sets the error background color before the text is shown.
    mTextViewSnackbar.setBackgroundColor(
        ContextCompat.getColor(this, R.color.color_error_toast_background));
    mTextViewSnackbar.setText(errorMessage);
    SnackbarUtils.showAnimated(mTextViewSnackbar, 5000,
        true);
  }

  @Override public void showError(String errorMessage, IxmeMexError error) {
    // showError, showMessageDialog and showErrorDialogWithRetry all use the tag "error_dialog".
    ErrorDialogFragment.newInstance(errorMessage, error)
        .show(getSupportFragmentManager(),
            "error_dialog");
  }

  @Override public void showMessageDialog(String title, String message) {
    ErrorDialogFragment.newInstance(title, message)
        .show(getSupportFragmentManager(),
            "error_dialog");
  }

  @Override public void showErrorDialogWithRetry(String errorMessage, IxmeMexError error) {
    ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(errorMessage, error);
    // The dialog's listener is set to call ImageLoader.hideKeyboard on this activity.
    dialog.listener = () -> ImageLoader.hideKeyboard(this);
    dialog.show(getSupportFragmentManager(),
        "error_dialog");
  }

  // Getter ---------------------------------------------------------------------------------------

  @Override public QRRecipient getQrRecipient() {
    // Returns null when the activity was launched without extras.
    return StringUtils.isNull(getIntent().getExtras()) ? null
        : getIntent().getExtras().getParcelable("recipient");
  }

  @Override public Favorite getFavoriteFromIntent() {
    // Returns null when the intent has no extras.
    return getIntent().getExtras() != null ? (Favorite) getIntent().getExtras()
        .getParcelable("favorite") : null;
  }

  @Override public void showSendMoneyForFavorite(Favorite favorite) {
    // Replaces whatever the container holds with a send screen for the given favorite.
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        SendMoneyFragment.createWithFavorite(favorite));
  }

  @Override public void showSendMoneyScreen() {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        new SendMoneyFragment());
  }

  @Override public void showSendMoneyForQr(QRRecipient qrRecipient) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        SendMoneyFragment.createWithQrRecipient(qrRecipient));
  }

  @Override public void onUpgradeConfirmed() {
    navigator.navigateToUpgrade(this, false);
  }

  @Override public void showUpgradePlusScreen() {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        UpgradeIxmeMexPlusFragment.newInstance("sendmoney"));
  }

  @Override public FavoriteCount getFavoriteCount() {
    return presenter.getFavoriteCount();
  }

  @Override public void showConfirmation(Transfer transferRequest, TransferRecipient recipient,
      FavoriteDetails details) {
    ImageLoader.hideKeyboard(this);
    // showConfirmation builds a SendMoneyReceiptFragment, not a confirmation fragment; its
    // arguments are the request, the recipient and the favorite details.
    Fragment fragment = new SendMoneyReceiptFragment();
    Bundle args = new Bundle();
    args.putParcelable("transfer", transferRequest);
    args.putParcelable("transfer_recipient", recipient);
    args.putParcelable("transfer_favorite_details", details);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  @Override public void showToast(String message) {
    mTextViewSnackbar.setText(message);
    SnackbarUtils.showAnimated(mTextViewSnackbar, 5000,
        true);
  }

  @Override public void openFavoriteDetails(FavoriteDetails details, TransferRecipient recipient) {
    // The add-favorite activity is started with request code 600; its result codes 6 and 7 are
    // handled in onActivityResult.
    Intent intent = new Intent().setClassName(this, ActivityNavigator.ADD_FAVORITE_ACTIVITY);
    intent.putExtra("favorite_details", details);
    intent.putExtra("transfer_recipient", recipient);
    startActivityForResult(intent, 600);
  }

  @Override public void showPaymentConfirmPrompt() {
    navigator.showMessage(this, getString(R.string.send_money_confirm_payment));
  }

  @Override public void returnToPreviousScreen() {
    getSupportFragmentManager().popBackStack();
  }

  @Override public void shareImage(String filePath, String message, Uri uri) {
    navigator.share(this, filePath, message, uri);
  }

  @Override public void onDismiss() {
    navigator.navigateToHome(this, false);
  }

  @Override public void navigateBack() {
    // Returns to the favorites list when launched from it, and otherwise finishes; a missing
    // extras bundle counts as false.
    boolean isFromMyFavorites = getIntent().getExtras() != null
        ? getIntent().getExtras().getBoolean("is_from_my_favorites")
        : false;
    if (isFromMyFavorites) {
      navigator.showMyFavorites(this);
    } else {
      finish();
    }
  }

  @Override public void submitTransfer(Transfer transfer, String otp, FavoriteDetails details) {
    // The OTP fragment is put in with addFragment, while the entry and receipt screens use
    // replaceFragment.
    ImageLoader.addFragment(this, R.id.fragment_container,
        SendMoneyOtpFragment.newInstance(transfer, otp, details));
  }

  @Override public void openTransferReceipt(Transfer transfer, boolean showFavorites, FavoriteDetails details) {
    Fragment fragment = new SendMoneyConfirmationFragment();
    Bundle args = new Bundle();
    args.putParcelable("transfer_confirmation", transfer);
    // The showFavorites flag is stored under the key "transfer_include_signature".
    args.putBoolean("transfer_include_signature", showFavorites);
    args.putParcelable("transfer_favorite_details", details);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.fragment_container, fragment);
  }

  @Override public void onFavoriteCountLoaded(FavoriteCount favoriteCount) {
    // Forwards the loaded count to the presenter.
    presenter.onFavoriteCountLoaded(favoriteCount);
  }

  @Override public void onBackPressed() {
    // The first visible fragment that is a ReceiptView handles the back press instead of the
    // activity; if there is none, default back handling runs.
    List<Fragment> fragments = getSupportFragmentManager().getFragments();
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment.isVisible() && (fragment instanceof ReceiptView)) {
          ((ReceiptView) fragment).onBackPressed();
          return;
        }
      }
    }
    super.onBackPressed();
  }
}
