/*
 * Builds the Shop tab from a pager with one page per entry of ShopRepository.CATEGORIES, tabs tied
 * to that pager, a toolbar whose menu opens the shop search, and two purchase notices. onCreate
 * takes the repositories, navigator and tracker from the activity component, and the host activity
 * must implement Listener. onViewCreated wires the views. Each onResume moves the pager to the
 * repository's selected category when that category changed, then asks the account repository
 * about pending and completed purchases to show or hide each notice. The fetches share one
 * CompositeDisposable, which onDestroyView clears.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import app.core.domain.repository.AccountRepository;
import app.core.feature.shop.presenter.impl.PurchaseHistoryPresenterImpl;
import core.app.di.component.AppComponent;
import core.app.domain.repository.ShopRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Shop tab: a page per product category, open at the category a link asked for, and the search
 * in its toolbar. The notices of purchases being processed or completed show over the pages while
 * there are any; a tap opens the purchase history of that status.
 */
public class ShopFragment extends BaseFragment {

  public ConstraintLayout mConstraintLayoutContainer;

  public ViewPager mViewPager;

  public TabLayout mSlidingTabs;

  public Toolbar mToolbar;

  public View mViewPurchaseHistoryNotificationProcessing;

  public View mViewPurchaseHistoryNotificationCompleted;

  public Listener listener;

  public ShopRepository shopRepository;

  public AccountRepository accountRepository;

  public ActivityNavigator navigator;

  /**
   * Holds the notice fetches. It is cleared rather than disposed in onDestroyView, so it still
   * accepts new fetches when the view is created again for the same fragment instance.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /** The selected category the pager was last moved to, so a resume keeps the page the user chose. */
  private String appliedCategory;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast has no check, so a host activity that does not implement Listener fails here with a
    // ClassCastException.
    listener = (Listener) getActivity();
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    shopRepository = AppComponent.getShopRepository(activityComponent.appComponent);
    accountRepository = AppComponent.getAccountRepository(activityComponent.appComponent);
    navigator = activityComponent.appComponent.activityNavigatorProvider.get();
    screenTrackingEnabled = true;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shop, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mToolbar.setTitle(R.string.shop);
    mToolbar.inflateMenu(R.menu.menu_negosyo_shop);
    // Every menu item opens the search, whichever one was tapped, and returning true marks the
    // click as handled.
    mToolbar.setOnMenuItemClickListener(item -> {
      navigator.openShopSearch(getActivity());
      return true;
    });
    // Pages are children of this fragment's child manager. With
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state and
    // the others stop at started. The state adapter may destroy far pages while keeping their
    // saved state, and getItem builds a fresh ShopPageFragment whenever a page is needed.
    mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        // getItem, getCount and getPageTitle all read the same CATEGORIES list, so page i shows
        // category i and is titled by it.
        return ShopPageFragment.newInstance(ShopRepository.CATEGORIES.get(position));
      }

      @Override
      public int getCount() {
        return ShopRepository.CATEGORIES.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return ShopRepository.CATEGORIES.get(position);
      }
    });
    // Creates one tab per adapter page, titled by getPageTitle, and keeps the selected tab and the
    // current page in step.
    mSlidingTabs.setupWithViewPager(mViewPager);
    // Hidden until the backend says the account has purchases in that state (onResume).
    mViewPurchaseHistoryNotificationProcessing.setVisibility(View.GONE);
    mViewPurchaseHistoryNotificationCompleted.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    String selectedCategory = shopRepository.getSelectedCategory();
    // Moves the pager only when the repository's choice differs from the one last applied, so a
    // swipe survives leaving the tab and coming back. Example: "A" is applied on the first resume
    // and the user swipes to "B". On the next resume the selection is still "A", which equals
    // appliedCategory, so the pager stays on "B". A null selection leaves appliedCategory null, so
    // it is applied again on every resume.
    if (appliedCategory == null || !Objects.equals(selectedCategory, appliedCategory)) {
      appliedCategory = selectedCategory;
      // A category missing from CATEGORIES gives index -1, which ViewPager clamps to the first
      // page.
      mViewPager.setCurrentItem(ShopRepository.CATEGORIES.indexOf(selectedCategory));
    }
    listener.onFragmentResumed(this);
    // Each resume starts two new fetches, so the notices reflect purchases made while the user was
    // elsewhere.
    showWhilePurchases(PurchaseHistoryPresenterImpl.STATUS_PENDING, mViewPurchaseHistoryNotificationProcessing);
    showWhilePurchases(PurchaseHistoryPresenterImpl.STATUS_COMPLETED, mViewPurchaseHistoryNotificationCompleted);
  }

  @Override
  public void onDestroyView() {
    // Drops pending fetches before the view goes, so no late result sets the visibility of a
    // notice that no longer belongs to a live view.
    disposables.clear();
    super.onDestroyView();
  }

  /** Shows {@code notice} while the account has purchases of {@code status}. */
  private void showWhilePurchases(String status, View notice) {
    // The fetch runs on the io scheduler and its result arrives on the main thread, where views
    // may be changed. A null or empty purchases list hides the notice, and one or more purchases
    // show it.
    disposables.add(accountRepository.getPurchaseHistory(status, 1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(page -> notice.setVisibility(page.purchases == null || page.purchases.isEmpty()
                ? View.GONE : View.VISIBLE),
            // The notice stays as it was; the next visit asks again.
            error -> Log.w("ShopFragment", "The purchases could not be fetched", error)));
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.SHOP;
  }

  /**
   * Opens the history filtered to the pending status, the same status that decides whether the
   * processing notice shows.
   */
  public void onPurchaseHistoryNotificationProcessingClicked() {
    navigator.openShopPurchaseHistory(getActivity(), PurchaseHistoryPresenterImpl.STATUS_PENDING);
  }

  /**
   * Uses the completed status, matching the fetch that shows this notice.
   */
  public void onPurchaseHistoryNotificationCompletedClicked() {
    navigator.openShopPurchaseHistory(getActivity(), PurchaseHistoryPresenterImpl.STATUS_COMPLETED);
  }

  /** The Shop tab's host. */
  public interface Listener extends BaseView {
  }
}
