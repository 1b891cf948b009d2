package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import core.app.domain.repository.ShopRepository;

/**
 * The Shop tab: a page per product category, open at the category a link asked for. The notices
 * of purchases being processed or completed show over the pages while there are any.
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

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    listener = (Listener) getActivity();
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    shopRepository = AppComponent.getShopRepository(activityComponent.appComponent);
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
    mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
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
    mSlidingTabs.setupWithViewPager(mViewPager);
    // No purchase is under way in this app yet, so neither notice shows.
    mViewPurchaseHistoryNotificationProcessing.setVisibility(View.GONE);
    mViewPurchaseHistoryNotificationCompleted.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    mViewPager.setCurrentItem(ShopRepository.CATEGORIES.indexOf(shopRepository.getSelectedCategory()));
    listener.onFragmentResumed(this);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.SHOP;
  }

  public void onPurchaseHistoryNotificationProcessingClicked() {
    mViewPurchaseHistoryNotificationProcessing.setVisibility(View.GONE);
  }

  public void onPurchaseHistoryNotificationCompletedClicked() {
    mViewPurchaseHistoryNotificationCompleted.setVisibility(View.GONE);
  }

  /** The Shop tab's host. */
  public interface Listener extends BaseView {
  }
}
