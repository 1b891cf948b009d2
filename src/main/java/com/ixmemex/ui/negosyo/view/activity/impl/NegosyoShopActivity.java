/*
 * Hosts the shop flow in one fragment container, moving between product list, search, payment,
 * confirmation and receipt as the presenter and hosted fragments call back. The presenter is
 * attached in onCreate and started only on a fresh launch. When showInitialScreen is called, it
 * uses the intent to choose either a direct payment screen or the shop list. Fragment callbacks
 * such as onProductOpened, onProductBuy and proceedWithOrder add further fragments or show
 * dialogs. showPaymentSummary clears the back stack before adding the confirmation. Toolbar titles
 * follow whichever fragment onFragmentChanged reports, and errors and messages share one dialog
 * tag.
 */
package com.ixmemex.ui.negosyo.view.activity.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoShopItemDetailsDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoShopPurchaseReceiptDialogFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopPageFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopPaymentFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoShopSearchFragment;

import app.core.ComponentProvider;
import core.app.feature.negosyo.presenter.NegosyoShopPresenter;
import core.app.feature.negosyo.presenter.impl.NegosyoShopPresenterImpl;
import core.app.feature.negosyo.view.contract.NegosyoShopView;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

public class NegosyoShopActivity
    extends BaseActivity
    implements NegosyoShopView, NegosyoShopSearchFragment.ShopSearchCallbacks,
    NegosyoShopPageFragment.ProductListener,
    NegosyoShopItemDetailsDialogFragment.ProductListener,
    NegosyoShopPaymentFragment.PaymentHost,
    NegosyoShopConfirmationFragment.ShopConfirmationCallbacks,
    NegosyoShopPurchaseReceiptDialogFragment.CloseDialogListener {

  public NegosyoShopPresenter presenter;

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

    NegosyoShopPresenterImpl shopPresenter = new NegosyoShopPresenterImpl();
    Preconditions.checkNotNull(shopPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = shopPresenter;
    interactionTracker = activityComponent.appComponent.activityNavigatorProvider.get();

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_negosyo_shop);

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
  public void showInitialScreen() {
    // The branch depends only on whether the intent carries any extras, not on whether "product"
    // is among them. With extras but no "product", the payment fragment receives a null product.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      Product product = bundle.getParcelable("product");
      NegosyoShopPaymentFragment fragment = new NegosyoShopPaymentFragment();
      Bundle args = new Bundle();
      // The product is passed on under "negosyo_product", the same key onProductOpened uses.
      args.putParcelable("negosyo_product", product);
      fragment.setArguments(args);
      // The initial screen goes in with replaceFragment, while the later screens in this activity
      // use addFragment.
      ImageLoader.replaceFragment(this, R.id.nshop_container, fragment);
    } else {
      NegosyoShopFragment fragment = new NegosyoShopFragment();
      ImageLoader.replaceFragment(this, R.id.nshop_container, fragment);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        return true;
      case R.id.nshop_menu_search:
        // Tapping search logs a user-initiated TAP event labelled SEARCH under the SHOP source
        // before the search fragment is added. onSearchClosed later pops that fragment with
        // popBackStack.
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SHOP);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SEARCH);
        analyticsTracker.track(this, event);

        ImageLoader.addFragment(this,
            R.id.nshop_container,
            new NegosyoShopSearchFragment());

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
    // Unlike the other activities here, the shop never calls setHomeButtonVisible in this method.
    // Fragments not listed keep the previous title.
    setElevationVisible(true);
    setToolbarVisible(true);

    if (currentFragment instanceof NegosyoShopFragment) {
      setToolbarTitle(getString(R.string.nshop_title));
    } else if (currentFragment instanceof NegosyoShopPaymentFragment) {
      setToolbarTitle(getString(R.string.nshop_title_payment));
    } else if (currentFragment instanceof NegosyoShopConfirmationFragment) {
      setToolbarTitle(getString(R.string.add_money_title_confirmation));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.SHOP;
  }

  @Override
  public void showPaymentSummary(Product product, PaymentSummary paymentSummary) {
    // ImageLoader.clearBackStack is called before the confirmation is added, so the confirmation
    // is not pushed on top of the earlier payment or search entries.
    ImageLoader.clearBackStack(this);

    ImageLoader.addFragment(this,
        R.id.nshop_container,
        NegosyoShopConfirmationFragment.newInstance(product, paymentSummary));
  }

  @Override
  public void onProductOpened(Product product) {
    // Uses the same fragment and argument key as the extras path of showInitialScreen, but it is
    // added rather than replaced, so it sits above the shop list.
    NegosyoShopPaymentFragment fragment = new NegosyoShopPaymentFragment();
    Bundle args = new Bundle();
    args.putParcelable("negosyo_product", product);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.nshop_container, fragment);
  }

  @Override
  public void onProductBuy(Product product) {
    // Buying opens the item details dialog under the "shop_item_dialog" tag instead of going
    // straight to payment.
    NegosyoShopItemDetailsDialogFragment
        .newInstance(product)
        .show(getSupportFragmentManager(), "shop_item_dialog");
  }

  @Override
  public void proceedWithOrder(Order order, String productCurrency, String productName,
                               String productCode, String fundSource, String productAmount,
                               String message, String recipient, String accountNumber,
                               String productDescription, String iconUrl, String orderCode,
                               boolean isTreatsMode, String network) {

    // The price puts the currency first and the balance puts it last. Currency "PHP" with amount
    // "150" gives "PHP 150", while a balance value of 500 in PHP gives "500 PHP".
    String price = productCurrency + " " + productAmount;
    String accountBalance = order.getAmountCurrentBalance().value + " " + order.getAmountCurrentBalance().currency;
    // Each order detail reaches the receipt dialog as a string argument under a fixed key; only
    // the treats flag is a boolean. Values such as recipient, account number and network are
    // passed through as given.
    NegosyoShopPurchaseReceiptDialogFragment fragment = new NegosyoShopPurchaseReceiptDialogFragment();
    Bundle args = new Bundle();
    args.putString("product_name", productName);
    args.putString("product_code", productCode);
    args.putString("price", price);
    args.putString("fund_source", fundSource);
    args.putString("account_balance", accountBalance);
    args.putString("message", message);
    args.putString("recipient", recipient);
    args.putString("account_number", accountNumber);
    args.putString("product_description", productDescription);
    args.putString("icon_url", iconUrl);
    args.putString("order_code", orderCode);
    args.putBoolean("is_treats_mode", isTreatsMode);
    args.putString("network", network);
    fragment.setArguments(args);
    fragment.show(getSupportFragmentManager(), "purchase_dialog");

  }

  @Override
  public void showErrorMessage(String subtitle, IxmeMexError ixmeMexError) {
    ErrorDialogFragment
        .newInstance(subtitle, ixmeMexError)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showMessage(String title, String subtitle) {
    // Uses the same error dialog class and "error_dialog" tag, but with the title/subtitle
    // overload for a plain message.
    ErrorDialogFragment
        .newInstance(title, subtitle)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void closeDialog() {
    // Closing the receipt dialog pops one back stack entry through ImageLoader.popBackStack, the
    // same call used when search is closed.
    ImageLoader.popBackStack(this);
  }

  @Override
  public void onSearchClosed() {
    ImageLoader.popBackStack(this);
  }
}
