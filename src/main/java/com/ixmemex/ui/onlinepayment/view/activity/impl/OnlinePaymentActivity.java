/*
 * Hosts the online payment screen. onCreate takes its tracker, config and navigator from the
 * shared online payment component, builds the presenter and, on a fresh start, asks it to load the
 * category passed in the intent. Each of the show methods puts one fragment, with the category in
 * its arguments, into the single content container. The fragments call back through the Listener
 * and host interfaces this activity implements, for dialogs, warnings and merchant navigation.
 * onDestroy drops the shared component and detaches the presenter.
 */
package com.ixmemex.ui.onlinepayment.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.EmptyOnlinePaymentFragment;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentFragment;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentV2Fragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseView;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AppUrl;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.ui.onlinepayment.presenter.OnlinePaymentV2Presenter;
import app.core.ui.onlinepayment.presenter.impl.OnlinePaymentV2PresenterImpl;
import app.core.ui.onlinepayment.view.activity.OnlinePaymentRouter;
import e.f.c.a.ImageLoader;

public class OnlinePaymentActivity extends BaseActivity implements OnlinePaymentRouter,
    BaseView, OnlinePaymentFragment.Listener, OnlinePaymentV2Fragment.OnlinePaymentHost,
    EmptyOnlinePaymentFragment.Listener {

  public ActivityNavigator navigator;

  public OnlinePaymentV2Presenter presenter;

  /**
   * Holds DEFAULT until setEventSource is called; getScreenType returns the value set most
   * recently.
   */
  public AnalyticsEvent.EventSource eventSource = AnalyticsEvent.EventSource.DEFAULT;

  @Override
  public void initViews() {
    super.initViews();
    setHomeButtonVisible(true);
    setTitleVisible(true);
    // The title comes from an intent extra and is null when that extra is absent.
    final String onlinePaymentCategory = getIntent().getStringExtra("online_payment_toolbar");
    setToolbarTitle(onlinePaymentCategory);
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return eventSource;
  }

  @Override
  public void setEventSource(final AnalyticsEvent.EventSource eventSource) {
    this.eventSource = eventSource;
  }

  @Override
  public void openPartnerMerchants() {
    navigator.openUrl(this, "https://www.wallet.example/partner-merchants#feature");
  }

  @Override
  public void goToMerchants() {
    // Starts the home activity with the partner merchant URL as its data. finishAffinity then
    // closes this activity and the activities below it in the task that share its affinity.
    final Intent intent = new Intent(this, navigator.getHomeActivityClass());
    intent.setData(Uri.parse(AppUrl.PARTNER_MERCHANT.url));
    startActivity(intent);
    finishAffinity();
  }

  @Override
  public void onFragmentChanged(final Fragment fragment) {

  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Inject dependencies from the online payment component
    final AppComponent.OnlinePaymentComponentImpl component =
        (AppComponent.OnlinePaymentComponentImpl) ComponentProvider.getInstance().getOnlinePaymentComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    navigator = component.appComponent.activityNavigatorProvider.get();
    final AppConfig presenterConfig = component.appComponent.appConfigProvider.get();
    final OnlinePaymentV2PresenterImpl presenterImpl =
        new OnlinePaymentV2PresenterImpl(presenterConfig);
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // All fields are set before super.onCreate, so they are ready when the base class and any
    // restored fragments do their own creation work.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_online_payment);
    // The view is attached after setContentView, so the content container exists before any show
    // method puts a fragment into it.
    presenter.attachView(this);
    // The category is loaded only on a fresh start, so the content is not replaced again each time
    // the activity is recreated.
    if (savedInstanceState == null) {
      final String category = getIntent().getStringExtra("online_payment_category");
      presenter.loadCategory(category);
    }
  }

  @Override
  public void onDestroy() {
    // Clears the component that this activity and its fragments read in their onCreate, before the
    // presenter is detached.
    ComponentProvider.getInstance().onlinePaymentComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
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
    // Every touch or key event on this screen is reported to the navigator.
    navigator.trackInteraction(this);
  }

  @Override
  public void showInfo(final String infoMessage) {
    navigator.showMessage(this, infoMessage);
  }

  @Override
  public void showOnlinePayment(final String category) {
    final Fragment fragment = new OnlinePaymentFragment();
    final Bundle arguments = new Bundle();
    // OnlinePaymentFragment reads the category under this key in onViewCreated;
    // showOnlinePaymentV2 uses the same key.
    arguments.putString("online_payment_category", category);
    fragment.setArguments(arguments);

    ImageLoader.replaceFragment(this, R.id.layout_online_payment_content, fragment);
  }

  @Override
  public void showOnlinePaymentV2(final String category) {
    final Fragment fragment = new OnlinePaymentV2Fragment();
    final Bundle arguments = new Bundle();
    arguments.putString("online_payment_category", category);
    fragment.setArguments(arguments);

    ImageLoader.replaceFragment(this, R.id.layout_online_payment_content, fragment);
  }

  @Override
  public void showWarning(final String warningMessage) {
    navigator.openUrl(this, warningMessage);
  }

  @Override
  public void showDialog(final String dialogTitle, final String dialogMessage) {
    // The keyboard is hidden before the dialog, which is added under the tag error_dialog.
    ImageLoader.hideKeyboard(this);
    ErrorDialogFragment.newInstance(dialogTitle, dialogMessage)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showEmptyPartners() {
    // This path passes no category. The empty screen's only action reaches openPartnerMerchants
    // through its Listener.
    final Fragment fragment = new EmptyOnlinePaymentFragment();
    ImageLoader.replaceFragment(this, R.id.layout_online_payment_content, fragment);
  }
}
