/*
 * Hosts the add-to-favorites flow. onCreate takes its tracker, config and navigator from the
 * shared pay-bills component, picks a demo or live presenter, and attaches it. The presenter then
 * calls the show methods, which put an AddFavoriteFragment variant into the container. The three
 * getters hand the presenter the parcelable extras from the launch Intent, and each returns null
 * when its extra is absent. The flow ends with result code 6 on success, result code 7 plus an
 * error extra on failure, or a plain finish from close.
 */
package com.ixmemex.ui.favorite.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.TransferRecipient;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.favorite.view.fragment.impl.AddFavoriteFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.feature.favorite.presenter.AddFavoriteContract;
import core.app.feature.favorite.presenter.impl.AddFavoriteDemoPresenter;
import core.app.feature.favorite.presenter.impl.AddFavoritePresenter;
import core.app.feature.favorite.view.activity.AddFavoriteView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class AddFavoriteActivity extends BaseActivity
  implements AddFavoriteView, AddFavoriteFragment.AddFavoriteNavigator {

  public ActivityNavigator inactivityMonitor;

  public AddFavoriteContract presenter;

  @Override
  public BillerTransaction getBillerTransaction() {
    // Returns null when the launching Intent has no extra under this key.
    return getIntent().getParcelableExtra("biller_transaction");
  }

  @Override
  public FavoriteDetails getFavoriteDetails() {
    return getIntent().getParcelableExtra("favorite_details");
  }

  @Override
  public TransferRecipient getTransferRecipient() {
    return getIntent().getParcelableExtra("transfer_recipient");
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.ADD_TO_FAVORITES;
  }

  @Override
  public void showConfirmDialog(String title, String message, String buttonText, View.OnClickListener buttonOnClickListener) {
    ErrorDialogFragment.newInstance(title, message, buttonText, buttonOnClickListener)
      .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showAddFavorite(FavoriteDetails favoriteDetails) {
    // Each show method replaces whatever fragment is in framelayout_add_favorite, so only one
    // variant is in the container at a time.
    ImageLoader.replaceFragment(this,
      R.id.framelayout_add_favorite,
      AddFavoriteFragment.newInstance(favoriteDetails));
  }

  @Override
  public void showAddFavoriteWithBiller(FavoriteDetails favoriteDetails, BillerTransaction billerTransaction) {
    ImageLoader.replaceFragment(this,
      R.id.framelayout_add_favorite,
      AddFavoriteFragment.newBillerInstance(favoriteDetails, billerTransaction));
  }

  @Override
  public void showAddFavoriteWithRecipient(FavoriteDetails favoriteDetails, TransferRecipient transferRecipient) {
    ImageLoader.replaceFragment(this,
      R.id.framelayout_add_favorite,
      AddFavoriteFragment.newTransferInstance(favoriteDetails, transferRecipient));
  }

  @Override
  public void finishWithSuccess() {
    // Result code 6 is the success signal, and the calling activity must compare against the same
    // number.
    setResult(6);
    finish();
  }

  @Override
  public void showError(IxmeMexError error) {
    Intent intent = new Intent();
    // The error travels back under the "ixmemex_error" key, so the caller must read that exact
    // key.
    intent.putExtra("ixmemex_error", error);
    // Result code 7 marks failure and is the only result that carries data.
    setResult(7, intent);
    finish();
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The cast requires getPayBillsComponent to return the concrete PayBillsComponentImpl, because
    // the following lines read its provider fields directly.
    AppComponent.PayBillsComponentImpl component =
      (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    inactivityMonitor = component.appComponent.activityNavigatorProvider.get();

    // Demo mode gets its own presenter
    AppConfig config = component.appComponent.appConfigProvider.get();
    AddFavoriteContract addFavoritePresenter;
    if (config.getFeatureFlags().isDemoMode()) {
      addFavoritePresenter = new AddFavoriteDemoPresenter();
    } else {
      addFavoritePresenter = new AddFavoritePresenter();
    }
    Preconditions.checkNotNull(addFavoritePresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = addFavoritePresenter;

    // All fields are filled before super.onCreate, so they are already set when the base-class
    // creation code runs.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_favorite);

    presenter.attachView(this);
    // init runs only on a fresh launch. After a recreate, the fragment manager restores the shown
    // fragment, so the presenter does not start the flow a second time.
    if (savedInstanceState == null) {
      presenter.init();
    }
  }

  @Override
  public void onDestroy() {
    // Clears the pay-bills component held by the ComponentProvider singleton, the same one
    // onCreate cast and read. The presenter is then detached so it stops calling back into this
    // activity.
    ComponentProvider.getInstance().payBillsComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Each touch or key event is passed to the navigator together with this activity for
    // interaction tracking.
    inactivityMonitor.trackInteraction(this);
  }

  /**
   * This screen makes no toolbar or view changes when its fragment changes.
   */
  @Override
  public void onFragmentChanged(Fragment fragment) {
  }
}
