/*
 * Runs the pay-bills flow inside one container view, moving between fragments as the user goes
 * from biller lists to the entry form, confirmation, success dialogs and receipt. The presenter is
 * built in onCreate and picks the first screen only on a fresh start. After that, each fragment
 * reports back through one of the listener interfaces this activity implements, and the matching
 * method builds the next fragment with its arguments in a Bundle. onFragmentChanged records the
 * visible fragment, and back handling and add-favorite results depend on it. The intent extras
 * "is_from_my_favorites" and "on_success_finish" change where back, close and home lead.
 */
package com.ixmemex.ui.paybills.view.activity.impl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.favorite.view.activity.impl.AddFavoriteActivity;
import com.ixmemex.ui.paybills.view.dialog.impl.BIRReminderDialogFragment;
import com.ixmemex.ui.paybills.view.dialog.impl.BIRSuccessDialogFragment;
import com.ixmemex.ui.paybills.view.dialog.impl.PayBillsSuccessDialogFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersCategoryFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersV2Fragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsBIRFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsConfirmationFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsReceiptFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsSearchFragment;
import com.ixmemex.ui.qr.view.activity.impl.BarcodeScannerActivity;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import app.core.feature.paybills.presenter.PayBillsPresenter2;
import app.core.feature.paybills.presenter.impl.PayBillsPresenterImpl;
import app.core.feature.paybills.view.activity.PayBillsView;
import core.app.feature.bills.view.contract.ReceiptView;
import e.f.c.a.ImageLoader;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class PayBillsActivity extends BaseActivity implements PayBillsView, BillersFragment.BillersFragmentListener, PayBillsFragment.PayBillsCallback, BillersV2Fragment.Listener,
  PayBillsConfirmationFragment.Listener, PayBillsSuccessDialogFragment.DialogListener, PayBillsBIRFragment.FragmentHost,
  BIRSuccessDialogFragment.DialogListener, BillersCategoryFragment.CategoryFragmentListener, PayBillsReceiptFragment.ReceiptHost,
        PayBillsSearchFragment.SearchHost {

  /**
   * Created in onCreate for this activity instance, attached after the layout is bound, and
   * detached in onDestroy.
   */
  public PayBillsPresenter2 presenter;

  @BindView(R.id.frame_layout_container)
  public FrameLayout mFrameLayoutContainer;

  /**
   * Set only by onFragmentChanged. While it is null, onBackPressed uses the default back behaviour
   * and onActivityResult drops add-favorite results.
   */
  public Fragment currentFragment;
  public ActivityNavigator navigator;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Dependencies are taken straight from the pay bills component's providers
    AppComponent.PayBillsComponentImpl component = (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
    // These inherited fields are filled before super.onCreate runs.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    AppConfig config = component.appComponent.appConfigProvider.get();
    PayBillsPresenterImpl payBillsPresenter = new PayBillsPresenterImpl(config);
    Preconditions.checkNotNull(payBillsPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = payBillsPresenter;
    navigator = component.appComponent.activityNavigatorProvider.get();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pay_bills);
    // Must follow setContentView, because the binding looks up frame_layout_container in the
    // inflated layout and throws if that view is not there.
    ButterKnife.bind(this);
    presenter.attachView(this);
    // Runs only on first creation. On a restore the fragment manager brings back the existing
    // fragments, and showing the initial screen again would stack a second copy.
    if (savedInstanceState == null) {
      presenter.showInitialScreen();
    }
  }

  @Override
  public void onDestroy() {
    // Drops the pay-bills component held by ComponentProvider when this screen is destroyed.
    ComponentProvider.getInstance().payBillsComponent = null;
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
    // Passes each user interaction on to the navigator as well.
    navigator.trackInteraction(this);
  }

  public final boolean isFromMyFavorites() {
    // Both missing extras and a missing key read as false.
    return getIntent().getExtras() != null && getIntent().getExtras().getBoolean("is_from_my_favorites");
  }

  @Override
  public void closeDialog() {
    // If the activity was launched with "on_success_finish", closing the dialog ends it and
    // returns result code 2 to the caller. Otherwise only the top back-stack entry is popped and
    // the flow stays open.
    if (getIntent().getBooleanExtra("on_success_finish", false)) {
      setResult(2);
      finish();
    } else {
      ImageLoader.popBackStack(this);
    }
  }

  @Override
  public void backToHome() {
    // A user who came from My Favorites is sent back there instead of simply ending the activity.
    if (isFromMyFavorites()) {
      navigator.showMyFavorites(this);
    } else {
      finish();
    }
  }

  @Override
  public void shareReceiptImage(String path, String thumbnailPath, Uri itemUrl) {
    navigator.share(this, path, thumbnailPath, itemUrl);
  }

  @Override
  public void showMessage(String shareMessage) {
    // Implicit plain-text ACTION_SEND intent, started directly without a chooser.
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
    intent.setType("text/plain");
    startActivity(intent);
  }

  @Override
  public void editFavorite(Favorite favorite) {
    // Opens the regular entry form. openFavorite below opens PayBillsBIRFragment with the same
    // "favorite" key, so these keys must match what each fragment reads.
    PayBillsFragment fragment = new PayBillsFragment();
    Bundle args = new Bundle();
    args.putParcelable("favorite", favorite);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void openFavorite(Favorite favorite) {
    PayBillsBIRFragment fragment = new PayBillsBIRFragment();
    Bundle args = new Bundle();
    args.putParcelable("favorite", favorite);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onBillerFavorite(String billerSlug, FavoriteCount favoriteCount) {
    // Unlike openCategory, this also passes the favorite count under "favorite_count".
    PayBillsFragment fragment = new PayBillsFragment();
    Bundle args = new Bundle();
    args.putString("biller_slug", billerSlug);
    args.putParcelable("favorite_count", favoriteCount);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void openCategoryWithCount(BillerCategory category, FavoriteCount favoriteCount) {
    ImageLoader.addFragment(this, R.id.frame_layout_container, BillersV2Fragment.newInstance(category, favoriteCount));
  }

  @Override
  public void openCategory(String billerSlug) {
    PayBillsFragment fragment = new PayBillsFragment();
    Bundle args = new Bundle();
    args.putString("biller_slug", billerSlug);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onBillerTransaction(BillerInput billerInput, BillerTransaction billerTransaction) {
    // Same confirmation screen as onBillerTransactionDetails, but without "favorite_details".
    Fragment fragment = new PayBillsConfirmationFragment();
    Bundle args = new Bundle();
    args.putParcelable("biller_input", billerInput);
    args.putParcelable("biller_transaction", billerTransaction);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onBillerTransactionDetails(BillerInput billerInput, BillerTransaction billerTransaction, FavoriteDetails favoriteDetails) {
    Fragment fragment = new PayBillsConfirmationFragment();
    Bundle args = new Bundle();
    args.putParcelable("biller_input", billerInput);
    args.putParcelable("biller_transaction", billerTransaction);
    args.putParcelable("favorite_details", favoriteDetails);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onBillSent(BillerTransaction billerTransaction) {
    // Tag "success_dialog" is what the fragment manager uses to identify this dialog.
    PayBillsSuccessDialogFragment fragment = new PayBillsSuccessDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("biller_transaction", billerTransaction);
    fragment.setArguments(args);
    fragment.show(getSupportFragmentManager(), "success_dialog");
  }

  @Override
  public void showError(String message, IxmeMexError ixmeMexError) {
    ErrorDialogFragment.newInstance(message, ixmeMexError)
            .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showMessage(String title, String message) {
    ErrorDialogFragment.newInstance(title, message)
            .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showDialog(Fragment fragment, String source) {
    // The scanner is started through the fragment, so request code 400 and its result go back to
    // that fragment. The super.onActivityResult call in this activity is what forwards them.
    Intent intent = new Intent(getApplicationContext(), BarcodeScannerActivity.class);
    intent.putExtra("source", source);
    fragment.startActivityForResult(intent, 400);
  }

  @Override
  public void onFavoriteCountLoaded(FavoriteCount favoriteCount) {
    ImageLoader.addFragment(this, R.id.frame_layout_container, PayBillsSearchFragment.newInstance(favoriteCount));
  }

  @Override
  public void openAllFavorites() {
    navigator.showMyFavorites(this);
  }

  @Override
  public void onFavoriteAdded(BillerTransaction billerTransaction, FavoriteDetails favoriteDetails) {
    Intent intent = new Intent(this, AddFavoriteActivity.class);
    intent.putExtra("favorite_details", favoriteDetails);
    intent.putExtra("biller_transaction", billerTransaction);
    // Request code 600 is matched in onActivityResult, where result 6 or 7 is passed to the
    // receipt fragment.
    startActivityForResult(intent, 600);
  }

  @Override
  public void onFavoriteSaved(BillerTransaction billerTransaction, FavoriteDetails fromBundle) {
    // Receipt screen. When it becomes current, onFragmentChanged hides the toolbar and enters full
    // screen.
    Fragment fragment = new PayBillsReceiptFragment();
    Bundle args = new Bundle();
    args.putParcelable("biller_transaction", billerTransaction);
    args.putParcelable("favorite_details", fromBundle);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onSearchCollapsed() {
    ImageLoader.popBackStack(this);
  }

  @Override
  public void showBillersCategory() {
    // Root screens such as this one go through replaceFragment, while the screens opened from them
    // are pushed with addFragment.
    ImageLoader.replaceFragment(this, R.id.frame_layout_container, new BillersCategoryFragment());
  }

  @Override
  public void onBillSaved(BillerTransaction billerTransaction) {
    BIRSuccessDialogFragment fragment = new BIRSuccessDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable("biller_transaction", billerTransaction);
    fragment.setArguments(args);
    fragment.show(getSupportFragmentManager(), "bir_success_dialog");
  }

  @Override
  public void showBirReminder() {
    new BIRReminderDialogFragment().show(getSupportFragmentManager(), "bir_reminder");
  }

  @Override
  public void showError(String message) {
    // The biller screens report their errors here; the tax form opens only from a tax biller.
    ErrorDialogFragment.newInstance(getString(R.string.bills_payment_error), message)
            .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void showBillersFragment() {
    ImageLoader.replaceFragment(this, R.id.frame_layout_container, new BillersFragment());
  }

  @Override
  public void showPayBillsForBillable(Billable billable) {
    PayBillsFragment fragment = new PayBillsFragment();
    Bundle args = new Bundle();
    args.putParcelable("billable", billable);
    fragment.setArguments(args);
    ImageLoader.replaceFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public void onBillerOpened(String billerSlug, FavoriteCount favoriteCount) {
    PayBillsBIRFragment fragment = new PayBillsBIRFragment();
    Bundle args = new Bundle();
    args.putString("biller_slug", billerSlug);
    args.putParcelable("favorite_count", favoriteCount);
    fragment.setArguments(args);
    ImageLoader.addFragment(this, R.id.frame_layout_container, fragment);
  }

  @Override
  public Billable getBillable() {
    // Returns null when the intent has no extras. Otherwise it returns the "billable" parcelable,
    // which is null if that key is absent.
    return StringUtils.isNull(getIntent().getExtras()) ? null : getIntent().getExtras().getParcelable("billable");
  }

  /** The link pay bills was opened with, if any (the home screen's service, a biller's link). */
  @Override
  public String getDeepLinkData() {
    return getIntent().getDataString();
  }

  @Override
  public Favorite getFavorite() {
    return StringUtils.isNull(getIntent().getExtras()) ? null : getIntent().getExtras().getParcelable("favorite");
  }

  /**
   * Each fragment calls this when it becomes visible, and the toolbar is set up for that screen.
   */
  @Override
  public void onFragmentChanged(Fragment fragment) {
    currentFragment = fragment;
    // Toolbar, home button and title are switched back on for every change, so a fragment shown
    // after the receipt gets its toolbar again.
    setToolbarVisible(true);
    setHomeButtonVisible(true);
    setTitleVisible(true);
    if (fragment instanceof BillersFragment) {
      setToolbarTitle(getString(R.string.menu_pay_bills));
    } else if (fragment instanceof BillersCategoryFragment) {
      setToolbarTitle(R.string.menu_pay_bills);
    } else if (fragment instanceof PayBillsFragment) {
      setToolbarTitle(R.string.menu_pay_bills);
    } else if (fragment instanceof  PayBillsBIRFragment) {
      setToolbarTitle(R.string.menu_pay_bills);
    } else if (fragment instanceof PayBillsConfirmationFragment) {
      setToolbarTitle(R.string.label_confirmation);
    } else if (fragment instanceof PayBillsSearchFragment) {
      // The search screen shows an empty title. The null check covers an activity that has no
      // action bar.
      if (getSupportActionBar() != null) {
        getSupportActionBar().setTitle("");
      }
    } else if (fragment instanceof PayBillsReceiptFragment) {
      // The receipt is drawn full screen. The container's top margin is set to 0 so the receipt
      // fills the space the hidden toolbar left.
      setToolbarVisible(false);
      enterFullScreen();
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFrameLayoutContainer.getLayoutParams();
      params.topMargin = 0;
      mFrameLayoutContainer.setLayoutParams(params);
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.PAY_BILLS;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Called first so fragment-started requests, such as the scanner's 400, reach their fragment.
    super.onActivityResult(requestCode, resultCode, data);

    // 600: add-favorite screen; result 6 is success, 7 carries an error
    if (requestCode == 600) {
      // Add-favorite results are delivered only when the visible fragment implements ReceiptView
      // and are dropped otherwise.
      if (currentFragment instanceof ReceiptView) {
        if (resultCode == 6) {
          ((ReceiptView) currentFragment).onAddFavoriteSuccess();
        } else if (resultCode == 7) {
          // Result 7 is expected to carry its error under "ixmemex_error".
          IxmeMexError error = data.getParcelableExtra("ixmemex_error");
          ((ReceiptView) currentFragment).onAddFavoriteError(error);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The visible fragment gets the first chance at back. If it returns true, the press is
    // consumed.
    if (!(currentFragment instanceof BackPressHandler
            && ((BackPressHandler) currentFragment).onBackPressed())) {
      // For example, when the activity was opened from My Favorites with PayBillsFragment showing
      // and the fragment does not consume back, the activity finishes instead of popping to the
      // biller lists.
      if (currentFragment instanceof PayBillsFragment
              || currentFragment instanceof PayBillsBIRFragment) {
        if (isFromMyFavorites()) {
          finish();
        } else {
          super.onBackPressed();
        }
      } else {
        super.onBackPressed();
      }
    }
  }
}
