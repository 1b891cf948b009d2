/*
 * Shows one tab of account limits as a list with swipe-to-refresh; the tab is selected by the mode
 * string in its arguments. newInstance stores the mode, onCreate reads it back and builds the page
 * presenter, and onViewCreated builds the list adapter from that mode and the product type before
 * asking the presenter to load limits for it. The presenter answers through showLimits, which
 * refills the adapter. Refresh and loading requests go up to the host activity through Listener.
 */
package com.ixmemex.ui.accountlimits.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.feature.accountlimits.di.AccountLimitsModule;
import app.core.feature.accountlimits.presenter.AccountLimitsPagePresenter;
import app.core.feature.accountlimits.presenter.impl.AccountLimitsPagePresenterImpl;
import app.core.feature.accountlimits.view.adapter.AccountLimitsItemDecoration;
import app.core.feature.accountlimits.view.adapter.AccountLimitsPageAdapter;
import app.core.feature.accountlimits.view.fragment.AccountLimitsPageView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.model.AccountLimitItem;
import app.support.os.bundle.BundleUtils;

import java.util.List;

public class AccountLimitsPageFragment extends BaseFragment implements AccountLimitsPageView,
    AccountLimitsPageAdapter.Listener {

    /**
     * Implemented by the host activity: onOpenHelpCenter opens the help topic, onShowLoading goes
     * to upgrade, and onReloadAccountLimits reloads through the parent limits fragment.
     */
    public interface Listener extends BaseView {
        void onOpenHelpCenter();
        void onShowLoading();
        void onReloadAccountLimits();
    }

    public AccountLimitsPagePresenter presenter;
    /**
     * Null until onViewCreated builds it, so showLimits must not run before then.
     */
    public @Nullable AccountLimitsPageAdapter adapter;
    public Listener listener;
    /**
     * Null when the fragment has no arguments. newInstance always sets arguments, though the value
     * passed in may itself be null.
     */
    public @Nullable String mode;
    @BindView(R.id.recyclerViewAccountLimits) public RecyclerView mRecyclerViewAccountLimits;
    @BindView(R.id.swipeRefreshLayout) public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (Listener) getActivity();
        // Resolve dependencies from the account limits component
        AppComponent.AccountLimitsComponentImpl component =
            (AppComponent.AccountLimitsComponentImpl) ComponentProvider.getInstance().getAccountLimitsComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AccountLimitsModule module = component.accountLimitsModule;
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        if (module == null) {
            throw null;
        }
        AccountLimitsPagePresenterImpl presenterImpl = new AccountLimitsPagePresenterImpl(appConfig);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);

        // Read here so that both onViewCreated and the parent's updateLimits see this page's mode.
        if (getArguments() != null) {
            mode = getArguments().getString("mode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_limits_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is rebuilt with each view, from this page's mode and the presenter's product
        // type, with this fragment as its listener.
        adapter = new AccountLimitsPageAdapter(getContext(), mode, presenter.getProductType(), this);
        LinearLayoutManager layoutManager =
            new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerViewAccountLimits.setLayoutManager(layoutManager);
        mRecyclerViewAccountLimits.setAdapter(adapter);
        mRecyclerViewAccountLimits.addItemDecoration(new AccountLimitsItemDecoration(getContext(),
            R.dimen.gap_between_items, R.dimen.gap_header_item));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blueLighter, R.color.pink);
        // A pull does not reload this page alone; it goes through the activity to the parent
        // fragment's presenter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> listener.onReloadAccountLimits());

        // Loading starts only after the adapter is attached, so showLimits has a list to fill.
        presenter.loadLimits(mode);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // The presenter's loading request shows nothing here; it is passed to the activity, which
        // navigates to upgrade.
        listener.onShowLoading();
    }

    @Override
    public void showLimits(List<AccountLimitItem> limits) {
        // The list is replaced, not merged: 3 items followed by a call with 2 leaves 2.
        adapter.items.clear();
        adapter.items.addAll(limits);
        adapter.notifyDataSetChanged();
        // The refresh spinner is stopped only if a pull started it, and through post, so it stops
        // after the current message on the view's queue.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        }
    }

    public static AccountLimitsPageFragment newInstance(String mode) {
        // Fragment arguments are restored when the fragment is recreated, so the mode survives
        // recreation by travelling in the bundle.
        Bundle bundle = BundleUtils.bundleOf("mode", mode);
        AccountLimitsPageFragment fragment = new AccountLimitsPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
