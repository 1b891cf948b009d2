/*
 * Shows the user's favorites in one container, swapping among the list, empty, interstitial and
 * service-unavailable fragments as the presenter and those fragments report back. onCreate takes
 * config and navigator from the pay-bills component, chooses a demo or live presenter, binds the
 * views, attaches the presenter, and starts it on a fresh launch. Choosing a favorite to edit,
 * view or transfer rebuilds the task as home, favorites, then the target screen, and closes the
 * current stack. onFragmentChanged keeps the home button and the delete-success text matched to
 * whichever fragment is showing.
 */
package com.ixmemex.ui.favorite.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import com.ixmemex.ui.favorite.view.fragment.impl.FavoriteFragment;
import com.ixmemex.ui.favorite.view.fragment.impl.FavoriteInterstitialFragment;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.SnackbarUtils;
import app.core.data.config.AppConfig;
import core.app.feature.favorite.presenter.FavoriteContract;
import core.app.feature.favorite.presenter.impl.FavoriteDemoPresenter;
import core.app.feature.favorite.presenter.impl.FavoritePresenter;
import core.app.feature.favorite.view.activity.FavoriteView;
import app.main.feature.favorite.view.contract.FavoriteInterstitialView;
import core.app.feature.favorite.view.fragment.impl.FavoriteEmptyFragment;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class FavoriteActivity extends BaseActivity implements FavoriteView,
  FavoriteFragment.FavoriteNavigator, FavoriteEmptyFragment.Listener, ServiceUnavailableFragment.Listener,
  FavoriteInterstitialFragment.FavoriteInterstitialNavigator {

  public FavoriteContract presenter;

  @BindView(R.id.framelayout_container)
  public FrameLayout mFrameLayoutContainer;

  @BindView(R.id.textview_delete_successful)
  public TextView mTextViewDeleteSuccessful;

  public ActivityNavigator homeRouter;

  @Override
  public void setUpToolbar() {
    super.setUpToolbar();
    setHomeButtonVisible(true);
    setTitleVisible(true);
    setToolbarTitle(R.string.favorites);
  }

  @Override
  public void showServiceUnavailable(String errorMessage) {
    ServiceUnavailableFragment fragment =
      ServiceUnavailableFragment.newInstance(getScreenType(), errorMessage, false);
    // The back-button flag is set on the instance after newInstance returns, not passed through
    // the factory call.
    fragment.showBackButton = true;
    ImageLoader.replaceFragment(this,
      R.id.framelayout_container,
      fragment);
  }

  @Override
  public void onEditFavorite(Favorite favorite) {
    // The synthetic stack makes Back from the pay-bills screen return to favorites and then home.
    // finishAffinity then closes this activity and those below it in its task, so the old stack
    // does not remain underneath.
    Intent startMainActivity = new Intent(this, homeRouter.getHomeActivityClass());
    Intent favoritesIntent = new Intent(this, FavoriteActivity.class);
    Intent payBillsActivity = new Intent(this, PayBillsActivity.class);
    // These extra keys must match the ones the target activity reads.
    payBillsActivity.putExtra("favorite", favorite);
    payBillsActivity.putExtra("is_from_my_favorites", true);
    TaskStackBuilder.create(this)
      .addNextIntent(startMainActivity)
      .addNextIntent(favoritesIntent)
      .addNextIntent(payBillsActivity)
      .startActivities();
    finishAffinity();
  }

  @Override
  public void onViewFavorite(Favorite favorite) {
    Intent startMainActivity = new Intent(this, homeRouter.getHomeActivityClass());
    Intent favoritesIntent = new Intent(this, FavoriteActivity.class);
    // Same three-step stack as onEditFavorite, but the last screen is named by an
    // ActivityNavigator string. A wrong name surfaces only when startActivities runs.
    Intent sendMoneyActivity = new Intent().setClassName(this, ActivityNavigator.SEND_MONEY_ACTIVITY);
    sendMoneyActivity.putExtra("favorite", favorite);
    sendMoneyActivity.putExtra("is_from_my_favorites", true);
    TaskStackBuilder.create(this)
      .addNextIntent(startMainActivity)
      .addNextIntent(favoritesIntent)
      .addNextIntent(sendMoneyActivity)
      .startActivities();
    finishAffinity();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    AppComponent.PayBillsComponentImpl component =
        (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();

    // Demo mode gets its own presenter
    AppConfig config = component.appComponent.appConfigProvider.get();
    FavoriteContract favoritePresenter;
    if (config.getFeatureFlags().isDemoMode()) {
      favoritePresenter = new FavoriteDemoPresenter(config);
    } else {
      favoritePresenter = new FavoritePresenter(config);
    }
    Preconditions.checkNotNull(favoritePresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = favoritePresenter;
    // homeRouter must be set before any user interaction or favorite navigation, since those
    // methods dereference it without a null check.
    homeRouter = component.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favorite);
    // ButterKnife.bind must follow setContentView. Before that, the required views are not in the
    // hierarchy and the required lookups throw.
    ButterKnife.bind(this);
    presenter.attachView(this);
    // Skipped on recreate, so the restored fragment is kept instead of being replaced by a fresh
    // presenter run.
    if (savedInstanceState == null) {
      presenter.init();
    }
  }

  @Override
  public void onDestroy() {
    // Clears the shared pay-bills component on the ComponentProvider singleton, then detaches the
    // presenter so it no longer calls this activity.
    ComponentProvider.getInstance().payBillsComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Only the toolbar home button is handled here, by navigating up; any other item falls
      // through to the base class.
      case android.R.id.home:
        navigateUp();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    homeRouter.trackInteraction(this);
  }


  @Override
  public void onEmptyList() {
    ImageLoader.replaceFragment(this,
      R.id.framelayout_container,
      new FavoriteEmptyFragment());
  }

  @Override
  public void onError(String errorMessage, IxmeMexError error) {
    ErrorDialogFragment.newInstance(errorMessage, error)
      .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showInterstitial() {
    ImageLoader.replaceFragment(this,
      R.id.framelayout_container,
      new FavoriteInterstitialFragment());
  }

  @Override
  public void onGotIt() {
    // Confirming the interstitial replaces it with the favorites list fragment.
    ImageLoader.replaceFragment(this,
      R.id.framelayout_container,
      new FavoriteFragment());
  }

  @Override
  public void onInterstitialDismissed() {
    // ignore
  }

  /** Tries the favorites again after the service was down. */
  @Override
  public void onRetry() {
    // Restarts the presenter through init, the same entry point onCreate uses on a fresh launch.
    presenter.init();
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // The interstitial hides both the home button and the text. The service-unavailable screen
    // hides only the text and leaves the home button as it was. Any other fragment shows both
    // again.
    if (fragment instanceof FavoriteInterstitialView) {
      setHomeButtonVisible(false);
      mTextViewDeleteSuccessful.setVisibility(View.GONE);
    } else if (fragment instanceof ServiceUnavailableFragment) {
      mTextViewDeleteSuccessful.setVisibility(View.GONE);
    } else {
      setHomeButtonVisible(true);
      mTextViewDeleteSuccessful.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.MY_FAVORITES;
  }

  @Override
  public void onAddFavorite() {
    // Called after a favorite is added. The delete-success view, 5000 and false go to
    // SnackbarUtils.show unchanged.
    SnackbarUtils.show(mTextViewDeleteSuccessful,
      5000,
      false);
  }

  @Override
  public void onTransferFavorite(Favorite favorite) {
    Intent startMainActivity = new Intent(this, homeRouter.getHomeActivityClass());
    Intent favoritesIntent = new Intent(this, FavoriteActivity.class);
    // Same home, favorites, target stack as the other two handlers, ending at the bank-transfer
    // screen named by an ActivityNavigator string.
    Intent bankTransferActivity = new Intent().setClassName(this, ActivityNavigator.BANK_TRANSFER_V2_ACTIVITY);
    bankTransferActivity.putExtra("favorite", favorite);
    bankTransferActivity.putExtra("is_from_my_favorites", true);
    TaskStackBuilder.create(this)
        .addNextIntent(startMainActivity)
        .addNextIntent(favoritesIntent)
        .addNextIntent(bankTransferActivity)
        .startActivities();
    finishAffinity();
  }

}
