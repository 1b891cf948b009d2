/*
 * Shows product search results for a shop and passes product taps and buys to the host activity,
 * which must implement ShopSearchCallbacks. Text from the toolbar SearchView reaches
 * presenter.searchProducts only after a two-second pause. The NegosyoShopSearchView methods fill
 * the adapter, switch between the result list and the empty-results group, and show loading-more
 * or error states. Scrolling down to the last row asks the presenter for the next page. The static
 * savedQuery carries the typed query from onPause to the next menu build, and onDestroy clears it.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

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
import core.app.ui.negosyo.presenter.NegosyoShopSearchPresenter;
import core.app.ui.negosyo.presenter.impl.NegosyoShopSearchPresenterImpl;
import core.app.ui.negosyo.view.adapter.NegosyoShopSearchAdapter;
import core.app.ui.negosyo.view.contract.NegosyoShopSearchView;

import java.util.List;
import android.util.Log;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.Subject;
import java.util.concurrent.TimeUnit;

public class NegosyoShopSearchFragment extends BaseFragment2 implements NegosyoShopSearchView,
        NegosyoShopSearchAdapter.Listener {

    // Query kept while the fragment is paused, restored when the search menu is rebuilt
    public static CharSequence savedQuery = null;

    /**
     * Filled by the generated binding from the inflated content layout; null until binding has
     * run.
     */
    @BindView(R.id.recycler_view_shop_search_results) public RecyclerView mRecyclerViewSearchResults;
    @BindView(R.id.group_empty_results) public Group mEmptyResultsConstraintGroup;
    public NegosyoShopSearchPresenter presenter;
    public SearchView searchView;
    public NegosyoShopSearchAdapter adapter;
    /**
     * True only while the list is at rest; it starts false, so the first scroll counts as active.
     */
    public boolean isScrollIdle;
    public NegosyoShopSearchFragment.ShopSearchCallbacks listener;
    /**
     * Subscription to the debounced query stream; replaced on each menu build and disposed in
     * onDestroy.
     */
    private Disposable searchDisposable;

    @Override
    public void hideLoadingMore() {
        // Skips the adapter call when loading-more is already off, so repeated calls from the
        // presenter do nothing.
        if (!adapter.loadingMore) {
            return;
        }
        adapter.setLoadingMore(false);
    }

    @Override
    public void showLoadingMore() {
        if (adapter.loadingMore) {
            return;
        }
        adapter.setLoadingMore(true);
    }

    @Override
    public void showDefaultError() {
        // Retry re-runs the search with whatever text the SearchView holds when it is tapped, so
        // searchView must already be set by onCreateOptionsMenu.
        showErrorView(100, "",
                view -> presenter.searchProducts(searchView.getQuery().toString()));
    }

    @Override
    public void showSearchError(String message) {
        // Same retry as showDefaultError, but the presenter's message goes to the error view.
        showErrorView(200, message,
                view -> presenter.searchProducts(searchView.getQuery().toString()));
    }

    @Override
    public boolean isSearchResultsEmpty() {
        // Reads the adapter's row count, so it is true both before any results arrive and after an
        // empty search.
        return adapter.getItemCount() == 0;
    }

    @Override
    public void setSearchResults(List<ProductItem> queriedResults) {
        adapter.setProducts(queriedResults);
    }

    @Override
    public void showInitialState() {
        showContentView();
    }

    @Override
    public void showSearchResults() {
        // Both visibility changes happen before showContentView, so the content slot appears with
        // only the list showing.
        mEmptyResultsConstraintGroup.setVisibility(View.GONE);
        mRecyclerViewSearchResults.setVisibility(View.VISIBLE);
        showContentView();
    }

    @Override
    public void showEmptyResults() {
        mRecyclerViewSearchResults.setVisibility(View.GONE);
        mEmptyResultsConstraintGroup.setVisibility(View.VISIBLE);
        showContentView();
    }

    @Override
    public void onBuyClicked(Product product) {
        listener.onProductBuy(product);
    }

    @Override
    public void onProductClicked(Product product) {
        // The tap is tracked with the product id under the PRODUCT key before the activity opens
        // the product.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PRODUCT);
        AnalyticsEvent.EventKey productKey = AnalyticsEvent.EventKey.PRODUCT;
        String productId = product.id;
        event.attributes.put(productKey.key, productId);
        trackEvent(event);

        listener.onProductOpened(product);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.SHOP_SEARCH;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_negosyo_shop_search_results,
                container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The loading slot uses the recent-search layout, and the error slot below uses the
        // no-recent-search layout.
        return inflater.inflate(R.layout.view_shop_search_recent_search,
                container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_shop_search_no_recent_search,
                container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;
        // Required for onCreateOptionsMenu to run; the search view, the query stream and the retry
        // actions all depend on it.
        setHasOptionsMenu(true);
        // The host activity must implement ShopSearchCallbacks, or this cast throws
        // ClassCastException.
        listener = (NegosyoShopSearchFragment.ShopSearchCallbacks) getActivity();

        // Resolve the presenter's dependencies from the activity component
        AppComponent.KycActivityComponent component =
                (AppComponent.KycActivityComponent) ComponentProvider.getInstance()
                        .getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // The presenter is built by hand from app-component providers and attached before any view
        // exists; the adapter appears only in onViewCreated, so view calls that touch it must come
        // after that.
        NegosyoShopSearchPresenterImpl shopSearchPresenter =
                new NegosyoShopSearchPresenterImpl(accountRepository, appConfig, errorSubject);
        Preconditions.checkNotNull(shopSearchPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        presenter = shopSearchPresenter;
        shopSearchPresenter.attachView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_product_shop_search, menu);
        MenuItem menuItem = menu.findItem(R.id.item_search);
        // Expanding at once shows the search field open instead of collapsed to an icon.
        menuItem.expandActionView();
        searchView = (SearchView) menuItem.getActionView();
        if (savedQuery != null) {
            // Passing true submits the restored query as well as filling the field.
            searchView.setQuery(savedQuery, true);
        }

        // Tracked on every menu build, so a rebuilt menu tracks APPEAR again.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        trackEvent(event);

        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing hides the item and tells the activity that search is closed;
                // returning true lets the collapse go ahead.
                menuItem.setVisible(false);
                listener.onSearchClosed();
                return true;
            }
        });

        // Search after the query text has settled for two seconds
        if (searchDisposable != null) {
            // Disposing the old subscription first stops a rebuilt menu from leaving two streams
            // that both call the presenter.
            searchDisposable.dispose();
        }
        // debounce passes a value only after two seconds with no newer one, distinctUntilChanged
        // drops a value equal to the one before it, and observeOn moves delivery to the main
        // thread because debounce emits on a computation scheduler; if a, ab and abc arrive less
        // than two seconds apart, only abc reaches searchProducts.
        searchDisposable = new e.g.b.b.a(searchView)
                .debounce(2L, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CharSequence charSequence) -> presenter.searchProducts(String.valueOf(charSequence)),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        // Returning true consumes clicks on the search item.
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        // The adapter is created only here, so calls such as hideLoadingMore or
        // isSearchResultsEmpty before onViewCreated would find it null.
        adapter = new NegosyoShopSearchAdapter(getActivity(), this);

        mRecyclerViewSearchResults.setLayoutManager(layoutManager);
        mRecyclerViewSearchResults.setAdapter(adapter);
        mRecyclerViewSearchResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // assuming that scrolling down
                if (dy > 0) {
                    // if we have not been stopped yet
                    if (!isScrollIdle) {
                        // Fires when the last adapter position is on screen; with 20 rows that is
                        // position 19. The check runs on each downward scroll event while the list
                        // is moving, so loadNextPage may be called on several events in a row
                        // while row 19 stays visible.
                        if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                            presenter.loadNextPage();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Dragging and settling both clear the flag; only the idle state sets it.
                isScrollIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });

        // Shows the content slot straight away, before any search has run.
        showContentView();
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // Disposing before detaching means no debounced query reaches the presenter after it loses
        // its view.
        presenter.detachView();
        super.onDestroy();
        // The field is static and shared by all instances, so clearing it stops a later instance
        // from restoring a query from this destroyed one.
        savedQuery = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResumed is inherited from BaseView, which ShopSearchCallbacks extends.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // searchView stays null until onCreateOptionsMenu runs; the catch covers a pause
            // before that, and the fallback replaces any query kept from an earlier instance.
            savedQuery = searchView.getQuery();
        } catch (Exception e) {
            savedQuery = "";
            Log.e("NegosyoShopSearch", "No query to keep", e);
        }
    }

    /**
     * Contract for the host activity; onCreate casts getActivity() to it.
     */
    public interface ShopSearchCallbacks extends BaseView {
        void onProductOpened(Product product);
        void onSearchClosed();
        void onProductBuy(Product product);
    }
}
