/*
 * Shows the shop as a row of tabs over a pager, with the content, loading and error states taken
 * from the base fragment. `onCreate` builds the presenter from the KYC activity component and
 * attaches this view. `onViewCreated` then calls `load`, and the presenter drives the screen back
 * through this class's view methods. `setupTabs` must run before `selectTab`, because `selectTab`
 * reads the adapter that `setupTabs` creates. `onStart` and `onStop` move the action bar's
 * elevation onto the tabs and back, sharing the saved value in `elevation`. A page change ends the
 * screen analytics under the old tab's name and starts it under the new one.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.a.h.c.BaseFragment2;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.shop.presenter.NegosyoShopPresenter;
import app.core.feature.shop.presenter.impl.NegosyoShopPresenterImpl;
import app.core.feature.shop.view.adapter.NegosyoShopPagerAdapter;
import app.core.feature.shop.view.contract.NegosyoShopView;
import core.app.di.component.AppComponent;

public class NegosyoShopFragment extends BaseFragment2 implements NegosyoShopView {

    /**
     * Set in `onCreate` and detached in `onDestroy`. `onViewCreated` and every retry click use it
     * in between.
     */
    public NegosyoShopPresenter presenter;
    /**
     * The hosting activity, cast to `BaseView`. The cast throws `ClassCastException` if the
     * activity does not implement it.
     */
    public BaseView host;

    @BindView(R.id.sliding_tabs)
    public TabLayout mSlidingTabs;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public NegosyoShopPagerAdapter pagerAdapter;
    /**
     * Saved in `onStart` from the action bar and handed back to it in `onStop`. It holds no value
     * until `onStart` has moved the elevation once.
     */
    public float elevation;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_negosyo_shop, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.state_content_loading_with_shimmer, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.state_content_error, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call `onCreateOptionsMenu` is not invoked and the shop menu never appears.
        setHasOptionsMenu(true);
        host = (BaseView) getActivity();
        // Dependencies are taken from the fragment component and the presenter is built here.
        AppComponent.KycActivityComponent component =
                (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        KycActivityModule module = component.kycActivityModule;
        AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // Building stops with `NullPointerException` if the component carries no module.
        if (module == null) {
            throw new NullPointerException();
        }
        NegosyoShopPresenterImpl shopPresenter = new NegosyoShopPresenterImpl(accountRepository, appConfig, errorSubject);
        Preconditions.checkNotNull(shopPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = shopPresenter;
        // Attaching here, before `onViewCreated`, means the view is in place when `load` starts
        // reporting back.
        shopPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter answers through `showLoading`, `setupTabs`, `selectTab` or the error
        // methods. The same call is reused by the retry buttons.
        presenter.load();
        setMenuVisibility(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_negosyo_shop, menu);
    }

    @Override
    public void onDestroy() {
        // Detaching before `super.onDestroy` stops the presenter from calling into a fragment that
        // is being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the activity which fragment is now in front on each resume.
        host.onFragmentResumed(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!shouldMoveElevation()) {
            return;
        }

        // Move the action bar's elevation onto the tabs so both read as one bar.
        elevation = ((AppCompatActivity)getActivity()).getSupportActionBar().getElevation();
        mSlidingTabs.setElevation(elevation);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setElevation(0);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!shouldMoveElevation()) {
            return;
        }

        // Give the action bar its elevation back.
        ((AppCompatActivity)getActivity()).getSupportActionBar().setElevation(elevation);
    }

    // Elevation is only moved when there is an action bar and the platform supports elevation.
    public boolean shouldMoveElevation() {
        return !StringUtils.isNull(((AppCompatActivity) getActivity()).getSupportActionBar()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void setupTabs() {
        // The screen's analytics section starts as the first tab's name. `get(0)` throws if the
        // presenter returns no tab names.
        analyticsEvent.section(presenter.getTabNames().get(0));
        // Page `i` of the pager and `getTabNames().get(i)` refer to the same tab. Both the
        // listener below and `selectTab` rely on that index match.
        pagerAdapter = new NegosyoShopPagerAdapter(getChildFragmentManager(), presenter.getCategory(), presenter.getTabNames());
        mViewPager.setAdapter(pagerAdapter);
        // The tabs are filled from the adapter's pages, so this must follow `setAdapter`.
        mSlidingTabs.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                String tabName = presenter.getTabNames().get(i);

                // The order is end, rename, start. Moving from page 0 to page 1 closes the screen
                // timed under tab 0's name, then opens one under tab 1's name.
                analyticsTracker.endScreen(getActivity(), analyticsEvent);
                analyticsEvent.section(tabName);
                analyticsTracker.startScreen(analyticsEvent);

                FragmentActivity activity = getActivity();
                // A separate TAP event is sent on every page change, with the new tab's name as
                // its label. A call to `setCurrentItem` from `selectTab` that changes the page
                // also reaches this listener.
                AnalyticsEvent tabEvent = AnalyticsEvent.create(getEventSource());
                tabEvent.action = AnalyticsEvent.EventAction.TAP;
                tabEvent.userInitiated = true;
                tabEvent.setCustomLabel(tabName);
                analyticsTracker.track(activity, tabEvent);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The code treats the TabLayout's first child as the row that holds one view per tab, so
        // child `x` of that row is tab `x`'s view. Only positions 0 to 2 get fixed ids; any
        // further tabs keep their own.
        for (int x = 0; x < mSlidingTabs.getTabCount(); x++) {
            TabLayout.Tab tab = mSlidingTabs.getTabAt(x);
            if (tab != null) {
                ViewGroup tabStrip = (ViewGroup) mSlidingTabs.getChildAt(0);
                View tabView = tabStrip.getChildAt(x);

                switch (x) {
                    case 0:
                        tabView.setId(R.id.negosyo_shop_tab_beep);
                        break;

                    case 1:
                        tabView.setId(R.id.negosyo_shop_tab_load);
                        break;

                    case 2:
                        tabView.setId(R.id.negosyo_shop_tab_gift);
                        break;
                }
            }
        }

        // The content view is shown only once the pager and tabs are ready.
        this.showContentView();
    }

    @Override
    public void selectTab(String tabName) {
        // Looks the name up in the adapter's titles. An unknown name gives -1 and leaves the page
        // unchanged. If `setupTabs` has not yet run, `pagerAdapter` is null and this line throws.
        int currentTab = pagerAdapter.titles.indexOf(tabName);
        if (currentTab > -1) mViewPager.setCurrentItem(currentTab);
    }

    @Override
    public String getDeepLink() {
        // Returns the activity intent's data as a string, or null when the intent has no data.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void onDeepLinkHandled () {
        // Marks the current screen event as reached through a deep link. Clearing the intent data
        // afterwards makes `getDeepLink` return null, so the same link is not handled twice.
        this.analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        getActivity().getIntent().setData(null);
    }

    @Override
    public void showLoading() {
        this.showLoadingView();
    }

    @Override
    public void showConnectionError() {
        // The retry button calls `load` again, which restarts the whole loading flow.
        this.showErrorView(100, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) { presenter.load(); }
        });
    }

    @Override
    public void showError(String message) {
        this.showErrorView(200, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) { presenter.load(); }
        });
    }
}
