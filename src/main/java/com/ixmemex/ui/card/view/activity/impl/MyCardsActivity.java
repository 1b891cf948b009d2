/*
 * Runs the my-cards area, where a card list and its detail screens share one fragment container.
 * onCreate builds a MyCardsPresenter, attaches this activity as its view and starts it on a fresh
 * launch; showMyCards places the list as the base fragment. Settings, reset-PIN, block-card and
 * activation screens are stacked on top with addFragment, each receiving its inputs through a
 * Bundle. Dialogs and cross-screen navigation are opened here on request of the presenter or the
 * hosted fragments, while the ActivityNavigator handles other activities and external pages.
 * Unlike PhysicalCardActivity, the success dialogs here leave the activity open.
 */
package com.ixmemex.ui.card.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.card.view.dialog.impl.SuccessBlockCardDialogFragment;
import com.ixmemex.ui.card.view.dialog.impl.SuccessCardLinkKYCDialogFragment;
import com.ixmemex.ui.card.view.dialog.impl.SuccessCardLinkNonKYCDialogFragment;
import com.ixmemex.ui.card.view.fragment.impl.ActivatePhysicalCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.BlockCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.MyCardsFragment;
import com.ixmemex.ui.card.view.fragment.impl.PhysicalCardSettingsFragment;
import com.ixmemex.ui.card.view.fragment.impl.ResetPinFragment;
import com.ixmemex.ui.card.view.fragment.impl.VirtualCardSettingsFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SingleInputDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;

import e.a.a.k.b.CardActionPresenter;
import e.a.a.k.b.s.MyCardsPresenter;
import e.a.a.k.c.a.MyCardsView;
import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseView;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class MyCardsActivity extends BaseActivity implements MyCardsView,
    MyCardsFragment.MyCardsNavigator,
    VirtualCardSettingsFragment.VirtualCardSettingsNavigator,
    PhysicalCardSettingsFragment.PhysicalCardSettingsNavigator,
    ResetPinFragment.ResetPinHost,
    BlockCardFragment.BlockCardListener,
    SuccessBlockCardDialogFragment.CardActionListener,
    ActivatePhysicalCardFragment.ActivatePhysicalCardNavigator,
    SuccessCardLinkKYCDialogFragment.WhereToLoadListener,
    SuccessCardLinkNonKYCDialogFragment.UpgradeListener,
    BaseView {

  /**
   * Holds the MyCardsPresenter created in onCreate; it is attached after setContentView and
   * detached in onDestroy.
   */
  public CardActionPresenter cardActionPresenter;
  /**
   * Named like a presenter but holds the ActivityNavigator, used for every jump out of this
   * activity and for interaction tracking.
   */
  public ActivityNavigator cardPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Inject the dependencies of this activity
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // Injected before super.onCreate so BaseActivity's onCreate already sees these fields set.
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponent.appComponent.appConfigProvider.get();

    MyCardsPresenter myCardsPresenter = new MyCardsPresenter();
    Preconditions.checkNotNull(myCardsPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.cardActionPresenter = myCardsPresenter;
    this.cardPresenter = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_cards);

    this.cardActionPresenter.attachView(this);

    // Skipped when the activity is recreated with saved state, so start is not run a second time
    // over restored fragments.
    if (savedInstanceState == null) {
      this.cardActionPresenter.start();
    }
  }

  @Override
  public void onDestroy() {
    // Clears the shared activity component that onCreate read through getActivityComponent.
    ComponentProvider.getInstance().activityComponent = null;
    this.cardActionPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      navigateUp();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    this.cardPresenter.trackInteraction(this);
  }

  @Override
  public void onLinkCardRequested() {
    // Added on top of the list rather than replacing it, so going back returns to the card list;
    // openLinkCardFlow reuses this method.
    ImageLoader.addFragment(this, R.id.fragment_container_my_cards, new ActivatePhysicalCardFragment());
  }

  @Override
  public void onWhereToLoadRequested() {
    this.cardPresenter.navigateToCashIn(this, true);
  }

  @Override
  public void onUpgradeRequested() {
    this.cardPresenter.navigateToUpgrade(this, true);
  }

  @Override
  public void onViewCardRequested() {
    // Goes to the home screen through the navigator with the same false flag as navigateToHome
    // below.
    this.cardPresenter.navigateToHome(this, false);
  }

  @Override
  public void onFragmentChanged(Fragment newFragment) {

    // Fragment types not listed below leave the home button and title as the previous fragment set
    // them.
    setToolbarVisible(true);
    setHomeUpEnabled(true);

    if (newFragment instanceof MyCardsFragment) {
      setHomeButtonVisible(true);
      setToolbarTitle(R.string.title_my_cards);
    } else if (newFragment instanceof VirtualCardSettingsFragment
        || newFragment instanceof PhysicalCardSettingsFragment) {
      setHomeButtonVisible(true);
      setToolbarTitle(R.string.title_card_settings);
    } else if (newFragment instanceof ResetPinFragment) {
      setHomeButtonVisible(true);
      setToolbarTitle(R.string.title_enter_password);
    } else if (newFragment instanceof BlockCardFragment) {
      setHomeButtonVisible(true);
      setToolbarTitle(R.string.block_physical_card_activity_title);
    } else if (newFragment instanceof ActivatePhysicalCardFragment) {
      setHomeButtonVisible(true);
      setToolbarTitle(R.string.title_activate_truemoney_card);
    }
  }

  @Override
  public void showMyCards() {
    // The only place the container is replaced, which makes the card list the base for every
    // fragment added later.
    ImageLoader.replaceFragment(this, R.id.fragment_container_my_cards, new MyCardsFragment());
  }

  @Override
  public void openVirtualCardSettingsScreen() {
    ImageLoader.addFragment(this, R.id.fragment_container_my_cards, new VirtualCardSettingsFragment());
  }

  @Override
  public void openCardSettingsScreen(String fundSourceId,
      String fundSourceName) {
    // The keys fund_source_id and fund_source_name must match what PhysicalCardSettingsFragment
    // reads from its arguments.
    Fragment physicalCardSettings = new PhysicalCardSettingsFragment();
    Bundle physicalCardBundle = new Bundle();
    physicalCardBundle.putString("fund_source_id", fundSourceId);
    physicalCardBundle.putString("fund_source_name", fundSourceName);
    physicalCardSettings.setArguments(physicalCardBundle);
    ImageLoader.addFragment(this, R.id.fragment_container_my_cards, physicalCardSettings);
  }

  @Override
  public void navigateToResetPin(String cardNumber, String fundSourceId) {
    Fragment resetPinFragment = new ResetPinFragment();
    Bundle resetPinBundle = new Bundle();
    resetPinBundle.putString("card_number", cardNumber);
    resetPinBundle.putString("fund_source_id", fundSourceId);
    resetPinFragment.setArguments(resetPinBundle);
    ImageLoader.addFragment(this, R.id.fragment_container_my_cards, resetPinFragment);
  }

  @Override
  public void navigateToCardDetails(String fundSourceId, String cardType) {
    // The card type travels under the fund_source_type key, while showCardBlocked below uses
    // card_type for the same kind of value.
    Fragment blockCard = new BlockCardFragment();
    Bundle blockCardBundle = new Bundle();
    blockCardBundle.putString("fund_source_id", fundSourceId);
    blockCardBundle.putString("fund_source_type", cardType);
    blockCard.setArguments(blockCardBundle);
    ImageLoader.addFragment(this, R.id.fragment_container_my_cards, blockCard);
  }

  @Override
  public void showCardBlocked(String cardType) {
    // No dismiss listener is set, so this activity stays open after the dialog closes.
    SuccessBlockCardDialogFragment successDialog = new SuccessBlockCardDialogFragment();
    Bundle cardTypeBundle = new Bundle();
    cardTypeBundle.putString("card_type", cardType);
    successDialog.setArguments(cardTypeBundle);
    successDialog.show(getSupportFragmentManager(), "success_dialog_block_card");
  }

  @Override
  public void openBlockCardConfirmation(Fragment targetFragment,
      String title,
      String description,
      String primaryButtonText,
      String secondaryButtonText,
      String targetViewTag) {
    // The target fragment is passed along so the dialog's result goes back to the fragment that
    // asked for confirmation.
    SingleInputDialogFragment.newInstance(targetFragment,
        title,
        description,
        primaryButtonText,
        secondaryButtonText,
        targetViewTag)
      .show(getSupportFragmentManager(), "single_input_dialog");
  }

  @Override
  public void showErrorDialog(String msg, String debugMessage) {
    ErrorDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showInfoDialog(String msg, String debugMessage) {
    // Uses the error dialog class as well, but under the alert_dialog tag, so it can sit beside an
    // error dialog tagged error_dialog.
    ErrorDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "alert_dialog");
  }

  @Override
  public void showErrorAlert(String msg, IxmeMexError error) {
    // Routed through the navigator instead of a dialog shown here, unlike showIxmeMexError.
    this.cardPresenter.showErrorAlert(this, msg, error);
  }

  @Override
  public void showIxmeMexError(String msg, IxmeMexError error) {
    ErrorDialogFragment.newInstance(msg, error)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void navigateToHome() {
    this.cardPresenter.navigateToHome(this, false);
  }

  @Override
  public void showSuccessDialog(String msg, String debugMessage) {
    SuccessDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "success_dialog");
  }

  @Override
  public void finishActivation() {
    // Pops the top back-stack entry, which returns from the added activation fragment to what lies
    // beneath.
    ImageLoader.popBackStack(this);
  }

  @Override
  public void navigateToCardList() {
    // Opens the terms and conditions page in a web view, not a card list.
    this.cardPresenter.openWebView(this, "https://www.wallet.example/terms-and-condition/?in_app=true", false, true);
  }

  @Override
  public void openGetItHere() {
    this.cardPresenter.openUrl(this, "https://store.wallet.example/");
  }

  @Override
  public void onContinue() {
    // Opens the privacy page in a web view with the in-app query flag.
    this.cardPresenter.openWebView(this, "https://www.wallet.example/privacy/?in_app=true", false, true);
  }

  @Override
  public void showCardActivated() {
    // Shown without a dismiss listener, so unlike in LinkCardActivity the activity keeps running
    // after it closes.
    new SuccessCardLinkKYCDialogFragment()
        .show(getSupportFragmentManager(), "card_link_success_dialog");
  }

  @Override
  public void onPhysicalCardActivated() {
    new SuccessCardLinkNonKYCDialogFragment()
        .show(getSupportFragmentManager(), "card_link_succcess_dialog");
  }

  @Override
  public void openLinkCardFlow() {
    onLinkCardRequested();
  }

  /** Linking a virtual card: the virtual card's screen, where it is activated. */
  @Override
  public void openLinkCardScreen() {
    // Hands virtual card linking to the navigator instead of a fragment in this container.
    this.cardPresenter.startVirtualCardLinking(this);
  }

  @Override
  public void showDialog(String message, String retry) {
    // Retrying shows the list afresh, which loads the cards again.
    ErrorDialogFragment.newInstance(getString(R.string.error_title), message, retry, v -> showMyCards())
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void openGetItHereScreen() {
    openGetItHere();
  }

  /** The virtual card in full: its own screen, which shows the card once it is linked. */
  @Override
  public void navigateToLinkCard() {
    openLinkCardScreen();
  }

  @Override
  public void showRequestError(String title, IxmeMexError error) {
    // Goes through the navigator's error alert via showErrorAlert.
    showErrorAlert(title, error);
  }

  @Override
  public void showApiError(String title, IxmeMexError error) {
    showIxmeMexError(title, error);
  }

  @Override
  public void showActionDialog(Fragment fragment, String title, String message,
      String okButtonLabel, String cancelButtonLabel, String neutralButtonLabel) {
    // The neutral button label is passed into the targetViewTag parameter of
    // openBlockCardConfirmation.
    openBlockCardConfirmation(fragment, title, message, okButtonLabel, cancelButtonLabel, neutralButtonLabel);
  }

  @Override
  public void dismissProgress() {
    setProgressVisible(false);
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    // Tags analytics events from this activity with the my-cards source.
    return AnalyticsEvent.EventSource.MY_CARDS;
  }
}
