/*
 * Runs the biller search screen of the pay-bills flow. Text typed into a SearchView in the options
 * menu is debounced and filtered, then passed to presenter.searchBillers. The presenter answers
 * through the PayBillsSearchView methods: it switches between list and grid layouts, pushes biller
 * lists into both adapters, and shows loading, error, empty or result states. onCreate builds the
 * presenter and both adapters, so onViewCreated and the menu callbacks depend on it having run
 * first. Biller taps are tracked and sent to the presenter, while favorite actions go straight to
 * the host activity, and the static lastQuery carries the search text across pause and menu
 * preparation.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import com.ixmemex.R;
import android.util.Log;
import io.reactivex.rxjava3.subjects.Subject;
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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.util.StringUtils;
import app.core.data.repository.BillerRepository;
import app.main.feature.paybills.presenter.BillersSearchPresenter;
import app.main.feature.paybills.presenter.impl.BillersSearchPresenterImpl;
import app.main.feature.paybills.view.adapter.BillerAdapter;
import app.main.feature.paybills.view.adapter.BillerDiffCallback;
import app.main.feature.paybills.view.adapter.BillersAdapter;
import app.main.feature.paybills.view.adapter.CategoryAdapter;
import app.main.feature.paybills.view.adapter.FavoritesAdapter;
import app.main.feature.paybills.view.screen.PayBillsSearchView;
import app.main.feature.paybills.view.screen.listener.SearchQueryListener;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;


import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayBillsSearchFragment extends BaseFragment2
        implements PayBillsSearchView, FavoritesAdapter.Listener,
        BillerAdapter.Listener, CategoryAdapter.Listener {


    /**
     * Callbacks the hosting activity provides; onCreate casts getActivity() to this type, so an
     * activity that does not implement it makes onCreate throw ClassCastException.
     */
    public interface SearchHost extends BaseView {
        void onSearchCollapsed();

        void onBillerFavorite(String billerId, FavoriteCount favoriteCount);

        void onBillerOpened(String billerId, FavoriteCount favoriteCount);
    }

    public SearchHost mHost;

    public BillersSearchPresenter presenter;

    @BindView(R.id.search_results_recycler_view)
    public RecyclerView mRecyclerViewSearchResults;
    @BindView(R.id.search_empty_group)
    public Group mEmptyGroup;

    /**
     * onPrepareOptionsMenu clears this before adding, so it holds at most the current query
     * subscription; once disposed in onDestroy, a CompositeDisposable disposes anything added
     * later at once.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();
    public SearchView searchView;
    /**
     * Static, so the value outlives this instance: onPause sets it, onPrepareOptionsMenu replays
     * it into the SearchView, and onDestroy resets it to null.
     */
    public static CharSequence lastQuery;

    public BillerAdapter billerAdapter;
    public CategoryAdapter categoryAdapter;

    /**
     * Both managers are created once in onViewCreated and swapped by showListResults and
     * showGridResults; the grid uses three columns.
     */
    public RecyclerView.LayoutManager listLayoutManager;
    public GridLayoutManager gridLayoutManager;

    /**
     * Stores favoriteCount under "favorite_count", the key onViewCreated reads back, so the value
     * is still there when the framework recreates the fragment from its arguments.
     */
    public static PayBillsSearchFragment newInstance(
            FavoriteCount favoriteCount) {
        Bundle args = new Bundle();
        args.putParcelable("favorite_count", favoriteCount);
        PayBillsSearchFragment fragment = new PayBillsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.PAY_BILLS_SEARCH;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        // The screen starts in list mode with billerAdapter, which onCreate has already built;
        // showGridResults later swaps in categoryAdapter with the grid manager.
        mRecyclerViewSearchResults.setAdapter(billerAdapter);
        mRecyclerViewSearchResults.setLayoutManager(listLayoutManager);

        // When there are no arguments, for example when the fragment is built with the constructor
        // instead of newInstance, the presenter's favorite count is never set.
        if (getArguments() != null) {
            FavoriteCount favoriteCount = getArguments().getParcelable("favorite_count");
            presenter.setFavoriteCount(favoriteCount);
        }
    }

    /**
     * This runs on every menu preparation. Each call expands the search item, sends another APPEAR
     * event and replaces the search subscription in mDisposables.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The item exists only after onCreateOptionsMenu has inflated menu_pay_bills_search; its
        // action view is kept in searchView for the error retry actions and for onPause.
        MenuItem menuItem = menu.findItem(R.id.menu_search_billers);
        searchView = (SearchView) menuItem.getActionView();
        menuItem.expandActionView();

        // Restores the text saved by onPause with submit set to true; an empty string saved after
        // a failure in onPause is also applied here.
        if (lastQuery != null) {
            searchView.setQuery(lastQuery, true);
        }

        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        trackEvent(event);

        // Expansion is always allowed; collapsing hides the item and tells the host, and returning
        // true lets the collapse go ahead.
        menuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                menuItem.setVisible(false);
                mHost.onSearchCollapsed();
                return true;
            }
        });

        // Searches once typing settles and the query has more than two characters.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                searchView.setOnQueryTextListener(new SearchQueryListener(PayBillsSearchFragment.this, emitter));
            }
        })
                .debounce(500L, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(@NonNull String query) throws Exception {
                        return !StringUtils.isEmpty(query)
                                && query.length() > 2;
                    }
                })
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String query) throws Exception {
                        presenter.setSearching(true);
                        presenter.searchBillers(query);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

        // The previous search subscription can no longer receive input, so it is disposed here.
        // The current one is disposed in onDestroy, before the presenter is detached.
        mDisposables.clear();
        mDisposables.add(disposable);
    }

    @Override
    public void showListResults() {
        mRecyclerViewSearchResults.setAdapter(billerAdapter);
        mRecyclerViewSearchResults.setLayoutManager(listLayoutManager);
    }

    @Override
    public void showGridResults() {
        mRecyclerViewSearchResults.setAdapter(categoryAdapter);
        mRecyclerViewSearchResults.setLayoutManager(gridLayoutManager);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_bills_search, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_loading, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_search_error, container, false);
    }

    @Override
    public void onRefresh() {
        showLoadingView();
    }

    @Override
    public void showNetworkError(String message) {
        // The retry action reruns the search with whatever text searchView holds when tapped,
        // without the debounce or the length filter; showServerError below wires the same retry
        // and differs only in the first argument.
        showErrorView(
                100,
                message,
                (view) -> presenter.searchBillers(String.valueOf(searchView.getQuery()))
        );
    }

    @Override
    public void showServerError(String message) {
        showErrorView(
                200,
                message,
                (view -> presenter.searchBillers(String.valueOf(searchView.getQuery())))
        );
    }

    @Override
    public void showEmptyState() {
        // showContentView runs first so the content layout is visible; then the list is hidden and
        // the empty group shown, and showResults below does the reverse swap.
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
    public void submitBillers(List<Biller> billers) {
        // calculateDiff runs at once against the list object the adapter owns, so it must finish
        // before clear() empties that same list. For example, old [A, B] and new [B, C] dispatch a
        // removal of A and an insertion of C.
        DiffUtil.DiffResult billerDiffResult = DiffUtil.calculateDiff(new BillerDiffCallback(billerAdapter.billers, billers));
        billerAdapter.billers.clear();
        billerAdapter.billers.addAll(billers);
        billerDiffResult.dispatchUpdatesTo(billerAdapter);

        // The grid adapter receives the same billers, so switching between list and grid shows the
        // same results without a new search.
        DiffUtil.DiffResult categoryDiffResult = DiffUtil.calculateDiff(new BillerDiffCallback(categoryAdapter.billers, billers));
        categoryAdapter.billers.clear();
        categoryAdapter.billers.addAll(billers);
        categoryDiffResult.dispatchUpdatesTo(categoryAdapter);
    }

    @Override
    public void onDestroy() {
        // Disposing stops the query pipeline from calling the presenter after detachView;
        // lastQuery is reset afterwards, so the next instance of the screen starts with no saved
        // text.
        mDisposables.dispose();
        presenter.detachView();
        super.onDestroy();
        lastQuery = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu and
        // onPrepareOptionsMenu, and the search pipeline is built in the second of these.
        screenTrackingEnabled = true;
        setHasOptionsMenu(true);
        mHost = (SearchHost) getActivity();

        // Dependency injection for this screen.
        AppComponent.PayBillsComponentImpl component =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        // Builds the presenter by hand: the tracker, biller repository and error subject come from
        // the app component. attachView is called here and detachView in onDestroy, so the
        // presenter holds this fragment for its whole lifetime, including while no view exists.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        BillerRepository billerRepository = AppComponent.getBillerRepository(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        BillersSearchPresenterImpl searchPresenter = new BillersSearchPresenterImpl(billerRepository, errorSubject);
        Preconditions.checkNotNull(searchPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = searchPresenter;
        searchPresenter.attachView(this);

        // The adapters are built here, before any view exists, so onViewCreated, showListResults,
        // showGridResults and submitBillers can rely on them.
        billerAdapter = new BillerAdapter(getActivity(), this);
        categoryAdapter = new CategoryAdapter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mHost.onFragmentResumed(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_pay_bills_search, menu);
    }

    @Override
    public void onPause() {
        super.onPause();

        // If the menu was never prepared, searchView is null and getQuery throws; the catch logs
        // the error and saves an empty query instead.
        try {
            lastQuery = searchView.getQuery();
        } catch (Exception e) {
            Log.w("PayBillsSearchFragment", e);
            lastQuery = "";
        }
    }

    /**
     * onBillerTileClick and onBillerListClick differ only in the SCREEN attribute, "TILES" or
     * "LIST"; both record a TAP with the biller id and then ask the presenter to select that
     * biller by id.
     */
    @Override
    public void onBillerTileClick(Biller biller) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BILLER);
        // The cast requires an $$AutoValue_Biller instance, and any other Biller implementation
        // throws ClassCastException here; the event reads the id field, while the presenter call
        // uses biller.id().
        event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, (($$AutoValue_Biller) biller).id);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "TILES");
        trackEvent(event);

        presenter.selectBiller(biller.id());
    }

    @Override
    public void onBillerListClick(Biller biller) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BILLER);
        event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, (($$AutoValue_Biller) biller).id);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "LIST");
        trackEvent(event);

        presenter.selectBiller(biller.id());
    }

    /**
     * Favorite actions skip both the presenter and analytics: pay goes to onBillerOpened and view
     * goes to onBillerFavorite on the host.
     */
    @Override
    public void onFavoritePay(String referenceNumber, FavoriteCount favoriteCount) {
        mHost.onBillerOpened(referenceNumber, favoriteCount);
    }

    @Override
    public void onFavoriteView(String favoriteReferenceNumber, FavoriteCount favoriteCount) {
        mHost.onBillerFavorite(favoriteReferenceNumber, favoriteCount);
    }

}
