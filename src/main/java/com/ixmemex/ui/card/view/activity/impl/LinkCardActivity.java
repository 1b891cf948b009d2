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
import e.f.c.a.i_2;

public class LinkCardActivity extends BaseActivity implements LinkCardView,
    ActivatePhysicalCardFragment.ActivatePhysicalCardNavigator,
    SuccessCardLinkKYCDialogFragment.WhereToLoadListener,
    SuccessCardLinkNonKYCDialogFragment.UpgradeListener {

  public CardPresenter presenter;
  public ActivityNavigator cardPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    // Inject the dependencies of this activity
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.this$0.analyticsTrackerProvider.get();
    appConfig = activityComponent.this$0.appConfigProvider.get();
    this.cardPresenter = activityComponent.this$0.navigatorProvider.get();

    LinkCardPresenter linkCardPresenter = new LinkCardPresenter();
    Preconditions.checkNotNull(linkCardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = linkCardPresenter;

    super.onCreate(savedInstanceState);
    setContentView(2131558558);

    this.presenter.attachView(this);

    if (savedInstanceState == null) {
      this.presenter.start();
    }
  }

  @Override
  public void onDestroy() {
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
    this.cardPresenter.resetSessionTimer(this);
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

    setNavigationVisible(true);
    setHomeEnabled(true);
    setBackVisible(true);

    if (newFragment instanceof ActivatePhysicalCardFragment) {
      setTitleRes(R.string.title_activate_truemoney_card);
    } else {
      setTitleRes(R.string.title_my_cards);
    }
  }

  @Override
  public void showErrorDialog(String msg, String debugMessage) {
    ErrorDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showIxmeMexError(String msg, IxmeMexError error) {
    ErrorDialogFragment.newErrorInstance(msg, error)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void finishActivation() {}

  @Override
  public void showActivatePhysicalCard() {
    i_2.w1(this, 2131364852, new ActivatePhysicalCardFragment());
  }

  @Override
  public void navigateToCardList() {
    this.cardPresenter.openInAppBrowser(this, "https://www.wallet.example/terms-and-condition/?in_app=true");
  }

  @Override
  public void openGetItHere() {
    this.cardPresenter.openExternalBrowser(this, "https://store.wallet.example/");
  }

  @Override
  public void onContinue() {
    this.cardPresenter.openInAppBrowser(this, "https://www.wallet.example/privacy/?in_app=true");
  }

  @Override
  public void showCardActivated() {
    SuccessCardLinkKYCDialogFragment successDialog = new SuccessCardLinkKYCDialogFragment();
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
