/*
 * Shows settings and actions for one physical card, identified by fund source id and name taken
 * from the launching Intent's extras. onCreate builds a PhysicalCardPresenterImpl, attaches this
 * activity as its view and starts it on a fresh launch; the presenter reads the card through
 * getFundSourceId and getFundSourceName and shows the settings screen. Reset-PIN and block-card
 * screens are added over the settings, and a completed block or a success dialog finishes the
 * activity. Requests to link a card move to LinkCardActivity and close this one.
 */
package com.ixmemex.ui.card.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.card.view.dialog.impl.SuccessBlockCardDialogFragment;
import com.ixmemex.ui.card.view.dialog.impl.SuccessCardLinkKYCDialogFragment;
import com.ixmemex.ui.card.view.fragment.impl.BlockCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.PhysicalCardSettingsFragment;
import com.ixmemex.ui.card.view.fragment.impl.ResetPinFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SingleInputDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;

import e.a.a.k.b.PhysicalCardPresenter;
import e.a.a.k.b.s.PhysicalCardPresenterImpl;
import e.a.a.k.c.a.PhysicalCardView;
import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class PhysicalCardActivity extends BaseActivity implements PhysicalCardView,
    PhysicalCardSettingsFragment.PhysicalCardSettingsNavigator,
    ResetPinFragment.ResetPinHost,
    BlockCardFragment.BlockCardListener,
    SuccessBlockCardDialogFragment.CardActionListener,
    SuccessCardLinkKYCDialogFragment.WhereToLoadListener {

  /**
   * Holds the presenter built in onCreate, despite sharing its name with the navigator field of
   * the other card activities.
   */
  public PhysicalCardPresenter cardPresenter;
  /**
   * Holds the ActivityNavigator, not a presenter; it handles external screens, error alerts and
   * interaction tracking.
   */
  public ActivityNavigator cardActionPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    // Inject the dependencies of this activity
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // Assigned before super.onCreate, so the fields are already set while BaseActivity's onCreate
    // runs.
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponent.appComponent.appConfigProvider.get();

    PhysicalCardPresenterImpl physicalCardPresenter = new PhysicalCardPresenterImpl();
    Preconditions.checkNotNull(physicalCardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.cardPresenter = physicalCardPresenter;
    this.cardActionPresenter = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_physical_card);

    this.cardPresenter.attachView(this);

    // On recreation with saved state start is skipped, so restored fragments are not set up again.
    if (savedInstanceState == null) {
      this.cardPresenter.start();
    }
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().activityComponent = null;
    this.cardPresenter.detachView();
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
    this.cardActionPresenter.trackInteraction(this);
  }

  @Override
  public void onLinkCardRequested() {
    // Starting LinkCardActivity and then finishing removes this activity from the back stack, so
    // back from the link flow does not return here.
    startActivity(new Intent(this, LinkCardActivity.class));
    finish();
  }

  @Override
  public void onWhereToLoadRequested() {
    this.cardActionPresenter.navigateToCashIn(this, true);
  }

  @Override
  public void onViewCardRequested() {
    this.cardActionPresenter.navigateToHome(this, false);
  }

  @Override
  public void onFragmentChanged(Fragment newFragment) {

    setToolbarVisible(true);
    setHomeUpEnabled(true);
    setHomeButtonVisible(true);

    // Any fragment not matched below falls back to the my-cards title.
    if (newFragment instanceof PhysicalCardSettingsFragment) {
      setToolbarTitle(R.string.title_card_settings);
    } else if (newFragment instanceof ResetPinFragment) {
      setToolbarTitle(R.string.title_enter_password);
    } else if (newFragment instanceof  BlockCardFragment) {
      setToolbarTitle(R.string.block_physical_card_activity_title);
    } else {
      setToolbarTitle(R.string.title_my_cards);
    }
  }

  @Override
  public String getFundSourceId() {
    // Reads the extra placed on the launching Intent; getStringExtra yields null when it is
    // absent.
    return getIntent().getStringExtra("fund_source_id");
  }

  @Override
  public String getFundSourceName() {
    return getIntent().getStringExtra("fund_source_name");
  }

  @Override
  public void showPhysicalCardSettings(String fundSourceId, String title) {
    // The title argument is stored under fund_source_name, the same key MyCardsActivity uses for
    // the card name.
    Fragment physicalCardSettings = new PhysicalCardSettingsFragment();
    Bundle physicalCardBundle = new Bundle();
    physicalCardBundle.putString("fund_source_id", fundSourceId);
    physicalCardBundle.putString("fund_source_name", title);
    physicalCardSettings.setArguments(physicalCardBundle);
    // Replaces the container, so the settings screen is the base that reset-PIN and block-card
    // screens are added above.
    ImageLoader.replaceFragment(this, R.id.fragment_container_physical_card, physicalCardSettings);
  }

  @Override
  public void navigateToResetPin(String cardNumber, String fundSourceId) {
    Fragment resetPinFragment = new ResetPinFragment();
    Bundle resetPinBundle = new Bundle();
    resetPinBundle.putString("card_number", cardNumber);
    resetPinBundle.putString("fund_source_id", fundSourceId);
    resetPinFragment.setArguments(resetPinBundle);
    ImageLoader.addFragment(this, R.id.fragment_container_physical_card, resetPinFragment);
  }

  @Override
  public void showErrorAlert(String msg, IxmeMexError ixmeMexError) {
    this.cardActionPresenter.showErrorAlert(this, msg, ixmeMexError);
  }

  @Override
  public void navigateToCardDetails(String fundSourceId, String cardType) {
    Fragment blockCard = new BlockCardFragment();
    Bundle blockCardBundle = new Bundle();
    blockCardBundle.putString("fund_source_id", fundSourceId);
    blockCardBundle.putString("fund_source_type", cardType);
    blockCard.setArguments(blockCardBundle);
    ImageLoader.addFragment(this, R.id.fragment_container_physical_card, blockCard);
  }

  @Override
  public void showCardBlocked(String cardType) {
    SuccessBlockCardDialogFragment successDialog = new SuccessBlockCardDialogFragment();
    Bundle cardTypeBundle = new Bundle();
    cardTypeBundle.putString("card_type", cardType);
    successDialog.setArguments(cardTypeBundle);
    // Dismissing the block-success dialog finishes the activity, since the blocked card's settings
    // no longer apply.
    successDialog.onDismissListener = dialog -> finish();
    successDialog.show(getSupportFragmentManager(), "success_dialog_block_card");
  }

  @Override
  public void showIxmeMexError(String msg, IxmeMexError error) {
    ErrorDialogFragment.newInstance(msg, error)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showErrorDialog(String msg, String debugMessage) {
    ErrorDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showSuccessDialog(String msg, String debugMessage) {
    SuccessDialogFragment successDialog = SuccessDialogFragment.newInstance(msg, debugMessage);
    // Any success dialog here finishes the activity when it is dismissed.
    successDialog.dismissListener = () -> finish();
    successDialog.show(getSupportFragmentManager(), "success_dialog");
  }

  /**
   * Left empty, so an activation-finished call has no effect on this screen.
   */
  @Override
  public void finishActivation() {}

  @Override
  public void openBlockCardConfirmation(Fragment targetFragment,
      String title,
      String description,
      String primaryButtonText,
      String secondaryButtonText, String targetViewTag) {
    SingleInputDialogFragment.newInstance(targetFragment,
        title,
        description,
        primaryButtonText,
        secondaryButtonText,
        targetViewTag)
      .show(getSupportFragmentManager(), "single_input_dialog");
  }

  @Override
  public void showInfoDialog(String title, String message) {
    // Shown as an error dialog under the error_dialog tag, unlike MyCardsActivity's separate
    // alert_dialog tag.
    showErrorDialog(title, message);
  }

  @Override
  public void showRequestError(String title, IxmeMexError error) {
    showErrorAlert(title, error);
  }

  @Override
  public void showApiError(String title, IxmeMexError error) {
    showIxmeMexError(title, error);
  }

  @Override
  public void showActionDialog(Fragment fragment, String title, String message,
      String okButtonLabel, String cancelButtonLabel, String neutralButtonLabel) {
    // The neutral button label ends up as targetViewTag in openBlockCardConfirmation.
    openBlockCardConfirmation(fragment, title, message, okButtonLabel, cancelButtonLabel, neutralButtonLabel);
  }

  @Override
  public void dismissProgress() {
    setProgressVisible(false);
  }
}
