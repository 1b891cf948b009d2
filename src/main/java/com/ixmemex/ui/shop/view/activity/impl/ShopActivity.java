/*
 * Hosts the shop flow in a single container view, swapping search, purchase-history, payment,
 * confirmation and receipt fragments through its ShopView methods and the callbacks of those
 * fragments and dialogs. onCreate builds the presenter and pulls analytics, config and an
 * ActivityNavigator from the shop component, attaches itself as the presenter's view, and asks for
 * the initial screen on first creation. Intent extras "status", "product" and "flow_to_screen"
 * feed the early screens, and each fragment change restyles the toolbar. Several exits finish with
 * result code 5: back on a ShopBackHandler fragment, share requests, and the action button of
 * showDialog.
 */
package com.ixmemex.ui.shop.view.activity.impl;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;
import com.ixmemex.domain.model.ShopPurchaseHistory;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopFragment;
import com.ixmemex.ui.shop.view.dialog.impl.ShopPurchaseReceiptDialogFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopConfirmationFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPaymentFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryPageFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPurchaseHistoryReceiptFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopReceiptFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopSearchFragment;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import core.app.feature.shop.presenter.ShopPresenter;
import core.app.feature.shop.presenter.impl.ShopPresenterImpl;
import core.app.feature.shop.view.activity.ShopView;
import core.app.feature.shop.view.fragment.ShopBackHandler;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.f.c.a.ImageLoader;

import java.util.List;

public class ShopActivity extends BaseActivity implements ShopView,
    ShopPaymentFragment.PaymentCallback,
    ShopConfirmationFragment.Listener,
    ShopPurchaseReceiptDialogFragment.CloseDialogListener,
    ShopSearchFragment.ShopSearchListener,
    ShopReceiptFragment.ReceiptListener,
    ShopPurchaseHistoryPageFragment.PurchaseHistoryListener,
    ShopPurchaseHistoryReceiptFragment.ReceiptHost {

  @BindView(R.id.frame_layout_container) public FrameLayout mFrameLayoutContainer;

  /**
   * Created in onCreate and attached to this activity, then detached again in onDestroy.
   */
  public ShopPresenter mPresenter;
  /**
   * Receives each user interaction from onUserInteraction through trackInteraction.
   */
  public ActivityNavigator mInactivityTimer;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Dependencies are pulled before super.onCreate, so analyticsTracker, appConfig, the presenter
    // and mInactivityTimer are already set while the base class creates itself.
    AppComponent.ShopComponentImpl componentHolder = ComponentProvider.getInstance().getShopComponent();

    analyticsTracker = componentHolder.appComponent.analyticsTrackerProvider.get();
    appConfig = componentHolder.appComponent.appConfigProvider.get();
    ShopPresenterImpl presenter = new ShopPresenterImpl();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;
    mInactivityTimer = componentHolder.appComponent.activityNavigatorProvider.get();
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_shop);
    // Binding has to follow setContentView so that R.id.frame_layout_container exists and can be
    // found.
    ButterKnife.bind(this);

    mPresenter.attachView(this);

    // Only a fresh start asks for the first screen; on recreation the FragmentManager restores the
    // fragments that were already in the container.
    if (savedInstanceState == null) {
      mPresenter.loadInitialScreen();
    }
  }

  @Override
  public void onDestroy() {
    // Clears the shop component reference held by ComponentProvider, then detaches the presenter
    // before the base class tears down.
    ComponentProvider.getInstance().shopComponent = null;
    mPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home/up button routes to navigateUp; any other item falls through to the base
    // class.
    if (item.getItemId() == android.R.id.home) {
      navigateUp();

      return true;
    }
    else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    List<Fragment> fragments = fragmentManager.getFragments();
    // If any visible fragment implements ShopBackHandler, back finishes the whole activity with
    // result code 5 instead of popping a fragment; otherwise back goes to super.onBackPressed.
    if (fragments != null) {
      for (Fragment fragment : fragments) {
        if (fragment.isVisible() && fragment instanceof ShopBackHandler) {
          setResult(5);
          finish();

          return;
        }
      }
    }

    super.onBackPressed();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Each touch, key or trackball event that reaches this activity is reported to the navigator.
    mInactivityTimer.trackInteraction(this);
  }

  @Override
  public void showSearch() {
    ImageLoader.replaceFragment(this, R.id.frame_layout_container, new ShopSearchFragment());
  }

  @Override
  public void showPurchaseHistory() {
    // Assumes the launching intent carries extras, since a null getExtras() would throw here; a
    // missing "status" key yields null, which is passed unchanged to the history fragment.
    String status = getIntent().getExtras().getString("status");
    Fragment fragment = new ShopPurchaseHistoryFragment();
    Bundle bundle = new Bundle();
    bundle.putString("status", status);
    fragment.setArguments(bundle);
    ImageLoader.replaceFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onPurchaseHistoryClick(ShopPurchaseHistory shopPurchaseHistory) {
    // Uses addFragment, unlike the replaceFragment in showPurchaseHistory, and builds the receipt
    // fragment from the tapped history entry.
    ImageLoader.addFragment(this, R.id.frame_layout_container, ShopPurchaseHistoryReceiptFragment.newInstance(shopPurchaseHistory));
  }

  @Override
  public void showPaymentFromIntent() {
    // Same extras precondition as showPurchaseHistory; the Product is read as a Parcelable under
    // "product" and passed on under the same key.
    Product product = getIntent().getExtras().getParcelable("product");
    Fragment fragment = new ShopPaymentFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("product", product);
    fragment.setArguments(bundle);
    ImageLoader.replaceFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onProductSelected(Product product) {
    Fragment fragment = new ShopPaymentFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("product", product);
    fragment.setArguments(bundle);
    // A product picked inside the flow goes through addFragment, while the intent-supplied product
    // in showPaymentFromIntent goes through replaceFragment.
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void showPaymentConfirmation(Order order, Product product, PaymentSummary paymentSummary) {
    // The keyboard is hidden before the confirmation fragment is added; showPaymentSummary does
    // the same but builds the fragment without an Order.
    ImageLoader.hideKeyboard(this);
    ImageLoader.addFragment(
        this,
        R.id.frame_layout_container,
        ShopConfirmationFragment.newInstance(order, product, paymentSummary)
    );
  }

  @Override
  public void showPaymentSummary(Product product, PaymentSummary paymentSummary) {
    ImageLoader.hideKeyboard(this);
    ImageLoader.addFragment(this,
        R.id.frame_layout_container,
        ShopConfirmationFragment.newInstanceWithoutOrder(product, paymentSummary)
    );
  }

  @Override
  public void onSearchClosed() {
    finish();
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // The toolbar and home button are made visible for every fragment before the type checks below
    // adjust the title and buttons.
    setToolbarVisible(true);
    setHomeButtonVisible(true);

    if (fragment instanceof ShopFragment) {
      setToolbarTitle(getString(R.string.shop));
    }
    else if (fragment instanceof ShopPurchaseHistoryFragment) {
      setToolbarTitle(getString(R.string.purchase_history));
    }
    else if (fragment instanceof ShopSearchFragment) {
      // Search shows an empty title; getSupportActionBar may be null when no action bar is set,
      // hence the check.
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle("");
      }
    }
    else if (fragment instanceof ShopPaymentFragment) {
      setToolbarTitle(getString(R.string.payment));
    }
    else if (fragment instanceof ShopConfirmationFragment) {
      setToolbarTitle(getString(R.string.confirmation));
    }

    // Both receipt types get a close button, home-up disabled and a container not placed below the
    // toolbar. For example, a ShopReceiptFragment leads to setCloseButtonVisible(true),
    // setHomeUpEnabled(false) and setContainerBelowToolbar(false, ...), while any other fragment
    // gets the opposite of all three.
    boolean isReceipt = fragment instanceof ShopReceiptFragment || fragment instanceof ShopPurchaseHistoryReceiptFragment;

    if (isReceipt) {
      setCloseButtonVisible(true);
      setHomeUpEnabled(false);
    }
    else {
      setCloseButtonVisible(false);
      setHomeUpEnabled(true);
    }

    if (isReceipt) {
      setContainerBelowToolbar(false, R.id.frame_layout_container);
    }
    else {
      setContainerBelowToolbar(true, R.id.frame_layout_container);
    }
  }

  @Override
  public void navigateToCheckout(
      Order order,
      String amount,
      String productName,
      String productCode,
      String fundSource,
      String charge,
      String message,
      String recipient,
      String accountNumber,
      String productDescription,
      String iconUrl,
      String orderRefId,
      boolean isTreats,
      String network) {
    // The price text is charge and amount joined by a space, for example charge "USD" and amount
    // "5.00" give "USD 5.00".
    String price = charge + " " + amount;

    // order must be non-null and must have a non-null current-balance Amount; its value and
    // currency are joined the same way, for example "20.00 USD".
    Amount amount_current_balance = order.getAmountCurrentBalance();
    String current_balance = amount_current_balance.value + " " + amount_current_balance.currency;

    ShopPurchaseReceiptDialogFragment fragment = new ShopPurchaseReceiptDialogFragment();
    // These keys must match the ones read in ShopPurchaseReceiptDialogFragment.onViewCreated;
    // orderRefId travels under "order_code" and isTreats under "is_treats_mode".
    Bundle args = new Bundle();
    args.putString("product_name", productName);
    args.putString("product_code", productCode);
    args.putString("price", price);
    args.putString("fund_source", fundSource);
    args.putString("account_balance", current_balance);
    args.putString("message", message);
    args.putString("recipient", recipient);
    args.putString("account_number", accountNumber);
    args.putString("product_description", productDescription);
    args.putString("icon_url", iconUrl);
    args.putString("order_code", orderRefId);
    args.putBoolean("is_treats_mode", isTreats);
    args.putString("network", network);
    fragment.setArguments(args);
    // Shown as a dialog under the tag "purchase_dialog" rather than added to the container.
    fragment.show(getSupportFragmentManager(), "purchase_dialog");
  }

  @Override
  public void navigateToReceipt(Order order, Product product, PaymentSummary paymentSummary, String recipient, String fundSource) {
    ImageLoader.addFragment(
        this,
        R.id.frame_layout_container,
        ShopReceiptFragment.createReceiptFragment(product, paymentSummary, order, recipient, fundSource)
    );
  }

  @Override
  public void onProceed() {
    finish();
  }

  @Override
  public void onCloseReceipt() {
    navigateUp();
  }

  @Override
  public void showMessage(String title, String message) {
    // showMessage, showError and showDialog all use the same "error_dialog" tag.
    ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showError(String title, IxmeMexError error) {
    ErrorDialogFragment.newInstance(title, error).show(getSupportFragmentManager(), "error_dialog");
  }

  /**
   * Called through ShopPurchaseReceiptDialogFragment.CloseDialogListener and ends the whole shop
   * activity.
   */
  @Override
  public void closeDialog() {
    finish();
  }

  @Override
  public String getFlowToScreen() {
    Bundle extras = getIntent().getExtras();
    // Returns null when the intent has no extras or no "flow_to_screen" entry, unlike
    // showPurchaseHistory, which requires extras.
    String flowToScreen = extras == null ? null : extras.getString("flow_to_screen");

    return flowToScreen;
  }

  @Override
  public void onShareRequested() {
    // Uses the same result code 5 as the ShopBackHandler back path and finishWithResult.
    setResult(5);
    finish();
  }

  @Override
  public void showDialog(String title, String message, String buttonText, boolean showCloseButton) {
    // The action button finishes with result 5 through finishWithResult; because the dialog is
    // made non-cancelable, back presses and outside taps do not dismiss it.
    View.OnClickListener listener = this::finishWithResult;
    ErrorDialogFragment fragment = new ErrorDialogFragment();
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putString("action", buttonText);
    args.putString("message", message);
    args.putBoolean("close_button", showCloseButton);
    fragment.setArguments(args);
    // The click listener is assigned to the fragment field rather than placed in the arguments
    // Bundle.
    fragment.mActionClickListener = listener;
    fragment.setCancelable(false);
    fragment.show(getSupportFragmentManager(), "error_dialog");
  }

  /**
   * Takes a View so it fits View.OnClickListener as a method reference; the view itself is
   * ignored.
   */
  public void finishWithResult(View view) {
    setResult(5);
    finish();
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    // Tags this screen as the shop source for analytics events.
    return AnalyticsEvent.EventSource.SHOP;
  }
}
