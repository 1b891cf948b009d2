/*
 * Drives the virtual card screens in one fragment container: activation, an upgrade step, the card
 * view in one of two brand layouts, and a success banner. onCreate builds a
 * VirtualCardPresenterImpl from an AppConfig and an AccountBalanceUseCase, binds views with
 * ButterKnife, attaches this activity as the presenter's view and starts it on a fresh launch.
 * Activation success pops the activation screen synchronously before telling the presenter, which
 * then picks the next screen. A Handler created in onCreate delays the return of the success
 * banner and is emptied in onDestroy.
 */
package com.ixmemex.ui.card.view.activity.impl;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.ui.card.view.dialog.impl.AccountSecurityDialogFragment;
import com.ixmemex.ui.card.view.dialog.impl.ReloadDialogFragment;
import com.ixmemex.ui.card.view.dialog.impl.SuccessRenewCardDialogFragment;
import com.ixmemex.ui.card.view.fragment.impl.ActivateVirtualCardFragment;
import com.ixmemex.ui.card.view.fragment.impl.BaseViewVirtualCardFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;

import e.a.a.k.b.VirtualCardPresenter;
import e.a.a.k.b.s.VirtualCardPresenterImpl;
import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.util.Preconditions;
import app.core.common.util.AnalyticsEvent;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.a.k.b.AccountBalanceUseCase;
import e.a.a.k.c.a.VirtualCardView;
import e.f.c.a.ImageLoader;

public class VirtualCardActivity extends BaseActivity implements VirtualCardView,
    ActivateVirtualCardFragment.ActivateVirtualCardNavigator,
    BaseViewVirtualCardFragment.VirtualCardListener,
    ReloadDialogFragment.FaqCallback,
    UpgradeIxmeMexPlusFragment.Listener {

  /**
   * Filled by ButterKnife.bind in onCreate; it is the view animated by showActivateCardSuccess.
   */
  @BindView(R.id.textView_activate_card_success)
  public TextView mTextViewActivateCardSuccess;

  public VirtualCardPresenter presenter;
  /**
   * Created in onCreate on the main thread's looper and nulled in onDestroy after its pending work
   * is removed.
   */
  public Handler handler;
  /**
   * Holds the ActivityNavigator used for external pages, cash-in, upgrade and interaction
   * tracking.
   */
  public ActivityNavigator cardActionPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {

    // Inject the dependencies of this activity
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponent.appComponent.appConfigProvider.get();

    // The presenter receives its own AppConfig from the same provider, together with the account
    // balance use case from the app component.
    AppConfig presenterAppConfig = activityComponent.appComponent.appConfigProvider.get();
    AccountBalanceUseCase accountBalanceUseCase =
        AppComponent.getAccountBalanceUseCase(activityComponent.appComponent);
    VirtualCardPresenterImpl virtualCardPresenter =
        new VirtualCardPresenterImpl(presenterAppConfig, accountBalanceUseCase);
    Preconditions.checkNotNull(virtualCardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = virtualCardPresenter;
    this.cardActionPresenter = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_virtual_card);

    // Bound after setContentView, since the annotated view only exists once the layout is
    // inflated.
    ButterKnife.bind(this);

    this.presenter.attachView(this);
    this.handler = new Handler();

    // start is skipped on recreation with saved state, so the presenter does not repeat its
    // opening step.
    if (savedInstanceState == null) {
      this.presenter.start();
    }
  }

  @Override
  public void onDestroy() {
    // Drops every pending callback, including the delayed slide-in posted by
    // showActivateCardSuccess.
    this.handler.removeCallbacksAndMessages(null);
    this.handler = null;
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
    this.cardActionPresenter.trackInteraction(this);
  }

  @Override
  public void onFaqRequested() {
    this.cardActionPresenter.openUrl(this, "https://cares.wallet.example/s/");
  }

  @Override
  public void onFeatureEnabled() {
    // Passes false to navigateToUpgrade, while onUpgradeConfirmed passes true.
    this.cardActionPresenter.navigateToUpgrade(this, false);
  }

  @Override
  public void onFragmentChanged(Fragment newFragment) {
    setToolbarVisible(true);
    setHomeUpEnabled(true);
    // Every fragment in this activity gets the same virtual card title.
    setToolbarTitle(R.string.title_virtual_card);
  }

  @Override
  public void showActivateVirtualCard() {
    ImageLoader.replaceFragment(this, R.id.fragment_container_virtual_card, new ActivateVirtualCardFragment());
  }

  @Override
  public void keepCardDetailsSecure() {
    // Keeps the card details out of screenshots and the recent apps preview
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }

  @Override
  public void openDeals() {
    this.cardActionPresenter.openUrl(this, "https://www.wallet.example/deals/");
  }

  @Override
  public void openHowToLink() {
    AccountSecurityDialogFragment dialog = new AccountSecurityDialogFragment();
    dialog.show(getSupportFragmentManager(), "account_security_dialog");
  }

  @Override
  public void returnToActivateVirtualCard() {
    // popBackStack is asynchronous, so this pop, which removes the upgrade entry and all above it,
    // is queued ahead of the replace that follows.
    getSupportFragmentManager().popBackStack(ImageLoader.getFragmentTag(this, UpgradeIxmeMexPlusFragment.class),
        FragmentManager.POP_BACK_STACK_INCLUSIVE);
    ImageLoader.replaceFragment(this, R.id.fragment_container_virtual_card, new ActivateVirtualCardFragment());
  }

  @Override
  public void showUpgradePlusForActivation() {
    ImageLoader.replaceFragment(this, R.id.fragment_container_virtual_card, UpgradeIxmeMexPlusFragment.newInstance("activate_virtual_card"));
  }

  @Override
  public void addMoney() {
    this.cardActionPresenter.navigateToCashIn(this, false);
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.VIRTUAL_CARD;
  }

  @Override
  public void showActivationSuccess() {
    // The immediate variant pops the activation entry and everything above it before the presenter
    // is told of the success.
    getSupportFragmentManager()
        .popBackStackImmediate(ImageLoader.getFragmentTag(this, ActivateVirtualCardFragment.class),
            FragmentManager.POP_BACK_STACK_INCLUSIVE);

   presenter.onActivationSuccess();
  }

  @Override
  public void showActivateCardSuccess() {
    // The banner slides out to the top first; when that animation ends, a slide-in from the bottom
    // is posted.
    Animation slideOutToTopAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_to_top);
    slideOutToTopAnim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {}

      @Override
      public void onAnimationRepeat(Animation animation) {}

      @Override
      public void onAnimationEnd(Animation animation) {
        // Waits 10000 ms, that is 10 seconds, before sliding the banner back in.
        handler.postDelayed(() -> {
          Animation slideInFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_bottom);
          mTextViewActivateCardSuccess.startAnimation(slideInFromBottomAnim);
        }, 10000);
      }
    });
    mTextViewActivateCardSuccess.startAnimation(slideOutToTopAnim);
  }

  @Override
  public void showErrorDialog(String msg, String debugMessage) {
    // Closes the soft keyboard before the dialog appears.
    ImageLoader.hideKeyboard(this);
    ErrorDialogFragment.newInstance(msg, debugMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void dismissProgress() {
    setProgressVisible(false);
  }

  /** Activation leaves the activation screen for the card, which is this screen's home. */
  @Override
  public void navigateToHome() {
    popBackFragment();
  }

  @Override
  public void onUpgradeConfirmed() {
    this.cardActionPresenter.navigateToUpgrade(this, true);
  }

  @Override
  public void popBackFragment() {
    // Pops only the topmost back-stack entry, asynchronously.
    getSupportFragmentManager().popBackStack();
  }

  @Override
  public void goBack() {
    // Shows the renew-card success dialog; no fragment is popped here.
    new SuccessRenewCardDialogFragment()
        .show(getSupportFragmentManager(), "success_renew_card_dialog");
  }

  @Override
  public void openPaymentInformation() {
    new ReloadDialogFragment()
        .show(getSupportFragmentManager(), "reload_dialog");
  }

  @Override
  public void showCardBrandPrimary() {

    Fragment cardBrandFragment = new BaseViewVirtualCardFragment();
    Bundle cardBrandBundle = new Bundle();
    // Only the layout resource id under the brand key differs from showCardBrandSecondary; both
    // use the same fragment class.
    cardBrandBundle.putInt("brand", R.layout.layout_virtual_card_brand_primary);
    cardBrandFragment.setArguments(cardBrandBundle);

    ImageLoader.replaceFragment(this, R.id.fragment_container_virtual_card, cardBrandFragment);
  }

  @Override
  public void showCardBrandSecondary() {

    Fragment cardBrandFragment = new BaseViewVirtualCardFragment();
    Bundle cardBrandBundle = new Bundle();
    cardBrandBundle.putInt("brand", R.layout.layout_virtual_card_brand_secondary);
    cardBrandFragment.setArguments(cardBrandBundle);

    ImageLoader.replaceFragment(this, R.id.fragment_container_virtual_card, cardBrandFragment);
  }
}
