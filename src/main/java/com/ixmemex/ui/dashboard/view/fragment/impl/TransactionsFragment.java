/*
 * Displays a scrolling list of transaction items. Loading, refresh and read marking go to a
 * TransactionsPresenter, while navigation and error dialogs go to the hosting activity through
 * Navigator. onCreate resolves dependencies, builds the presenter and attaches this view.
 * onViewCreated then wires the adapter, layout manager, spacing decoration, endless-scroll
 * listener and pull-to-refresh before calling onViewReady, so presenter callbacks such as
 * updateTransactions and showLoadMore find the adapter in place. The adapter's items list is the
 * shared state, and taps and scroll-end events flow back through the adapter and scroll listeners.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ui.R;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.widget.DashboardLayoutManager;

import app.core.feature.dashboard.presenter.TransactionsPresenter;
import app.core.feature.dashboard.presenter.impl.TransactionsPresenterImpl;
import app.core.feature.dashboard.view.adapter.TransactionsAdapter;
import app.core.feature.dashboard.view.adapter.DashboardDiffCallback;
import app.core.feature.dashboard.view.fragment.TransactionsView;
import app.core.feature.dashboard.view.fragment.listener.EndlessScrollListener;
import app.core.feature.dashboard.view.decoration.SpacingItemDecoration;
import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import core.app.di.component.AppComponent;
import app.core.domain.model.ActivityItem;

import java.util.List;

/**
 * Shows a list of transactions. This fragment requires activities which use it to also
 * implement {@link Navigator}.
 */
public class TransactionsFragment extends BaseFragment2 implements TransactionsView,
  TransactionsAdapter.Listener {

  /**
   * The hosting activity must implement this, because onCreate casts getActivity() to it and fails
   * with ClassCastException otherwise; as a BaseView it also receives onFragmentResumed from
   * onResume.
   */
  public interface Navigator extends BaseView {

    /**
     * Shows the details of the given activity.
     *
     * @param userActivity                the activity to show
     */
    void showActivityDetails(UserActivity userActivity);

    /**
     * Show an error modal.
     *
     * @param message     the message to show
     * @param ixmeMexError the generic error
     */
    void showErrorDialog(String message, IxmeMexError ixmeMexError);
  }

  public TransactionsPresenter mPresenter;
  public Navigator mNavigator;
  public LinearLayoutManager mLayoutManager;
  public TransactionsAdapter mAdapter;
  public SpacingItemDecoration mItemDecoration;
  public boolean mAutoLoadFlag = true;

  @BindView(com.ixmemex.R.id.swipe_refresh_layout_transactions)
  public SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(com.ixmemex.R.id.recycler_view_transactions)
  public RecyclerView mRecyclerViewTransactions;

  @Override
  public void updateTransactions(final List<? extends ActivityItem> transactions) {
    // The diff must be calculated while mAdapter.items still holds the old contents, which is why
    // it runs before the clear and addAll below.
    DashboardDiffCallback dashboardDiffCallback =
      new DashboardDiffCallback(mAdapter.items, transactions);

    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(dashboardDiffCallback);
    mAdapter.items.clear();
    mAdapter.items.addAll(transactions);

    // Dispatching after the list is replaced lets the adapter's per-item notifications line up
    // with the new contents instead of a full redraw.
    diffResult.dispatchUpdatesTo(mAdapter);
  }

  @Override
  public void showSnackbar(String errorMessage) {
    Snackbar snackbar = Snackbar.make(mRecyclerViewTransactions, errorMessage, Snackbar.LENGTH_LONG);
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(getResources().getColor(com.ixmemex.R.color.color_snackbar_background));
    // R here is the imported androidx.navigation.ui class, so snackbar_text resolves from that
    // package while the colors come from com.ixmemex.R.
    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
    textView.setTextColor(getResources().getColor(com.ixmemex.R.color.color_snackbar_text));
    snackbar.show();
  }

  @Override
  public void showError(IxmeMexError ixmeMexError) {
    mNavigator.showErrorDialog(getString(com.ixmemex.R.string.error_transactions), ixmeMexError);
  }

  @Override
  public void onRetry() {
    reloadContent();
  }

  @Override
  public void showLoadingTemporarily() {
    // Loading turns on now and off 2000 ms (two seconds) later through a Handler on the calling
    // thread's looper, whether or not any load has finished.
    mPresenter.setLoading(true);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mPresenter.setLoading(false);
      }
    }, 2000L);
  }

  @Override
  public void showLoadMore() {
    // The guard keeps repeated end-of-list events from calling setLoadingFooter while a footer is
    // already shown.
    if (mAdapter.loadingFooter) {
      return;
    }
    mAdapter.setLoadingFooter(true);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(com.ixmemex.R.layout.fragment_transactions, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(com.ixmemex.R.layout.view_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(com.ixmemex.R.layout.view_error_generic, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // screenTrackingEnabled and analyticsTracker are inherited fields, and the tracker is taken
    // from the app component before the presenter is built.
    this.screenTrackingEnabled = true;
    this.mNavigator = (Navigator) getActivity();
    // Resolve dependencies from the activity component.
    AppComponent.ActivityComponentImpl component =
      (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The presenter receives both repositories, the app config and the error subject; attachView
    // runs here before any view exists, and the view-dependent setup waits for onViewCreated.
    TransactionsPresenterImpl presenter = new TransactionsPresenterImpl(
      AppComponent.getUserActivityRepository(component.appComponent),
      AppComponent.getTransactionRepository(component.appComponent),
      component.appComponent.appConfigProvider.get(),
      component.appComponent.errorSubjectProvider.get());
    this.mPresenter = presenter;
    presenter.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    this.mNavigator.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // mAdapter is first created here, so updateTransactions, showLoadMore and hideLoadMore depend
    // on onViewCreated having already run.
    mLayoutManager = new DashboardLayoutManager(getActivity(),
            RecyclerView.VERTICAL,
            false);
    mAdapter = new TransactionsAdapter(getActivity(), this);
    mRecyclerViewTransactions.setLayoutManager(mLayoutManager);
    mRecyclerViewTransactions.setAdapter(mAdapter);
    mItemDecoration = new SpacingItemDecoration(mAdapter,
      com.ixmemex.R.layout.item_date_header);
    mRecyclerViewTransactions.addItemDecoration(mItemDecoration);
    EndlessScrollListener onScrollListener = new EndlessScrollListener(this);

    mRecyclerViewTransactions.addOnScrollListener(onScrollListener);

    mSwipeRefreshLayout.setColorSchemeResources(com.ixmemex.R.color.color_refresh_primary, com.ixmemex.R.color.color_refresh_secondary);
    mSwipeRefreshLayout
      .setOnRefreshListener(() -> mPresenter.refresh());

    // Called last, after the adapter, scroll listener and refresh handler are set, so whatever the
    // presenter triggers on readiness finds them in place.
    mPresenter.onViewReady();
  }

  @Override
  public void onActivityRead(UserActivity userActivity) {
    // The id is read through the $$AutoValue_UserActivity cast, so a UserActivity of any other
    // implementation throws ClassCastException here.
    $$AutoValue_UserActivity clazz = ($$AutoValue_UserActivity) userActivity;
    mPresenter.markActivityRead(clazz.id);
  }

  @Override
  public void onActivityClicked(UserActivity userActivity) {
    mNavigator.showActivityDetails(userActivity);
  }

  @Override
  public void  stopRefreshing() {
    // Returns early when no refresh indicator is showing; otherwise setRefreshing(false) is posted
    // to the layout's queue so it runs on the main thread after pending UI work.
    if (!mSwipeRefreshLayout.isRefreshing()) {
      return;
    }
    mSwipeRefreshLayout.post(
      new Runnable() {
        @Override
        public void run() {
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }
    );
  }

  @Override
  public void hideLoadMore() {
    // Mirrors showLoadMore: the footer is removed only when it is present.
    if (!mAdapter.loadingFooter) {
      return;
    }
    mAdapter.setLoadingFooter(false);
  }
}
