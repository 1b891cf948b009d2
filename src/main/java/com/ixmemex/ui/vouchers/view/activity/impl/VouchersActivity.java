/*
 * Hosts the vouchers flow in a single container that switches among tutorial, collection, details,
 * receipt and service-unavailable fragments as the presenter and those fragments call back.
 * onCreate takes the analytics tracker, config, presenter and navigator from the shared vouchers
 * component before calling super. It then attaches itself to the presenter and starts it only on a
 * fresh launch, while onDestroy drops the component and detaches. On each fragment change, the
 * toolbar, home button, title and receipt footer are set again for that fragment. Moves outside
 * the flow, such as home, help and links, go through the ActivityNavigator.
 */
package com.ixmemex.ui.vouchers.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VoucherRedeemTransaction;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;
import com.ixmemex.ui.support.view.activity.impl.SupportActivity;
import com.ixmemex.ui.vouchers.view.dialog.impl.VouchersClaimSuccessDialogFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VoucherDetailsFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersCollectionFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersReceiptFragment;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersTutorialFragment;

import app.core.ComponentProvider;
import app.core.mvp.vouchers.presenter.VouchersPresenter;
import app.core.mvp.vouchers.presenter.impl.VouchersPresenterImpl;
import app.core.mvp.vouchers.view.activity.VouchersView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.data.source.VouchersModule;
import e.f.c.a.ImageLoader;

public class VouchersActivity extends BaseActivity implements VouchersView, VouchersTutorialFragment.TutorialListener, ServiceUnavailableFragment.Listener, VouchersPageFragment.VoucherPageListener, VoucherDetailsFragment.VoucherDetailsListener, VouchersClaimSuccessDialogFragment.CloseListener, VouchersReceiptFragment.ReceiptListener {

  /**
   * Built again in each onCreate, attached there and detached in onDestroy.
   */
  public VouchersPresenter presenter;
  public ActivityNavigator router;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Dependencies are wired by hand from the vouchers component
    AppComponent.VouchersComponentImpl component =
        (AppComponent.VouchersComponentImpl) ComponentProvider.getInstance().getVouchersComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    // The presenter receives this local AppConfig, not the inherited field set on the line above.
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    VouchersModule vouchersModule = AppComponent.getVouchersModule(component.appComponent);
    VouchersPresenterImpl vouchersPresenter = new VouchersPresenterImpl(appConfig, vouchersModule);
    Preconditions.checkNotNull(vouchersPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = vouchersPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    // Every field is assigned before super.onCreate runs and before the layout is set.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vouchers);

    presenter.attachView(this);
    // A non-null bundle means the activity is being recreated, for example after rotation; the
    // system restores the fragments, so the presenter is not started again.
    if (savedInstanceState == null) {
      presenter.start();
    }
  }

  @Override
  public void onDestroy() {
    // The counterpart of fetching the component from ComponentProvider in onCreate.
    ComponentProvider.getInstance().vouchersComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.VOUCHER;
  }

  /** The help link in the toolbar, on every vouchers screen. */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_vouchers, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        return true;
      case R.id.menu_vouchers_help:
        openHelp();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Each touch or key event is reported to the navigator.
    router.trackInteraction(this);
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // These defaults are applied first and then overridden per fragment type below.
    setHomeButtonVisible(false);
    setToolbarVisible(true);
    setTitleVisible(true);

    if (fragment instanceof VouchersTutorialFragment) {
      setSupportActionBar(findViewById(R.id.toolbar_vouchers_tutorial_and_receipt));
      setHomeButtonVisible(false);
    }
    else if (fragment instanceof VouchersReceiptFragment) {
      setSupportActionBar(findViewById(R.id.toolbar_vouchers_tutorial_and_receipt));
      setHomeButtonVisible(false);
    } else if (fragment instanceof VoucherDetailsFragment) {
      // Details uses its own toolbar with a back arrow and no title.
      setSupportActionBar(findViewById(R.id.toolbar_vouchers_details));
      setHomeButtonVisible(true);
      setTitleVisible(false);
      setToolbarVisible(true);
    }
    else {
      // Any other fragment, for example the collection or the unavailable screen, gets the shared
      // toolbar, a back arrow and the shop title.
      setSupportActionBar(findViewById(R.id.toolbar_vouchers_tutorial_and_receipt));
      setHomeButtonVisible(true);
      setToolbarTitle(getString(R.string.shop_toolbar_title));
    }

    // Only the receipt shows the footer; every other fragment hides it.
    if (fragment instanceof VouchersReceiptFragment) {
      showReceiptFooter();
    } else {
      hideReceiptFooter();
    }
  }

  @Override
  public void showTutorial() {
    ImageLoader.replaceFragment(this, R.id.vouchers_container, new VouchersTutorialFragment());
  }

  @Override
  public void openHelp() {
    router.showHelp(this);
  }

  @Override
  public void onTutorialConfirmed() {
    // Once the tutorial is confirmed, the collection takes its place in the same container.
    ImageLoader.replaceFragment(this, R.id.vouchers_container, new VouchersCollectionFragment());
  }

  @Override
  public void onRetry() {
    // Retry only goes back, which leaves the unavailable screen.
    onBackPressed();
  }

  @Override
  public void openSupport() {
    startActivity(new Intent(getApplicationContext(), SupportActivity.class));
  }

  @Override
  public void openDealsPage() {
    router.openUrl(this, "https://www.wallet.example/deals/");
  }

  /**
   * Builds a user-initiated tap event for the VOUCHER source on the maintenance screen, labelled
   * SHOP.
   */
  public AnalyticsEvent buildMaintenanceScreen() {
    AnalyticsEvent event = AnalyticsEvent.create(getScreenType())
        .setScreen(AnalyticsEvent.AnalyticsScreen.MAINTENANCE_SCREEN);
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    return event.setLabel(AnalyticsEvent.EventLabel.SHOP);
  }

  @Override
  public void showServiceUnavailable(String message) {
    ServiceUnavailableFragment fragment = ServiceUnavailableFragment.newInstance(getScreenType(), message, true);
    // This is a method reference, so the fragment builds a new maintenance event each time
    // it asks for one.
    ServiceUnavailableFragment.AnalyticsEventProvider eventProvider = this::buildMaintenanceScreen;
    // The unavailable screen gets a toolbar and a back button here.
    fragment.showToolbar = true;
    fragment.showBackButton = true;
    fragment.analyticsEventProvider = eventProvider;
    ImageLoader.replaceFragment(this, R.id.vouchers_container, fragment);
  }

  @Override
  public void openVoucher(String voucherId) {
    // Details goes through addFragment, while the tutorial, collection and unavailable screens go
    // through replaceFragment.
    ImageLoader.addFragment(this, R.id.vouchers_container, VoucherDetailsFragment.newInstance(voucherId));
  }

  @Override
  public void closeDialog() {
    ImageLoader.dismissDialog(this);
  }

  @Override
  public void onTransactionReceived(VoucherRedeemTransaction transaction) {
    // Any dialog still open is dismissed through ImageLoader.dismissDialog before the receipt is
    // added.
    ImageLoader.dismissDialog(this);

    Bundle bundle = new Bundle();
    // The receipt reads the transaction from the "voucher_redeem" key, and the success dialog gets
    // the same key.
    bundle.putParcelable("voucher_redeem", transaction);
    Fragment fragment = new VouchersReceiptFragment();
    fragment.setArguments(bundle);

    ImageLoader.addFragment(this, R.id.vouchers_container, fragment);

    // The claim is confirmed over the receipt; closing the confirmation leaves the receipt.
    VouchersClaimSuccessDialogFragment dialog = new VouchersClaimSuccessDialogFragment();
    // new Bundle(bundle) gives the dialog its own arguments Bundle holding the same transaction,
    // so the two fragments do not share one Bundle object.
    dialog.setArguments(new Bundle(bundle));
    // The dialog's class name serves as its fragment tag.
    dialog.show(getSupportFragmentManager(), VouchersClaimSuccessDialogFragment.class.getName());
  }

  @Override
  public void navigateToHome() {
    router.navigateToHome(this, false);
  }

  @Override
  public void showError(String title, IxmeMexError error) {
    // On tablets the back stack is popped down to the details fragment's entry, with flag 0
    // keeping that entry, before the error dialog is shown.
    if(StringUtils.isTablet()){
      getSupportFragmentManager().popBackStack(ImageLoader.getFragmentTag(this, VoucherDetailsFragment.class), 0);
    }
    ErrorDialogFragment.newInstance(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void onMechanicsLinkClick(String url) {
     // Links from the voucher details go through the navigator, like the deals page.
     router.openUrl(this, url);
  }
}
