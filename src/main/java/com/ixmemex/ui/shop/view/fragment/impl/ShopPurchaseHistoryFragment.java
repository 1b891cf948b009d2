/*
 * Hosts the purchase history tabs, a ViewPager paired with a TabLayout and driven by a presenter.
 * onCreate takes the tracker, account repository and error subject from the shop component, builds
 * the presenter and attaches this view; onViewCreated hands the presenter the "status" argument.
 * The PurchaseHistoryView callbacks build the pager and switch between the all and pending tabs,
 * and expose the activity intent's data. The host activity must implement BaseView, because it is
 * cast in onCreate and told about each resume.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.feature.shop.presenter.PurchaseHistoryPresenter;
import app.core.feature.shop.presenter.impl.PurchaseHistoryPresenterImpl;
import app.core.feature.shop.view.adapter.PurchaseHistoryPagerAdapter;
import app.core.feature.shop.view.contract.PurchaseHistoryView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.domain.repository.AccountRepository;

import io.reactivex.rxjava3.subjects.Subject;

public class ShopPurchaseHistoryFragment extends BaseFragment implements PurchaseHistoryView {
  @BindView(R.id.view_pager_purchase_history)
  public ViewPager mViewPagerContainer;
  @BindView(R.id.tab_layout_purchase_history)
  public TabLayout mTabLayoutTypes;

  public PurchaseHistoryPresenter presenter;
  public PurchaseHistoryPagerAdapter pagerAdapter;
  public BaseView activityListener;

  @Override
  public String getIntentDataString() {
    // Needs the fragment to be attached; getDataString returns null when the launching intent has
    // no data URI.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void clearIntentData(String theIntentData) {
    // Clears the data on the activity's intent whatever the argument is, so a later
    // getIntentDataString on the same activity returns null.
    getActivity().getIntent().setData(null);
  }

  @Override
  public void selectPendingTab() {
    // Page 1 is the pending tab, the one that setupViewPager gives the pending tab id.
    mViewPagerContainer.setCurrentItem(1);
  }

  @Override
  public void selectAllTab() {
    mViewPagerContainer.setCurrentItem(0);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A host activity that does not implement BaseView fails here with ClassCastException.
    activityListener = (BaseView) getActivity();
    AppComponent.ShopComponentImpl shopComponent = (AppComponent.ShopComponentImpl) ComponentProvider.getInstance().getShopComponent();
    analyticsTracker = shopComponent.appComponent.analyticsTrackerProvider.get();
    AccountRepository accountRepository = AppComponent.getAccountRepository(shopComponent.appComponent);
    Subject<IxmeMexError> errorSubject = shopComponent.appComponent.errorSubjectProvider.get();
    PurchaseHistoryPresenterImpl presenterImpl = new PurchaseHistoryPresenterImpl(accountRepository, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attached in onCreate and detached in onDestroy, so the presenter holds this view for the
    // whole fragment lifetime rather than only while its view exists.
    presenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shop_purchase_history, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    activityListener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Stays null when there are no arguments or the key is absent, and the presenter is then given
    // null.
    String status = null;
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      status = getArguments().getString("status");
    }
    presenter.setStatus(status);
  }

  @Override
  public void setupViewPager() {
    pagerAdapter = new PurchaseHistoryPagerAdapter(getContext(), getChildFragmentManager());
    // Keeps up to two pages on each side of the current one alive, so with two or three pages none
    // is destroyed when switching tabs.
    mViewPagerContainer.setOffscreenPageLimit(2);
    mViewPagerContainer.setAdapter(pagerAdapter);
    mViewPagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // Creates one tab per adapter page, so the loop below walks exactly the adapter's page count.
    mTabLayoutTypes.setupWithViewPager(mViewPagerContainer);
    // Give the first two tab views fixed ids
    for (int i = 0; i < mTabLayoutTypes.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayoutTypes.getTabAt(i);
      if (tab != null) {
        // Tab views are taken as the children of the TabLayout's first child, on the assumption
        // that child i there is the view for tab i.
        View tabView = ((ViewGroup) mTabLayoutTypes.getChildAt(0)).getChildAt(i);

        // Tabs from index 2 onward keep whatever id they already had.
        switch (i) {
          case 0:
            tabView.setId(R.id.tab_purchase_history_all);
            break;
          case 1:
            tabView.setId(R.id.tab_purchase_history_pending);
            break;
        }
      }
    }
  }
}
