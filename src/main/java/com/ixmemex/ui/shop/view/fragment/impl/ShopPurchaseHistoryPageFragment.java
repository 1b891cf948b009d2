/*
 * Shows one page of purchase history as a paged, pull-to-refresh list with empty, loading and
 * error states. onCreate builds a presenter from the account repository and app config and
 * attaches this view; onViewCreated sets up the list, its spacing and the scroll listener that
 * asks for more items, then hands the "shop_purchase_history_status" argument to the presenter.
 * onStart refreshes, so the data reloads each time the fragment starts. The
 * PurchaseHistoryPageView callbacks diff new items into the adapter and toggle the loading-more,
 * refresh, empty and error states. Row taps go to the host activity, which must implement
 * PurchaseHistoryListener.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import com.ixmemex.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.domain.model.ShopPurchaseHistory;

import app.core.ComponentProvider;
import app.core.feature.shop.presenter.PurchaseHistoryPagePresenter;
import app.core.feature.shop.presenter.impl.PurchaseHistoryPagePresenterImpl;
import app.core.feature.shop.ui.adapter.PurchaseHistoryAdapter;
import app.core.feature.shop.view.contract.PurchaseHistoryPageView;
import app.core.feature.dashboard.view.adapter.DashboardDiffCallback;
import app.core.feature.dashboard.view.decoration.SpacingItemDecoration;
import e.a.h.c.BaseFragment2;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.model.PurchaseHistoryItem;
import app.core.domain.repository.AccountRepository;

import java.util.List;
import java.util.Random;

public class ShopPurchaseHistoryPageFragment extends BaseFragment2 implements PurchaseHistoryPageView, PurchaseHistoryAdapter.Callback {
  @BindView(R.id.text_view_empty_shop_purchase_history)
  public TextView mTextViewEmptyShopPurchaseHistory;
  @BindView(R.id.group_empty_shop_purchase_history)
  public Group mConstraintGroupEmptyShopPurchaseHistorySpiels;
  @BindView(R.id.recycler_view_shop_purchase_history)
  public RecyclerView mRecyclerViewItems;
  @BindView(R.id.swipe_refresh_shop_purchase_history)
  public SwipeRefreshLayout mSwipeRefreshLayout;

  public PurchaseHistoryPagePresenter presenter;
  public PurchaseHistoryAdapter adapter;
  /**
   * The host activity, cast in onCreate; a host that does not implement PurchaseHistoryListener
   * fails there with ClassCastException.
   */
  public PurchaseHistoryListener listener;
  /**
   * An AppConfig taken from the same provider the presenter's config comes from, and passed to the
   * adapter in onViewCreated.
   */
  public AppConfig historyRepository;
  /**
   * Set through the setStatus callback and used as the STATUS attribute on analytics events;
   * statusArgument keeps the raw fragment argument.
   */
  public String status;
  public String statusArgument;
  /**
   * True only while the list's scroll state is idle; it starts false, before any scroll state
   * change has been reported.
   */
  public boolean isIdle;
  public SpacingItemDecoration itemDecoration;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    listener = (PurchaseHistoryListener) getActivity();
    AppComponent.ShopComponentImpl shopComponent = (AppComponent.ShopComponentImpl) ComponentProvider.getInstance().getShopComponent();
    analyticsTracker = shopComponent.appComponent.analyticsTrackerProvider.get();
    AccountRepository accountRepository = AppComponent.getAccountRepository(shopComponent.appComponent);
    AppConfig appConfig = shopComponent.appComponent.appConfigProvider.get();
    PurchaseHistoryPagePresenterImpl presenterImpl = new PurchaseHistoryPagePresenterImpl(accountRepository, appConfig);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    historyRepository = shopComponent.appComponent.appConfigProvider.get();

    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // endScreen here pairs with startScreen in onResume, so each visible period is reported as one
    // screen span on the inherited analyticsEvent.
    analyticsTracker.endScreen(getActivity(), analyticsEvent);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The status goes both on the screen event and on a separate APPEAR event; it is whatever
    // setStatus last stored, or null if setStatus has not run yet.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.STATUS.key, status);
    analyticsTracker.startScreen(analyticsEvent);

    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    event.attributes.put(AnalyticsEvent.EventKey.STATUS.key, status);
    trackEvent(event);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, including a return from another screen, in addition to pull-to-refresh.
    presenter.refresh();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    // The adapter exists only from here on, so updateItems, startLoadingMore and stopLoadingMore
    // need onViewCreated to have run.
    adapter = new PurchaseHistoryAdapter(getActivity(), historyRepository, this);
    mRecyclerViewItems.setLayoutManager(layoutManager);
    mRecyclerViewItems.setAdapter(adapter);

    itemDecoration = new SpacingItemDecoration(adapter, R.layout.item_date_header);
    mRecyclerViewItems.addItemDecoration(itemDecoration);

    mRecyclerViewItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Records the scroll state so onScrolled can tell whether the list is being dragged or
        // settling.
        isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Returns early while isIdle is true, so only scroll movement during a drag or settle can
        // trigger loading.
        if(isIdle) {
          return;
        }

        // Load the next page once the last item is visible while scrolling
        if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
          presenter.loadMore();
        }
      }
    });

    // Pull-to-refresh uses the same presenter refresh that onStart triggers.
    mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());

    // Without arguments the presenter's setStatus is never called from here.
    if (getArguments() != null) {
      statusArgument = getArguments().getString("shop_purchase_history_status");
      presenter.setStatus(statusArgument);
    }
  }

  @Override
  public void showEmptyView() {
    mConstraintGroupEmptyShopPurchaseHistorySpiels.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyView() {
    mConstraintGroupEmptyShopPurchaseHistorySpiels.setVisibility(View.GONE);
  }

  @Override
  public void showRecyclerView() {
    mRecyclerViewItems.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideRecyclerView() {
    mRecyclerViewItems.setVisibility(View.GONE);
  }

  @Override
  public void updateItems(List<? extends PurchaseHistoryItem> items) {
    PurchaseHistoryAdapter adapter = this.adapter;

    // The diff is computed against the current list before it is replaced, and dispatched only
    // after the adapter holds the new items, so the adapter sees the new data when notified. For
    // example, old [A, B] and new [A, B, C] dispatch one insertion at position 2.
    DashboardDiffCallback diffCallback = new DashboardDiffCallback(adapter.items, items);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
    adapter.items.clear();
    adapter.items.addAll(items);
    diffResult.dispatchUpdatesTo(adapter);
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsEvent.AnalyticsScreen.PURCHASE_HISTORY;
  }

  @Override
  public void hideProgress() {
    // Switches the inherited state from loading or error back to the content view.
    showContentView();
  }

  @Override
  public void reloadItems() {
    // Shows the inherited loading view in place of the content.
    showLoadingView();
  }

  @Override
  public void hideRefreshing() {
    // Returns early unless a refresh spinner is showing; the stop is posted so it runs on a later
    // message of the view's queue instead of during the current call.
    if (!mSwipeRefreshLayout.isRefreshing()) {
      return;
    }

    mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
  }

  @Override
  public void showErrorWithRetry() {
    // Retry returns to the content view first and then refreshes, so the list area is visible
    // while the new load runs.
    View.OnClickListener clickListener = v -> {
      showContentView();
      presenter.refresh();
    };
    showErrorView(100, "", clickListener);
  }

  @Override
  public void showLoadErrorWithRetry() {
    View.OnClickListener clickListener = v -> {
      showContentView();
      presenter.refresh();
    };
    // Uses the same retry as showErrorWithRetry and differs only in the first argument passed to
    // showErrorView.
    showErrorView(200, "", clickListener);
  }

  @Override
  public void stopLoadingMore() {
    // The guards here and in startLoadingMore ensure setLoadingMore is called only when the state
    // actually changes.
    if (!adapter.isLoadingMore) {
      return;
    }
    adapter.setLoadingMore(false);
  }

  @Override
  public void startLoadingMore() {
    if (adapter.isLoadingMore) {
      return;
    }
    adapter.setLoadingMore(true);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_shop_purchase_history_page, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_page_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void setStatus(String theStatus) {
    status = theStatus;
  }

  @Override
  public void showRandomEmptyMessage() {
    String[] messages = getResources().getStringArray(R.array.shop_purchase_history_empty_messages);
    Random random = new Random();
    // nextInt(length) gives an index from 0 to length - 1; an empty array would make nextInt throw
    // IllegalArgumentException.
    int randomIndex = random.nextInt(messages.length);
    mTextViewEmptyShopPurchaseHistory.setText(messages[randomIndex]);
  }

  /** A tap on a row opens that purchase's receipt in the host. */
  @Override
  public void onPurchaseClicked(ShopPurchaseHistory purchase) {
    // Forwards the tapped purchase unchanged to the host activity.
    listener.onPurchaseHistoryClick(purchase);
  }

  /**
   * The host activity implements this; onCreate casts the activity to it, and onPurchaseClicked
   * forwards each row tap through it.
   */
  public interface PurchaseHistoryListener {
    void onPurchaseHistoryClick(ShopPurchaseHistory shopPurchaseHistory);
  }
}
