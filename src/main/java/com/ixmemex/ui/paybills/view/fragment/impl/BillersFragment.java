/*
 * Shows the billers screen with a toggle between a three-column tile grid and a vertical list, and
 * a search box that filters as the user types. As on the category screen, onCreate builds the
 * presenter from the pay bills component and attaches the fragment as its view. The presenter then
 * calls showBillers, showTilesView or showListView and the navigation methods. Both adapters
 * receive every biller list, so switching mode only swaps the adapter and layout manager on the
 * single RecyclerView. Each switch also ends the current analytics screen and starts one named
 * after the new mode.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.model.BillerViewType;
import app.core.data.repository.BillerRepository;
import core.app.di.component.AppComponent;
import app.core.feature.paybills.presenter.BillersPresenter;
import app.core.feature.paybills.presenter.impl.BillersPresenterImpl;
import app.core.feature.paybills.view.adapter.BillersListAdapter;
import app.core.feature.paybills.view.adapter.BillersTilesAdapter;
import app.core.feature.paybills.view.contract.BillersListener;

import java.util.List;

public class BillersFragment extends BaseFragment2 implements BillersListAdapter.Listener,
        BillersTilesAdapter.Listener, BillersListener
{
    /**
     * Host callbacks, cast from getActivity() in onCreate; a host without this interface fails
     * there with a ClassCastException.
     */
    public interface BillersFragmentListener extends BaseView
    {
        void openCategory(String categoryId);
        void showError(String message);
    }

    public BillersTilesAdapter tilesAdapter;

    public BillersListAdapter listAdapter;

    public BillersPresenter presenter;

    public BillersFragmentListener listener;

    /**
     * Both layout managers are built once in onViewCreated and reused on every toggle; the grid
     * one is also read by its own span lookup.
     */
    public RecyclerView.LayoutManager listLayoutManager;

    public GridLayoutManager tilesLayoutManager;

    /**
     * Null until onCreateOptionsMenu runs, and showTilesView and showListView set its title, so
     * they need the menu to exist first.
     */
    public MenuItem toggleItem;

    @BindView(R.id.fragment_billers_rv_biller_list)
    public RecyclerView mRecyclerViewBillersList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // Starting on the TILES screen matches the grid layout that onViewCreated installs first.
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.TILES);
        setHasOptionsMenu(true);

        this.listener = (BillersFragmentListener) getActivity();

        // Dependencies are taken straight from the pay bills component
        AppComponent.PayBillsComponentImpl component =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        BillerRepository billerRepository = AppComponent.getBillerRepository(component.appComponent);
        // Return values are not used by the presenter
                        Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
        // This presenter takes only the biller repository and the error subject.
        BillersPresenterImpl presenterImpl = new BillersPresenterImpl(billerRepository, errors);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);

        tilesAdapter = new BillersTilesAdapter(this);
        // Both adapters report clicks to this fragment, each through its own callback.
        listAdapter = new BillersListAdapter(this);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_biller_title, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_toolbar, container, false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_billers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        listLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        tilesLayoutManager = new GridLayoutManager(getActivity(), 3);
        // An item row takes one of the three cells, while any other view type spans the full
        // width. For example, one header followed by four items lays out as a full-width header,
        // three items in a row, then one item alone.
        tilesLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position)
            {
                // Only item rows take a single cell; other rows span the whole grid
                int viewType = listAdapter.getItemViewType(position);
                return viewType != BillerViewType.VIEW_TYPE_ITEM.value
                        ? tilesLayoutManager.getSpanCount() : 1;
            }
        });

        // The screen starts in grid mode, and the adapter attached here is also the one the span
        // lookup queries.
        mRecyclerViewBillersList.setLayoutManager(tilesLayoutManager);
        mRecyclerViewBillersList.setAdapter(listAdapter);

        // Called only after the layout manager and adapter are in place, so the first list the
        // presenter submits has somewhere to go.
        presenter.onViewReady();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search_toggle, menu);

        toggleItem = menu.findItem(R.id.menu_toggle);
        // Called after toggleItem is stored so the presenter can safely trigger a mode method that
        // sets its title.
        presenter.onOptionsMenuCreated();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // The list is filtered on every keystroke. Returning false on submit leaves the SearchView
        // to perform its default action.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText)
            {
                presenter.filterBillers(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return false;
            }
        });

        // This tap handler only records a TAP event labelled SEARCH.
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                FragmentActivity activity = getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SEARCH);
                analyticsTracker.track(activity, event);
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.menu_toggle)
        {
            // The presenter decides which mode comes next and answers with showTilesView or
            // showListView.
            presenter.toggleViewMode();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        listener.onFragmentResumed(this);
        // Unlike the category screen, APPEAR is tracked on every resume here.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        trackEvent(event);
    }

    @Override
    public void onDestroy()
    {
        // Detaching before super stops presenter callbacks into a fragment that is being
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDeepLinkConsumed(String categoryId)
    {
        // Tags the screen's analytics event as reached from a deep link. Clearing the intent data
        // then makes later getDeepLinkData calls return null.
        analyticsEvent.attributes.put(
                AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true"
        );
        getActivity().getIntent().setData(null);
    }

    @Override
    public String getDeepLinkData()
    {
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void handleGenericError()
    {
        showGenericError();
    }

    @Override
    public void showErrorMessage(String message)
    {
        listener.showError(message);
    }

    @Override
    public void showConnectionError(String message)
    {
        // Retry shows the loading view again and reloads billers through the presenter.
        showErrorView(100, message, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoadingView();
                presenter.loadBillers();
            }
        });
    }

    @Override
    public void showServerError(String message)
    {
        showErrorView(200, message, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showLoadingView();
                presenter.loadBillers();
            }
        });
    }

    @Override
    public void showBillers(List<Biller> list)
    {
        // Both adapters receive the same list, so whichever one the next toggle shows is already
        // current.
        tilesAdapter.submitList(list);
        listAdapter.submitList(list);
    }

    @Override
    public void showTilesView()
    {
        // The order matters: the screen is ended while it still carries the old name, and only
        // then renamed and restarted.
        analyticsTracker.endScreen(getActivity(), analyticsEvent);
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.TILES);
        analyticsTracker.startScreen(analyticsEvent);

        mRecyclerViewBillersList.setAdapter(listAdapter);
        mRecyclerViewBillersList.setLayoutManager(tilesLayoutManager);

        // The toggle label always offers the mode that is not currently shown.
        toggleItem.setTitle(R.string.billers_switch_change_to_list_label);
    }

    @Override
    public void showListView()
    {
        analyticsTracker.endScreen(getActivity(), analyticsEvent);
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.LIST);
        analyticsTracker.startScreen(analyticsEvent);

        mRecyclerViewBillersList.setAdapter(tilesAdapter);
        mRecyclerViewBillersList.setLayoutManager(listLayoutManager);

        toggleItem.setTitle(R.string.billers_switch_change_to_tiles_label);
    }

    @Override
    public void onBillerListItemClicked(Biller item)
    {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BILLER);
        // The SCREEN attribute records which mode the tap came from, and the event is tracked
        // before the presenter acts on the selection.
        event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, item.id());
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "LIST");
        trackEvent(event);
        presenter.selectBiller(item.id());
    }

    @Override
    public void onBillerTileClicked(Biller item)
    {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BILLER);
        event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, item.id());
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "TILES");
        trackEvent(event);
        // Same as the list click except for the SCREEN value.
        presenter.selectBiller(item.id());
    }

    @Override
    public void navigateToCategory(String categoryId)
    {
        listener.openCategory(categoryId);
    }
}
