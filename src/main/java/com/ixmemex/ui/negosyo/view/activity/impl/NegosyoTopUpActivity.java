/*
 * Hosts the top-up flow. After injection, a presenter built with the app configuration is attached
 * and, on a fresh launch, started. showTopUpForm and showServiceUnavailable place either the form
 * or a service-unavailable screen in the single container. onTopUpSucceeded adds a confirmation
 * fragment over the form, and onTopUpConfirmed shows a success dialog carrying the transaction.
 * Closing that dialog finishes the whole activity. onRetry from the unavailable screen starts the
 * presenter again.
 */
package com.ixmemex.ui.negosyo.view.activity.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.domain.model.NegosyoTopUpTransaction;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoTopUpSuccessDialogFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoTopUpConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoTopUpFragment;

import app.core.ComponentProvider;
import core.app.feature.negosyo.presenter.NegosyoTopUpPresenter;
import core.app.feature.negosyo.presenter.impl.NegosyoTopUpPresenterImpl;
import core.app.feature.negosyo.view.contract.NegosyoTopUpView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class NegosyoTopUpActivity
    extends BaseActivity
    implements NegosyoTopUpView, ServiceUnavailableFragment.Listener,
               NegosyoTopUpFragment.TopUpListener,
               NegosyoTopUpConfirmationFragment.TopUpConfirmationListener,
               NegosyoTopUpSuccessDialogFragment.CloseDialogListener {

  public NegosyoTopUpPresenter presenter;

  public ActivityNavigator interactionTracker;


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Member injection from the activity component
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // The BaseActivity fields are assigned before super.onCreate, so they are already set when the
    // base class's onCreate runs.
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    appConfig = activityComponent.appComponent.appConfigProvider.get();

    // The presenter gets its AppConfig from a separate get() on the same provider that filled the
    // appConfig field above.
    AppConfig config = activityComponent.appComponent.appConfigProvider.get();
    NegosyoTopUpPresenterImpl topUpPresenter = new NegosyoTopUpPresenterImpl(config);
    Preconditions.checkNotNull(topUpPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = topUpPresenter;
    interactionTracker = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_negosyo_top_up);

    presenter.attachView(this);

    // start() runs only on a fresh launch. When the activity is recreated from saved state, the
    // fragment manager restores the existing fragments instead.
    if (savedInstanceState == null) {
      presenter.start();
    }
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().kycActivityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    interactionTracker.trackInteraction(this);
  }

  @Override
  public void onFragmentChanged(Fragment currentFragment) {
    setHomeButtonVisible(true);
    setToolbarVisible(true);
    setElevationVisible(true);

    // The form and the service-unavailable screen share one title. Fragments not listed keep
    // whatever title was set before.
    if (currentFragment instanceof ServiceUnavailableFragment ||
        currentFragment instanceof NegosyoTopUpFragment) {
      setToolbarTitle(getString(R.string.negosyo_top_up_title));
    } else if (currentFragment instanceof NegosyoTopUpConfirmationFragment) {
      setToolbarTitle(getString(R.string.add_money_title_confirmation));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.PADALA_TOP_UP;
  }

  @Override
  public void showTopUpForm() {
    ImageLoader.replaceFragment(this,
        R.id.frame_layout_negosyo_top_up,
        new NegosyoTopUpFragment());
  }

  @Override
  public void showInitialScreen() {

  }

  @Override
  public void showServiceUnavailable(String subtitle) {
    // Passes this screen's PADALA_TOP_UP source and false as the third argument. It uses the same
    // container and replace call as showTopUpForm.
    ImageLoader.replaceFragment(this,
        R.id.frame_layout_negosyo_top_up,
        ServiceUnavailableFragment.newInstance(getScreenType(), subtitle,
            false));
  }

  @Override
  public void onTopUpSucceeded(NegosyoTopUpTransaction topUpTransaction) {
    // Added over the form instead of replacing it.
    ImageLoader.addFragment(this,
        R.id.frame_layout_negosyo_top_up,
        NegosyoTopUpConfirmationFragment.newInstance(topUpTransaction));
  }

  @Override
  public void onTopUpFailed(String errorTitle, IxmeMexError ixmeMexError) {
    ErrorDialogFragment
        .newInstance(errorTitle, ixmeMexError)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showDialog(String title, String subtitle) {
    ErrorDialogFragment
        .newInstance(title, subtitle)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onRetry() {
    // Retrying calls the same presenter start() that onCreate calls on a fresh launch.
    presenter.start();
  }

  @Override
  public void closeDialog() {
    // Closing the success dialog ends the activity rather than returning to the form.
    finish();
  }

  @Override
  public void onTopUpConfirmed(NegosyoTopUpTransaction transaction) {
    NegosyoTopUpSuccessDialogFragment fragment = new NegosyoTopUpSuccessDialogFragment();
    Bundle args = new Bundle();
    // The transaction reaches the success dialog under the "negosyo_top_up_execute" key.
    args.putParcelable("negosyo_top_up_execute", transaction);
    fragment.setArguments(args);
    fragment.show(getSupportFragmentManager(), "success_dialog");
  }
}
