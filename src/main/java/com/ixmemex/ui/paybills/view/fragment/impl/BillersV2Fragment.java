/*
 * Shows the billers of one category in a three-column grid and passes the user's choice to the
 * host activity. newInstance stores the category and favorite count as arguments. onCreate builds
 * the presenter from the pay bills component and registers this fragment as its view.
 * onViewCreated wires the RecyclerView and asks the presenter to load billers, which come back
 * through showBillers or one of the error methods. A tap goes from the adapter to
 * onBillerSelected, which tracks it and calls presenter.selectBiller, and openBiller and
 * openFavorite hand results to the activity, which must implement Listener.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.main.feature.paybills.di.PayBillsModule;
import app.main.feature.paybills.presenter.BillersPresenter;
import app.main.feature.paybills.presenter.impl.BillersPresenterImpl;
import app.main.feature.paybills.view.adapter.BillersAdapter;
import app.main.feature.paybills.view.fragment.BillersView;
import app.main.feature.paybills.view.fragment.impl.BillersSpanSizeLookup;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.data.repository.BillerRepository;

import java.util.List;

public class BillersV2Fragment extends BaseFragment2 implements BillersView, BillersAdapter.Listener
{
    public BillersPresenter presenter;
    public BillersAdapter adapter;
    public GridLayoutManager layoutManager;

    /**
     * Set by BillersV2Fragment_ViewBinding from the inflated layout, so it is null until the view
     * is bound and becomes null again after unbind.
     */
    @BindView(R.id.billers_list_recycler_view)
    public RecyclerView mRecyclerViewBillersList;

    /**
     * The host activity, cast in onCreate; a host that does not implement Listener fails there
     * with ClassCastException.
     */
    public Listener listener;

    public interface Listener extends BaseView
    {
        void onBillerOpened(@NonNull String id, @NonNull FavoriteCount favoriteCount);

        void onBillerFavorite(@NonNull String billerId, @NonNull FavoriteCount favoriteCount);
    }

    /**
     * onViewCreated reads both values back under these same keys without a null check on
     * getArguments(), so the fragment must be created through this method.
     */
    public static BillersV2Fragment newInstance(@NonNull BillerCategory category,
                                                @NonNull FavoriteCount favoriteCount)
    {
        Bundle args = new Bundle();
        args.putParcelable("biller_category", category);
        args.putParcelable("favorite_count", favoriteCount);

        BillersV2Fragment fragment = new BillersV2Fragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The base fragment gets separate content, error and loading layouts from these three hooks
     * and switches among them, for example through showContentView and showErrorView.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_refresh_header, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_empty_biller, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_loading_biller2, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;

        this.listener = (Listener) getActivity();

        // Inject dependencies from the pay bills component
        AppComponent.PayBillsComponentImpl payBillsComponent =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        // Dependencies are taken straight from the component's providers, and the presenter needs
        // only the biller repository and the error subject.
        analyticsTracker = payBillsComponent.appComponent.analyticsTrackerProvider.get();
        PayBillsModule payBillsModule = payBillsComponent.payBillsModule;
        BillerRepository billersRepository = AppComponent.getBillerRepository(payBillsComponent.appComponent);
        Subject<IxmeMexError> errorSubject = payBillsComponent.appComponent.errorSubjectProvider.get();
        if (payBillsModule == null)
        {
            // A missing module fails with a NullPointerException
            throw null;
        }
        // The presenter is built in onCreate, before any view exists, and attachView(this)
        // registers this fragment as the view it drives.
        BillersPresenterImpl billersPresenter = new BillersPresenterImpl(billersRepository, errorSubject);
        Preconditions.checkNotNull(billersPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = billersPresenter;
        billersPresenter.attachView(this);

        // The adapter receives this fragment as its BillersAdapter.Listener.
        adapter = new BillersAdapter(this);
    }

    @Override
    public void onDestroy()
    {
        // The presenter is released before the base class's own teardown, which pairs it with its
        // creation in onCreate.
        presenter.destroy();

        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Tells the host which fragment is showing each time it resumes.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The grid has three columns, and BillersSpanSizeLookup returns for each position how many
        // of the three columns that item takes.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new BillersSpanSizeLookup(this));

        mRecyclerViewBillersList.setLayoutManager(layoutManager);
        mRecyclerViewBillersList.setAdapter(adapter);

        BillerCategory category = getArguments().getParcelable("biller_category");
        FavoriteCount favoriteCount = getArguments().getParcelable("favorite_count");

        // Loading starts only after the adapter is attached, so the list passed to showBillers is
        // shown by an adapter that is already on screen.
        presenter.loadBillers(category, favoriteCount);
    }

    @Override
    public void onRetry()
    {
        // A retry from the base class goes through reloadContent, while the error-view buttons
        // below call presenter.retry directly.
        reloadContent();
    }

    @Override
    public void setActionBarTitle(@NonNull String title)
    {
        if (getActivity() instanceof AppCompatActivity)
        {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void showBillers(List<Biller> billers)
    {
        adapter.submitList(billers);
    }

    @Override
    public void showNetworkError(@NonNull String message)
    {
        // Network and server errors differ only in the code and message passed to showErrorView.
        // Both buttons switch back to the content view before presenter.retry, so the reload is
        // drawn in the content layout and not over the error layout.
        showErrorView(100, message, v ->
        {
            showContentView();
            presenter.retry();
        });
    }

    @Override
    public void showServerError(@NonNull String message)
    {
        showErrorView(200, message, v ->
        {
            showContentView();
            presenter.retry();
        });
    }

    @Override
    public void onBillerSelected(Biller biller)
    {
        // The analytics event carries the biller's name, but the presenter gets only the id. The
        // event is recorded before selectBiller, so the tap is logged whatever the selection then
        // triggers.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BILLER);
        event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, biller.name());
        onAddPaymentInfo(event);

        presenter.selectBiller(biller.id());
    }

    @Override
    public void openBiller(@NonNull String id, @NonNull FavoriteCount favoriteCount)
    {
        // openBiller and openFavorite pass the id and favorite count on to the host activity
        // unchanged.
        listener.onBillerOpened(id, favoriteCount);
    }

    @Override
    public void openFavorite(@NonNull String billerId, @NonNull FavoriteCount favoriteCount)
    {
        listener.onBillerFavorite(billerId, favoriteCount);
    }
}
