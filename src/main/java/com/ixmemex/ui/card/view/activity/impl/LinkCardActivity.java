/*
 * Hosts the flow for linking a physical card in a single fragment container. onCreate builds a
 * LinkCardPresenter, attaches this activity as its view and starts it on a fresh launch. The
 * presenter then drives the screen through the LinkCardView methods, which swap in the activation
 * fragment, show dialogs or hand off to the ActivityNavigator. Both success dialogs finish the
 * activity when dismissed, so a completed link closes this screen.
 */
package com.ixmemex.ui.card.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.card.view.dialog.impl.SuccessCardLinkKYCDialogFragment;
import com.ixmemex.ui.card.view.dialog.impl.SuccessCardLinkNonKYCDialogFragment;
import com.ixmemex.ui.card.view.fragment.impl.ActivatePhysicalCardFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import e.a.a.k.b.CardPresenter;
import e.a.a.k.b.s.LinkCardPresenter;
import e.a.a.k.c.a.LinkCardView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.ComponentProvider;
import e.f.c.a.ImageLoader;

public class LinkCardActivity extends BaseActivity implements LinkCardView,
    ActivatePhysicalCardFragment.ActivatePhysicalCardNavigator,
    SuccessCardLinkKYCDialogFragment.WhereToLoadListener,
    SuccessCardLinkNonKYCDialogFragment.UpgradeListener {

  public CardPresenter presenter;
  /**
   * Despite its name this holds the ActivityNavigator from the app component, used for page jumps,
   * external pages and interaction tracking.
   */
  public ActivityNavigator cardPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    // Inject the dependencies of this activity
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // These fields and the navigator are assigned before super.onCreate, so they already hold
    // values while BaseActivity's onCreate runs.
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponent.appComponent.appConfigProvider.get();
    this.cardPresenter = activityComponent.appComponent.activityNavigatorProvider.get();

    LinkCardPresenter linkCardPresenter = new LinkCardPresenter();
    Preconditions.checkNotNull(linkCardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = linkCardPresenter;

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_link_card);

    this.presenter.attachView(this);

    // start runs only on a fresh launch; on recreation with saved state it is skipped, so the
    // presenter does not repeat its first step over fragments the framework restores.
    if (savedInstanceState == null) {
      this.presenter.start();
    }
  }

  @Override
  public void onDestroy() {
    // Clears the activity component kept on ComponentProvider, the same one onCreate read through
    // getActivityComponent.
    ComponentProvider.getInstance().activityComponent = null;
    this.presenter.detachView();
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
    // Reports each touch or key event reaching this activity to the navigator's interaction
    // tracker.
    this.cardPresenter.trackInteraction(this);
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
  public void onFragmentChanged(Fragment newFragment) {

    // Toolbar and up buttons are reset on every change; only the title depends on the fragment,
    // with anything but the activation fragment getting the my-cards title.
    setToolbarVisible(true);
    setHomeUpEnabled(true);
    setHomeButtonVisible(true);

    if (newFragment instanceof ActivatePhysicalCardFragment) {
      setToolbarTitle(R.string.title_activate_truemoney_card);
    } else {
      setToolbarTitle(R.string.title_my_cards);
    }
  }

  @Override
  public void showErrorDialog(String msg, String debugMessage) {
    ErrorDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showIxmeMexError(String msg, IxmeMexError error) {
    ErrorDialogFragment.newInstance(msg, error)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  /**
   * Left empty, so the presenter's activation-finished call changes nothing here; the success
   * dialogs close the screen instead.
   */
  @Override
  public void finishActivation() {}

  @Override
  public void showActivatePhysicalCard() {
    ImageLoader.replaceFragment(this, R.id.fragment_container_link_card, new ActivatePhysicalCardFragment());
  }

  @Override
  public void navigateToCardList() {
    // Opens the terms and conditions page in a web view with the in-app query flag, not a card
    // list.
    this.cardPresenter.openWebView(this, "https://www.wallet.example/terms-and-condition/?in_app=true", false, true);
  }

  @Override
  public void openGetItHere() {
    this.cardPresenter.openUrl(this, "https://store.wallet.example/");
  }

  @Override
  public void onContinue() {
    this.cardPresenter.openWebView(this, "https://www.wallet.example/privacy/?in_app=true", false, true);
  }

  @Override
  public void showCardActivated() {
    SuccessCardLinkKYCDialogFragment successDialog = new SuccessCardLinkKYCDialogFragment();
    // Dismissing the dialog finishes the activity, ending the link flow.
    successDialog.onDismissListener = dialog -> finish();
    successDialog.show(getSupportFragmentManager(), "card_link_success_dialog");
  }

  @Override
  public void onPhysicalCardActivated() {
    SuccessCardLinkNonKYCDialogFragment successDialog = new SuccessCardLinkNonKYCDialogFragment();
    successDialog.onDismissListener = dialog -> finish();
    successDialog.show(getSupportFragmentManager(), "card_link_succcess_dialog");
  }
}
