/*
 * Shows the account limits as tabs of page fragments, plus a no-fund-source view and an error
 * view, all driven by its own presenter. onCreate builds the presenter from use cases and config
 * taken from the shared component and attaches this view. onViewCreated sets up the pager and tabs
 * and only then starts the presenter. New limits flow down through updateLimits to each page's
 * presenter, while add-money taps go up to the host activity through Listener. The activity also
 * reaches into presenter to reload when a page is swiped.
 */
package com.ixmemex.ui.accountlimits.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.core.domain.model.AccountLimit;
import e.a.k.b.AccountBalanceUseCase;
import app.core.domain.usecase.AccountLimitsUseCase;
import app.core.feature.accountlimits.di.AccountLimitsModule;
import app.core.feature.accountlimits.presenter.AccountLimitsFragmentPresenter;
import app.core.feature.accountlimits.presenter.impl.AccountLimitsFragmentPresenterImpl;
import app.core.feature.accountlimits.view.adapter.AccountLimitsPageAdapterView;
import app.core.feature.accountlimits.view.fragment.AccountLimitsFragmentView;
import core.app.di.component.AppComponent;
import app.core.injection.module.UseCaseModule;
import io.reactivex.rxjava3.subjects.Subject;

public class AccountLimitsFragment extends BaseFragment implements AccountLimitsFragmentView {

    /**
     * The host activity must implement this, because onCreate casts getActivity() to it; any other
     * host fails with a ClassCastException.
     */
    public interface Listener extends BaseView {
        void onAddMoneyRequested();
    }

    public AccountLimitsFragmentPresenter presenter;
    public Listener listener;
    /**
     * Created in onViewCreated; it holds the page fragments that updateLimits reaches by index.
     */
    public AccountLimitsPageAdapterView pagerAdapter;
    @BindView(R.id.viewPager) public ViewPager mViewPager;
    @BindView(R.id.slidingTabs) public TabLayout mSlidingTabs;
    @BindView(R.id.noFundSourceView) public Group mNoFundSourceGroup;
    @BindView(R.id.errorGroup) public Group mErrorGroup;

    @Override
    public void onResume() {
        super.onResume();
        // The activity answers by showing the toolbar with title and up arrow.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        listener = (Listener) getActivity();
        // Resolve dependencies from the account limits component
        AppComponent.AccountLimitsComponentImpl component =
            (AppComponent.AccountLimitsComponentImpl) ComponentProvider.getInstance().getAccountLimitsComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AccountLimitsModule module = component.accountLimitsModule;
        AppComponent appComponent = component.appComponent;
        UseCaseModule useCaseModule = appComponent.useCaseModule;
        IxmeMexClientApi api = appComponent.ixmeMexClientApiProvider.get();
        // A missing use-case module or account limits module throws a NullPointerException before
        // the presenter exists.
        if (useCaseModule == null) {
            throw null;
        }
        AccountLimitsUseCase accountLimitsUseCase = new AccountLimitsUseCase(api);
        Preconditions.checkNotNull(accountLimitsUseCase, "Cannot return null from a non-@Nullable @Provides method");
        AccountBalanceUseCase accountBalanceUseCase = AppComponent.getAccountBalanceUseCase(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        if (module == null) {
            throw null;
        }
        AccountLimitsFragmentPresenterImpl presenterImpl = new AccountLimitsFragmentPresenterImpl(
            accountLimitsUseCase, accountBalanceUseCase, appConfig, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // The presenter is attached here but started only in onViewCreated, once the pager,
        // adapter and tabs exist.
        presenterImpl.attachView(this);
        // The product type is added to this screen's analytics event attributes.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.PRODUCT_TYPE.key, 
            presenter.getProductType());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_limits, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter uses the child fragment manager, so the page fragments belong to this
        // fragment.
        pagerAdapter = new AccountLimitsPageAdapterView(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mSlidingTabs.setupWithViewPager(mViewPager);
        // start comes after the adapter is set, since updateLimits reads pagerAdapter.fragments.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void updateLimits(AccountLimit accountLimit) {
        // Exactly two pages, at indexes 0 and 1, get the new limits. The adapter must already hold
        // at least two entries, each an AccountLimitsPageFragment whose presenter was built in its
        // onCreate; otherwise the get or the cast throws. Both pages receive the same
        // AccountLimit, each with its own mode.
        for (int i = 0; i <= 1; i++) {
            AccountLimitsPageFragment fragment =
                (AccountLimitsPageFragment) pagerAdapter.fragments.get(i);
            fragment.presenter.updateLimits(accountLimit, fragment.mode);
        }
    }

    @Override
    public void showViewPager() {
        mViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewPager() {
        mViewPager.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // The error view takes the place of both the pager and the no-fund-source view, and
        // hideErrorGroup alone brings neither back.
        mErrorGroup.setVisibility(View.VISIBLE);
        hideViewPager();
        hideNoFundSourceGroup();
    }

    @Override
    public void hideErrorGroup() {
        mErrorGroup.setVisibility(View.GONE);
    }

    @Override
    public void showNoFundSourceGroup() {
        mNoFundSourceGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoFundSourceGroup() {
        mNoFundSourceGroup.setVisibility(View.GONE);
    }

    @Override
    public String getDeepLinkUrl() {
        // Returns the activity intent's data string, or null once handleDeepLink has cleared it.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void handleDeepLink(String deepLinkUrl) {
        // Marks the screen event as reached from a deep link, then clears the intent data so
        // getDeepLinkUrl returns null on later calls.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        getActivity().getIntent().setData(null);
    }
}
