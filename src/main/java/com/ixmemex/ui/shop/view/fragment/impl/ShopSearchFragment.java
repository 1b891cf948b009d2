/*
 * Shows a product search screen inside the shop and reports the user's choices to the hosting
 * activity. onCreate builds a SearchPresenter, attaches this fragment as its view and casts the
 * activity to ShopSearchListener. onPrepareOptionsMenu expands the search action, restores the
 * static savedQuery and subscribes the debounced query stream that calls search. onViewCreated
 * sets up the results list and calls loadMore when scrolling reaches the last item. The presenter
 * calls back through the ShopView methods to show results, empty and error states, and taps are
 * tracked and then forwarded to the activity.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.a.k.a.ProductItem;
import app.core.domain.repository.AccountRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.Subject;
import e.a.a.e.a.a.SearchPresenter;
import e.a.a.e.a.ShopPresenter2;
import e.a.a.e.c.d.ShopView;
import e.a.a.l.c.b.SearchResultsAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopSearchFragment extends BaseFragment2 implements ShopView, SearchResultsAdapter.SearchResultsListener {
  /**
   * Static, so it outlives any one instance: onPause writes it, onPrepareOptionsMenu reads it back
   * and onDestroy clears it.
   */
  public static CharSequence savedQuery;

  @BindView(R.id.mRecyclerViewSearchResults)
  public RecyclerView mRecyclerViewSearchResults;
  @BindView(R.id.empty_group)
  public Group mEmptyGroup;

  /**
   * Created and attached in onCreate and detached in onDestroy; every other call into it assumes
   * it is attached.
   */
  public ShopPresenter2 shopPresenter;

  /**
   * The hosting activity; the cast in onCreate throws ClassCastException if that activity does not
   * implement ShopSearchListener.
   */
  public ShopSearchListener parentListener;
  public SearchResultsAdapter searchAdapter;
  public SearchView searchView;
  /**
   * True only while the list is in RecyclerView.SCROLL_STATE_IDLE; it starts false.
   */
  public boolean scrollIdle;
  /**
   * Subscription to the debounced query stream, replaced on each menu preparation and disposed in
   * onDestroy.
   */
  private Disposable searchDisposable;

  public interface ShopSearchListener extends BaseView {
    void onProductSelected(Product product);
    void onSearchClosed();
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_page_loading, container, false);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_empty, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    setHasOptionsMenu(true);

    parentListener = (ShopSearchListener) getActivity();

    // Builds the search presenter from the app component's providers
    AppComponent.ShopComponentImpl component =
        ComponentProvider.getInstance().getShopComponent();
    // analyticsTracker is an inherited field; trackEvent calls in this class depend on it being
    // set here.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    SearchPresenter searchPresenter = new SearchPresenter(accountRepository, appConfig, errorSubject);
    Preconditions.checkNotNull(searchPresenter, "Cannot return null from a non-@Nullable @Provides method");

    shopPresenter = searchPresenter;
    // Attaches before onViewCreated calls start(), so the presenter has a view by the time it
    // first reports.
    searchPresenter.attachView(this);
  }

  @Override
  public void onDestroy() {

    // Disposed before detachView so that no debounced query reaches the presenter after it has
    // lost its view.
    if (searchDisposable != null) {
      searchDisposable.dispose();
    }
    shopPresenter.detachView();

    super.onDestroy();

    // Cleared after super.onDestroy so the next instance starts with an empty search box.
    savedQuery = null;
  }

  @Override
  public void onPause() {
    super.onPause();

    try {
      // searchView is set only in onPrepareOptionsMenu; if the menu was never prepared, getQuery
      // throws NullPointerException, which is caught here, and "" is stored.
      savedQuery = searchView.getQuery();
    } catch (Exception e) {
      savedQuery = "";
      android.util.Log.w("ShopSearchFragment", e);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);

    inflater.inflate(R.menu.shop_search, menu);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    final MenuItem searchItem = menu.findItem(R.id.action_search);
    // Expanding at once opens the search field without a tap on the menu item.
    searchItem.expandActionView();

    searchView = (SearchView) searchItem.getActionView();
    if (savedQuery != null) {
      // Passing true submits the restored query as well as putting it in the field.
      searchView.setQuery(savedQuery, true);
    }

    // Tracked every time the menu is prepared, so one visit can send several APPEAR events.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);

    searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;  // Return true to expand action view
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem item) {
        // Hides the item and tells the host that search closed; returning true lets the collapse
        // go ahead.
        searchItem.setVisible(false);
        parentListener.onSearchClosed();

        return true;  // Return true to collapse action view
      }
    });

    // Searches once the query has stopped changing for two seconds
    if (searchDisposable != null) {
      // onPrepareOptionsMenu can run more than once, and disposing the old subscription keeps a
      // single stream alive.
      searchDisposable.dispose();
    }
    // distinctUntilChanged after debounce drops a settled value equal to the last one, for example
    // typing "ab", deleting to "a" and retyping "b" within two seconds produces one search for
    // "ab".
    searchDisposable = new e.g.b.b.a(searchView)
        .debounce(2, TimeUnit.SECONDS)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(cs -> shopPresenter.search(String.valueOf(cs)), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

    searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        // Returning true consumes the click, so no further menu handling runs for it.
        return true;
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // The host is told after super.onResume; onFragmentResumed is declared on BaseView, which
    // ShopSearchListener extends.
    parentListener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
        LinearLayoutManager.VERTICAL, false);
    searchAdapter = new SearchResultsAdapter(getActivity(), this);

    mRecyclerViewSearchResults.setLayoutManager(layoutManager);
    mRecyclerViewSearchResults.setAdapter(searchAdapter);
    mRecyclerViewSearchResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView view, int scrollState) {
        scrollIdle = (scrollState == RecyclerView.SCROLL_STATE_IDLE);
      }

      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        // loadMore is requested only while dragging or flinging, never for scroll callbacks that
        // arrive in the idle state.
        if (scrollIdle) {
          return;
        }

        final int visibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // With 20 items, the last index is 19, so seeing position 19 triggers loadMore; this fires
        // on every scroll callback while that item stays visible.
        if (visibleItemPosition == searchAdapter.getItemCount() - 1) {
          // Uses the field's current text, not the last debounced value.
          shopPresenter.loadMore(String.valueOf(searchView.getQuery()));
        }
      }
    });

    // Started only after the adapter is attached, so results the presenter reports can be shown.
    shopPresenter.start();
  }

  @Override
  public void onProductClick(final Product product) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.PRODUCT);
    event.attributes.put(AnalyticsEvent.EventKey.PRODUCT.key, product.id);
    trackEvent(event);

    parentListener.onProductSelected(product);
  }

  @Override
  public void onProductDisabled(Product product) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.PRODUCT_DISABLED);
    event.attributes.put(AnalyticsEvent.EventKey.PRODUCT.key, product.id);
    trackEvent(event);
  }

  @Override
  public void showProducts(List<ProductItem> products) {
    searchAdapter.setItems(products);
  }

  @Override
  public void showLoading() {
    // Each guard makes setLoading run only when the loading state actually changes.
    if (searchAdapter.isLoading) {
      return;
    }

    searchAdapter.setLoading(true);
  }

  @Override
  public void hideLoading() {
    if (!searchAdapter.isLoading) {
      return;
    }

    searchAdapter.setLoading(false);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.SHOP_SEARCH;
  }

  @Override
  public void showEmptyState() {
    // Switches to the content view first, then shows the empty group in place of the list;
    // showResults reverses both visibilities.
    showContentView();
    mRecyclerViewSearchResults.setVisibility(View.GONE);
    mEmptyGroup.setVisibility(View.VISIBLE);
  }

  @Override
  public void showResults() {
    showContentView();
    mRecyclerViewSearchResults.setVisibility(View.VISIBLE);
    mEmptyGroup.setVisibility(View.GONE);
  }

  @Override
  public void showLoadError(String message) {
    // Both error views retry by running a new search with the text currently in the search field.
    showErrorView(200, message, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        shopPresenter.search(String.valueOf(searchView.getQuery()));
      }
    });
  }

  @Override
  public void showConnectionError(String message) {
    showErrorView(100, message, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        shopPresenter.search(String.valueOf(searchView.getQuery()));
      }
    });
  }

  @Override
  public void retryLoad() {
    // Only switches to the loading view; starting the search is left to the caller.
    showLoadingView();
  }

  @Override
  public void selectProduct(Product product) {
    shopPresenter.openProduct(product);
  }

  @Override
  public boolean isListEmpty() {
    // Counts whatever items the adapter reports, so an adapter with no rows reads as empty.
    return (searchAdapter.getItemCount() == 0);
  }
}
