/*
 * Hosts the add-money flow: it swaps step fragments in fragment_container, shows receipts, errors
 * and success as dialogs, and opens web pages through the navigator. The presenter drives it
 * through AddMoneyView by calling the show and pop methods, while each step fragment calls back
 * through its host interface. currentFragment, updated by onFragmentChanged, is the shared state
 * that Back handling, the 7-Eleven barcode screens and onEditAmount all read. The partner list
 * (LoadUpPartnerFragment) is the root: Back from any other step that does not consume it, and
 * every popAllBackStack, return there.
 */
package com.ixmemex.ui.addmoney.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmemex.R;
import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;
import com.ixmemex.domain.model.MoneyInTopUpCode;
import com.ixmemex.domain.model.PayId;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VaultedCard;
import com.ixmemex.domain.model.WesternUnionTransaction;
import com.ixmemex.ui.addmoney.view.dialog.impl.AddMoneyViaCardReceiptDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.BankPullFundsReceiptDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.ReceiveMoneySuccessDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.UpgradeRequiredDialogFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoney3dsWebFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardConfirmationFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.AddMoneyViaCardReceiptFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.BankPullFundsFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.BankPullFundsReceiptFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerDetailsFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInBarcodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInCodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInCodeV2Fragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.MoneyInFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsConfirmationFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsWebFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.SevenElevenBarcodeFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.SevenElevenBarcodeV2Fragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.SevenElevenFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.VaultedCardsFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.WesternUnionConfirmationFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.WesternUnionFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;

import app.core.ComponentProvider;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.mvp.addmoney.presenter.AddMoneyPresenter;
import app.core.mvp.addmoney.presenter.impl.AddMoneyPresenterImpl;
import app.core.mvp.addmoney.view.activity.AddMoneyView;
import e.f.c.a.ImageLoader;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class AddMoneyActivity extends BaseActivity implements AddMoneyView,
    LoadUpPartnerFragment.Host, LoadUpPartnerDetailsFragment.Host,
    MoneyInFragment.MoneyInFragmentHost, MoneyInCodeFragment.MoneyInCodeListener,
    SevenElevenFragment.SevenElevenHost, SevenElevenBarcodeFragment.BarcodeHost,
    SevenElevenBarcodeV2Fragment.BarcodeV2Host, MoneyInCodeV2Fragment.CodeFragmentHost,
    UpgradeRequiredDialogFragment.UpgradeRequiredListener, WesternUnionFragment.Host,
    WesternUnionConfirmationFragment.Host, ReceiveMoneySuccessDialogFragment.ReceiveMoneySuccessListener,
    AddMoneyViaCardFragment.Callbacks, AddMoneyViaCardConfirmationFragment.AddMoneyViaCardHost,
    AddMoney3dsWebFragment.AddMoney3dsHost, AddMoneyViaCardReceiptDialogFragment.CloseListener,
    AddMoneyViaCardReceiptFragment.ReceiptHost, VaultedCardsFragment.Host,
    UpgradeIxmeMexPlusFragment.Listener, BankPullFundsFragment.BankPullFundsHost,
    BankPullFundsReceiptFragment.BankPullFundsReceiptHost,
    PullFundsPartnerFragment.PartnerHost, PullFundsConfirmationFragment.ConfirmationHost,
    MoneyInBarcodeFragment.MoneyInBarcodeListener, PullFundsWebFragment.PullFundsHost,
    BankPullFundsReceiptDialogFragment.CloseListener {

  /**
   * Built directly in onCreate, attached to this view there, and detached in onDestroy.
   */
  public AddMoneyPresenter presenter;
  /**
   * Receives every user interaction and opens web pages, the home screen and the upgrade screen.
   */
  public ActivityNavigator navigator;
  /**
   * The step last reported through onFragmentChanged. It is null before the first report and after
   * onDestroy.
   */
  public Fragment currentFragment;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Dependencies come from the add-money component before super.onCreate, so analyticsTracker,
    // appConfig, presenter and navigator are already set when the base class's onCreate runs.
    AppComponent.AddMoneyComponentImpl component =
        (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    AddMoneyPresenterImpl presenterImpl = new AddMoneyPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    navigator = component.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_money);
    this.presenter.attachView(this);
    // On recreation the fragment manager restores the step that was showing, so start runs only on
    // a fresh launch, not after a configuration change or process restore.
    if (savedInstanceState == null) {
      this.presenter.start();
    }
  }

  @Override
  public void onDestroy() {
    // Clears the provider's add-money component reference so it does not outlive this activity.
    ComponentProvider.getInstance().addMoneyComponent = null;
    this.presenter.detachView();
    this.currentFragment = null;
    super.onDestroy();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Every touch or key event is reported to the navigator together with this activity.
    navigator.trackInteraction(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's Up arrow goes through navigateUp and is consumed here. Other items fall
    // through to the base class.
    if (item.getItemId() == android.R.id.home) {
      navigateUp();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Back resolves in order. First the current step may consume it. Otherwise any step other than
   * the partner list is replaced by the partner list, even when currentFragment is null. Only with
   * the partner list current does the base Back run. Example: with WesternUnionFragment current
   * and the press not consumed, showLoadUpPartner runs and super.onBackPressed does not.
   */
  @Override
  public void onBackPressed() {
    boolean isPressHandled = false;
    if (this.currentFragment instanceof BackPressHandler) {
      BackPressHandler listener = (BackPressHandler) this.currentFragment;
      isPressHandled = listener.onBackPressed();
    }
    // The steps replace the method list with no back-stack entry: Back (and Up) from one shows the list again.
    if (!isPressHandled && !(this.currentFragment instanceof LoadUpPartnerFragment)) {
      showLoadUpPartner();
      isPressHandled = true;
    }
    if (!isPressHandled) {
      super.onBackPressed();
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.ADD_MONEY;
  }

  /**
   * Records the new step and sets the toolbar for it. The home button and toolbar are turned on
   * first, then each branch hides them or sets a title. Example: a MoneyInBarcodeFragment ends
   * with both hidden, while a LoadUpPartnerDetailsFragment or MoneyInFragment keeps whatever title
   * the previous step left.
   */
  @Override
  public void onFragmentChanged(Fragment fragment) {
    this.currentFragment = fragment;

    setHomeButtonVisible(true);
    setToolbarVisible(true);
    setToolbarVisible(true);
    if (fragment instanceof LoadUpPartnerFragment) {
      setToolbarTitle(getString(R.string.add_money_title));
    } else if (fragment instanceof MoneyInCodeFragment || fragment instanceof MoneyInCodeV2Fragment) {
      setHomeButtonVisible(false);
      setToolbarVisible(false);
      setToolbarVisible(false);
    } else if (fragment instanceof SevenElevenFragment) {
      setToolbarTitle(getString(R.string.add_money_title_seven_eleven));
    } else if (fragment instanceof SevenElevenBarcodeFragment
        || fragment instanceof SevenElevenBarcodeV2Fragment
        || fragment instanceof MoneyInBarcodeFragment) {
      setHomeButtonVisible(false);
      setToolbarVisible(false);
      setToolbarVisible(false);
    } else if (fragment instanceof AddMoneyViaCardReceiptFragment) {
      setHomeButtonVisible(false);
      clearToolbarActions();
      setToolbarVisible(false);
      setToolbarVisible(false);
    } else if (fragment instanceof WesternUnionFragment) {
      setToolbarTitle(getString(R.string.add_money_title_western_union));
    } else if (fragment instanceof WesternUnionConfirmationFragment
        || fragment instanceof AddMoneyViaCardConfirmationFragment
        || fragment instanceof PullFundsConfirmationFragment) {
      setToolbarTitle(getString(R.string.add_money_title_confirmation));
    } else if (fragment instanceof PullFundsPartnerFragment) {
      setToolbarTitle(getString(R.string.add_money_title_bank));
    } else if (fragment instanceof BankPullFundsReceiptFragment) {
      // The bank receipt hides only the home button and clears actions, keeping the toolbar and
      // its current title visible.
      setHomeButtonVisible(false);
      clearToolbarActions();
    } else if (fragment instanceof LoadUpPartnerDetailsFragment || fragment instanceof MoneyInFragment) {
      // Keep the toolbar as it is.
    } else {
      // Any step not matched above gets the generic add-money title, the same one the partner list
      // uses.
      setToolbarTitle(getString(R.string.add_money_title));
    }
  }

  @Override
  public void hideProgressOverlay() {
    setProgressVisible(false);
  }

  /**
   * The root step: back handling, popAllBackStack and the generic error's dismissal all come back
   * here.
   */
  @Override
  public void showLoadUpPartner() {
    ImageLoader.replaceFragment(this, R.id.fragment_container, new LoadUpPartnerFragment());
  }

  /**
   * The code and partner are passed as arguments under "moneyIn" and "loadUpPartner". onEditAmount
   * reads the "loadUpPartner" entry back while this screen is current.
   */
  @Override
  public void showMoneyInCode(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner) {
    Fragment fragment = new MoneyInCodeFragment();
    Bundle args = new Bundle();
    args.putParcelable("moneyIn", moneyInCode);
    args.putParcelable("loadUpPartner", loadUpPartner);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /**
   * Same argument keys as showMoneyInCode, but for the V2 screen and the top-up code type.
   */
  @Override
  public void showMoneyInCodeV2(MoneyInTopUpCode moneyInCode, LoadUpPartner partner) {
    Fragment fragment = new MoneyInCodeV2Fragment();
    Bundle args = new Bundle();
    args.putParcelable("moneyIn", moneyInCode);
    args.putParcelable("loadUpPartner", partner);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }
  @Override
  public void showWesternUnionConfirmation(WesternUnionTransaction westernUnion) {
    Fragment fragment = new WesternUnionConfirmationFragment();
    Bundle args = new Bundle();
    args.putParcelable("western_union", westernUnion);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /**
   * popBackStack with the upgrade screen's tag and flags 0 pops the entries above that one but
   * keeps it. The card form then replaces the current step.
   */
  @Override
  public void onUpgradeConfirmed() {
    getSupportFragmentManager().popBackStack(
        ImageLoader.getFragmentTag(this, UpgradeIxmeMexPlusFragment.class), 0);

    ImageLoader.replaceFragment(this, R.id.fragment_container, new AddMoneyViaCardFragment());
  }

  /**
   * Unlike the two code screens, the barcode screen takes its code under "moneyInCode".
   * "loadUpPartner" is still set, so onEditAmount works from here too.
   */
  @Override
  public void showMoneyInBarcode(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner) {
    Fragment fragment = new MoneyInBarcodeFragment();
    Bundle args = new Bundle();
    args.putParcelable("moneyInCode", moneyInCode);
    args.putParcelable("loadUpPartner", loadUpPartner);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /**
   * Must run while SevenElevenFragment is current, because currentFragment is cast to it to read
   * the partner. Any other current step throws ClassCastException, and a null one throws
   * NullPointerException.
   */
  @Override
  public void showSevenElevenBarcode(PayId payId, String steps) {
    Fragment fragment = new SevenElevenBarcodeFragment();
    Bundle args = new Bundle();
    args.putParcelable("payId", payId);
    args.putString("steps", steps);
    // The code carries its partner (from 7-Eleven's amount screen, which asked for it), for Edit amount.
    args.putParcelable("loadUpPartner", ((SevenElevenFragment) currentFragment).loadUpPartner);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /**
   * Same arguments, and the same requirement on currentFragment, as showSevenElevenBarcode, but
   * for the V2 barcode screen.
   */
  @Override
  public void showSevenElevenBarcodeV2(PayId payId, String steps) {
    Fragment fragment = new SevenElevenBarcodeV2Fragment();
    Bundle args = new Bundle();
    args.putParcelable("payId", payId);
    args.putString("steps", steps);
    args.putParcelable("loadUpPartner", ((SevenElevenFragment) currentFragment).loadUpPartner);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  @Override
  public void showAddMoneyViaCard() {
    ImageLoader.replaceFragment(this, R.id.fragment_container, new AddMoneyViaCardFragment());
  }

  @Override
  public void show3dsWeb(ExecutePullFunds executePullFunds) {
    Fragment fragment = new AddMoney3dsWebFragment();
    Bundle args = new Bundle();
    // The 3-D Secure page gets the executed pull under "pullFunds", the same key the bank receipts
    // and the failed-receipt dialogs use.
    args.putParcelable("pullFunds", executePullFunds);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  @Override
  public void showCardConfirmation(CreatePullFunds createPullFunds, int type) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        AddMoneyViaCardConfirmationFragment.newInstance(createPullFunds, type));
  }

  /**
   * The card receipts differ only in the second newInstance argument: 0 here and in
   * showCardReceiptDefault, and 1 in showCardReceiptRetry.
   */
  @Override
  public void showCardReceipt(ExecutePullFunds executePullFunds) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        AddMoneyViaCardReceiptFragment.newInstance(executePullFunds, 0));
  }

  @Override
  public void showCardReceiptRetry(ExecutePullFunds executePullFunds) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        AddMoneyViaCardReceiptFragment.newInstance(executePullFunds, 1));
  }

  @Override
  public void showCardReceiptDefault(ExecutePullFunds executePullFunds) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        AddMoneyViaCardReceiptFragment.newInstance(executePullFunds, 0));
  }

  /** A card declined before any 3-D Secure page: its receipt opens over the confirmation, which stays. */
  @Override
  public void onFailure(ExecutePullFunds executePullFunds) {
    showFailedReceipt(new AddMoneyViaCardReceiptDialogFragment(), executePullFunds, "card_receipt");
  }

  /** A bank pull the bank refused when confirmed: its receipt opens over the confirmation, which stays. */
  @Override
  public void onPullFailed(ExecutePullFunds executePullFunds) {
    showFailedReceipt(new BankPullFundsReceiptDialogFragment(), executePullFunds, "bank_receipt");
  }

  /**
   * Failed receipts are dialogs shown over the current step instead of replacing it, and both
   * callers pass mode 2. The tag separates the card dialog ("card_receipt") from the bank one
   * ("bank_receipt").
   */
  private void showFailedReceipt(DialogFragment receipt, ExecutePullFunds executePullFunds, String tag) {
    Bundle args = new Bundle();
    args.putParcelable("pullFunds", executePullFunds);
    args.putInt("mode", 2);
    receipt.setArguments(args);
    receipt.show(getSupportFragmentManager(), tag);
  }

  /**
   * Pops only the top back-stack entry. Unlike popAllBackStack, it shows no new step afterwards.
   */
  @Override
  public void popToPreviousFragment() {
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void showVaultedCard(VaultedCard vaultedCard) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        AddMoneyViaCardFragment.newInstance(vaultedCard));
  }

  /**
   * The generic error ends the flow: dismissing it runs popAllBackStack, which clears every entry
   * and shows the partner list again.
   */
  @Override
  public void showErrorMessage() {
    ErrorDialogFragment fragment = ErrorDialogFragment.newInstance(getString(R.string.add_money_error_title_generic),
        getString(R.string.add_money_error_message));

    fragment.listener = new ErrorDialogFragment.ErrorDialogListener() {
      @Override
      public void onDismiss() {
        popAllBackStack();
      }
    };

    fragment.show(getSupportFragmentManager(), "error_dialog");
  }

  /**
   * Unlike showErrorMessage, the error dialogs here and in showErrorDialogWithTitle set no dismiss
   * listener, so closing them triggers nothing in this activity.
   */
  @Override
  public void showErrorDialog(String subtext, IxmeMexError error) {
    ErrorDialogFragment.newInstance(subtext, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showErrorDialogWithTitle(String title, String subTitle) {
    ErrorDialogFragment.newInstance(title, subTitle).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showErrorDialogWithAction(String message, String genericError,
                                        String buttonText, View.OnClickListener listener,
                                        ErrorDialogFragment.ErrorDialogListener dialogDismissListener) {
    ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(message, genericError, buttonText, listener);
    // The caller's dismiss listener is set on the dialog, while the button's click listener goes
    // into newInstance.
    dialog.listener = dialogDismissListener;
    dialog.show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void hideProgress() {
    setProgressVisible(false);
  }

  @Override
  public void showSuccessMessage() {
    // The paid code's expired dialog goes with its screen.
    Fragment expired = getSupportFragmentManager().findFragmentByTag("expired_dialog");
    if (expired != null) {
      ((DialogFragment) expired).dismissAllowingStateLoss(); // the answer may land after the user left
    }
    if (getSupportFragmentManager().findFragmentByTag("success") != null) {
      return; // one payment, one success: a return that asks the status again adds none
    }
    // Added with commitAllowingStateLoss instead of show, so the dialog can still be added after
    // the activity has saved its state, where show's plain commit would throw.
    SuccessDialogFragment fragment = SuccessDialogFragment.newInstance(getString(R.string.add_money_success), null);

    // Closing the success dialog resets the flow to the partner list through popAllBackStack.
    fragment.dismissListener = new SuccessDialogFragment.OnDismissListener() {
      @Override
      public void onDismiss() {
        popAllBackStack();
      }
    };

    getSupportFragmentManager().beginTransaction().add(fragment, "success").commitAllowingStateLoss();
  }

  /**
   * Shown under a different tag from showSuccessMessage's "success", so that method's duplicate
   * check does not see this dialog.
   */
  @Override
  public void showSuccessDialog(String message, String subTitle) {
    SuccessDialogFragment.newInstance(message, subTitle).show(getSupportFragmentManager(), "success_dialog");
  }

  /**
   * Clears every back-stack entry (a null name with POP_BACK_STACK_INCLUSIVE) and then puts the
   * partner list in the container, so any reset ends on the root step.
   */
  @Override
  public void popAllBackStack() {
    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    showLoadUpPartner();
  }

  @Override
  public void popBackStackOnly() {
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void hideLoading() {
    setProgressVisible(false);
  }

  /**
   * These web pages open through navigator.openWebView with the same two flags, while the Western
   * Union pages and openUrl use navigator.openUrl instead.
   */
  @Override
  public void openRemittanceAgents() {
    navigator.openWebView(this, "https://remittance.example/find-an-agent/", false, true);
  }

  @Override
  public void openTermsAndConditions() {
    navigator.openWebView(this, "https://www.provider.example/terms-and-condition/?in_app=true", false, true);
  }

  @Override
  public void openTermsAndConditionsInApp() {
    navigator.openWebView(this, "https://www.provider.example/terms-and-condition/?in_app=true", false, true);
  }

  @Override
  public void openPrivacyPolicy() {
    navigator.openWebView(this, "https://www.provider.example/privacy/?in_app=true", false, true);
  }

  @Override
  public void openWesternUnionMtcnInfo() {
    navigator.openUrl(this, "https://www.westernunion.com/us/en/what-is-mtcn.html");
  }

  @Override
  public void closeDialog() {
    ImageLoader.dismissDialog(this);
  }

  @Override
  public void openUrl(String url) {
    navigator.openUrl(this, url);
  }

  @Override
  public void openWesternUnionTerms() {
    navigator.openUrl(this, "https://www.westernunion.com/PH/en/terms-conditions.html");
  }

  /**
   * The received transfer is passed to the success dialog under "western_union", the same key the
   * confirmation step uses. goToReceipt later finishes the activity.
   */
  @Override
  public void showReceiveMoneySuccess(WesternUnionTransaction westernUnion) {
    ReceiveMoneySuccessDialogFragment fragment = new ReceiveMoneySuccessDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("western_union", westernUnion);
    fragment.setArguments(args);
    fragment.show(getSupportFragmentManager(), "receive_money_success");
  }

  @Override
  public void showPullFundsPartner() {
    ImageLoader.replaceFragment(this, R.id.fragment_container, new PullFundsPartnerFragment());
  }

  /**
   * Bank receipts shown as steps get mode 0 here and 1 in showBankPullFundsReceiptAlt, while the
   * failed-receipt dialog uses 2.
   */
  @Override
  public void showBankPullFundsReceipt(ExecutePullFunds executePullFunds) {
    Fragment fragment = new BankPullFundsReceiptFragment();
    Bundle args = new Bundle();
    args.putParcelable("pullFunds", executePullFunds);
    args.putInt("mode", 0);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /**
   * Pops back to the bank pull form's entry and keeps that form, using the same tag lookup and
   * flags as onUpgradeConfirmed.
   */
  @Override
  public void popBankPullFundsFragment() {
    getSupportFragmentManager().popBackStack(
        ImageLoader.getFragmentTag(this, BankPullFundsFragment.class), 0);
  }

  @Override
  public void showPullFundsConfirmation(CreatePullFunds pullFunds) {
    ImageLoader.replaceFragment(this, R.id.fragment_container,
        PullFundsConfirmationFragment.newInstance(pullFunds));
  }

  @Override
  public void showBankPullFundsReceiptAlt(ExecutePullFunds executePullFunds) {
    Fragment fragment = new BankPullFundsReceiptFragment();
    Bundle args = new Bundle();
    args.putParcelable("pullFunds", executePullFunds);
    args.putInt("mode", 1);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  @Override
  public void showPullFundsWeb(ExecutePullFunds pullFunds) {
    Fragment fragment = new PullFundsWebFragment();
    Bundle args = new Bundle();
    args.putParcelable("pullFunds", pullFunds);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /** Back to the amount screen of the partner whose code shows (7-Eleven's own, or the cash-in one), to change it. */
  @Override
  public void onEditAmount() {
    // Example: with a 7-Eleven barcode current, its "loadUpPartner" argument has
    // TYPE_SEVEN_ELEVEN, so SevenElevenFragment opens. A MoneyInCodeFragment carrying another
    // partner opens MoneyInFragment. No current step, no arguments or no partner also lead to
    // MoneyInFragment, with a null partner.
    Bundle codeArgs = currentFragment != null ? currentFragment.getArguments() : null;
    LoadUpPartner partner = codeArgs != null ? codeArgs.getParcelable("loadUpPartner") : null;
    Fragment fragment = partner != null && LoadUpPartner.TYPE_SEVEN_ELEVEN.equals(partner.type)
        ? new SevenElevenFragment() : new MoneyInFragment();
    Bundle args = new Bundle();
    // The amount screens take their partner under "loadup_partner", a different key from the one
    // the code screens carry.
    args.putParcelable("loadup_partner", partner);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.fragment_container, fragment);
  }

  /** The partner also sends money: its padala flow opens from the app's link. */
  @Override
  public void onPadalaClick() {
    navigator.openUrl(this, "exampleapp://padala");
  }

  @Override
  public void copyToClipboard(String code) {
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip is labelled with the add-money title, and the toast shows the copied code itself.
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.add_money_title), code));
    Toast.makeText(this, code, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showLoading() {
    setProgressVisible(true);
  }

  /** Western Union and bank pulls need an upgraded account: the upgrade opens over this flow. */
  @Override
  public void onUpgradeRequested() {
    navigator.navigateToUpgrade(this, true);
  }

  @Override
  public void goHome() {
    navigator.navigateToHome(this, false);
  }

  /** The received transfer's receipt is the success dialog over this screen; the flow ends with it. */
  @Override
  public void goToReceipt() {
    // Finishing ends the flow, and onDestroy then detaches the presenter and clears the component
    // reference.
    finish();
  }

  @Override
  public void onBack() {
    // Sends a step's own back request through the same rules as the system Back key, including the
    // fallback to the partner list.
    onBackPressed();
  }

  /** The card form's "saved cards" link: what saving a card means. */
  @Override
  public void onSaveCardLinkClicked() {
    // Reuses showErrorDialogWithTitle as a plain titled message, so nothing runs when it is
    // closed.
    showErrorDialogWithTitle(getString(R.string.add_money_title), getString(R.string.add_money_saved_cards_info));
  }
}
