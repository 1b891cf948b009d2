/*
 * Shows the user's favorites list on top of BaseFragment2's content, loading and error views. A
 * presenter built in onCreate does the loading. It is started once the list and adapter exist, and
 * asked to reload favorites on every onStart. Results come back through updateFavorites, which
 * diffs the new rows against the adapter's current ones, while the loading and error callbacks
 * switch between the three base views. Row actions from FavoritesAdapter and navigation requests
 * go to the host activity through FavoriteNavigator, and deletion goes to the presenter.
 */
package com.ixmemex.ui.favorite.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.main.domain.model.FavoriteRow;
import app.core.data.repository.FavoriteRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import app.main.feature.favorite.presenter.FavoritePresenter;
import app.main.feature.favorite.presenter.impl.FavoritePresenterImpl;
import app.main.feature.favorite.presenter.impl.FavoritePresenterSecured;
import app.main.feature.favorite.view.adapter.FavoritesAdapter;
import app.main.feature.favorite.view.contract.FavoriteView;
import app.main.feature.favorite.view.diff.FavoritesDiffCallback;
import core.app.di.component.AppComponent;

import java.util.List;

public class FavoriteFragment extends BaseFragment2 implements FavoriteView,
        FavoritesAdapter.FavoritesAdapterListener {

    /**
     * Created and attached in onCreate. start is called from onViewCreated and loadFavorites from
     * onStart.
     */
    public FavoritePresenter presenter;

    public AppConfig configuration;

    @BindView(R.id.rv_favorites)
    public RecyclerView mRecyclerViewFavorites;

    public FavoritesAdapter adapter;

    /**
     * The host activity, cast in onCreate, so it must implement FavoriteNavigator.
     */
    public FavoriteNavigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.PayBillsComponentImpl injector =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance()
                        .getPayBillsComponent();

        analyticsTracker = injector.appComponent.analyticsTrackerProvider.get();
        configuration = injector.appComponent.appConfigProvider.get();
        FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(injector.appComponent);
        ReceiptTransferProvider receiptTransferProvider =
                AppComponent.getReceiptTransferProvider(injector.appComponent);
        Subject<IxmeMexError> errors = injector.appComponent.errorSubjectProvider.get();
        AppConfig appConfig = injector.appComponent.appConfigProvider.get();

        // The presenter variant is chosen by a configuration toggle
        FavoritePresenter favoritePresenter;
        if (appConfig.getFeatureFlags().isSecuredFlowEnabled()) {
            favoritePresenter = new FavoritePresenterSecured(favoriteRepository, receiptTransferProvider, errors,
                    appConfig);
        } else {
            favoritePresenter = new FavoritePresenterImpl(favoriteRepository, receiptTransferProvider, errors,
                    appConfig);
        }
        Preconditions.checkNotNull(favoritePresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = favoritePresenter;

        // Throws ClassCastException if the host activity does not implement FavoriteNavigator.
        this.navigator = ((FavoriteNavigator) getActivity());
        this.presenter.attachView(this);
        screenTrackingEnabled = true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The loading state inflates the empty-state layout.
        return inflater.inflate(R.layout.view_empty_state, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_error_state, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment is passed as the adapter's listener, so row actions land in the
        // FavoritesAdapterListener methods below.
        this.adapter = new FavoritesAdapter(this, this.configuration);
        this.mRecyclerViewFavorites.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.mRecyclerViewFavorites.setAdapter(this.adapter);

        // start runs only after the adapter is set, so any rows it pushes into updateFavorites
        // have an adapter to update.
        this.presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.navigator.onFragmentResumed(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads on every onStart, including when the user returns from another screen. In the
        // Fragment lifecycle this follows onViewCreated, so the adapter is ready.
        this.presenter.loadFavorites();
    }

    @Override
    public String getEmptyMessage() {
        return getString(R.string.message_empty_favorite);
    }

    @Override
    public String getEmptyTitle() {
        return getString(R.string.label_favorites_tab);
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_favorites);
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state means switching back to the content view.
        showContentView();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void showNetworkError(String message) {
        // Both error paths show BaseFragment2's error view with a retry action that calls
        // loadFavorites again. They differ only in the first argument: 200 here and 100 in
        // showErrorSnackbar.
        showErrorView(200, message, v -> presenter.loadFavorites());
    }

    @Override
    public void showError(IxmeMexError error) {
        // Unlike the two methods around it, this hands the error to the host with a fixed
        // retrieval-failed message instead of showing the error view.
        navigator.onError(getString(R.string.message_favorite_retrieval_failed),
                error);
    }

    @Override
    public void showErrorSnackbar(String message) {
        showErrorView(100, message, v -> presenter.loadFavorites());
    }

    @Override
    public void onAddFavorite() {
        navigator.onAddFavorite();
    }

    @Override
    public void onEmptyList() {
        navigator.onEmptyList();
    }

    @Override
    public void updateFavorites(List<FavoriteRow> items) {
        FavoritesAdapter adaptor = this.adapter;
        // The callback is given adaptor.items itself, so the diff must be computed before that
        // list is cleared and refilled, and only then dispatched. For example, if
        // FavoritesDiffCallback matches equal rows, old [A, B] and new [B, C] give a removal of A
        // and an insertion of C.
        DiffUtil.DiffResult diffUtilResult = DiffUtil.calculateDiff(
                new FavoritesDiffCallback(adaptor.items, items));
        adaptor.items.clear();
        adaptor.items.addAll(items);
        diffUtilResult.dispatchUpdatesTo(adaptor);
    }

    @Override
    public void onViewFavorite(Favorite favorite) {
        navigator.onViewFavorite(favorite);
    }

    @Override
    public void onEditFavorite(Favorite favorite) {
        navigator.onEditFavorite(favorite);
    }

    public void onDeleteConfirmed(Favorite favorite, AlertDialog dialog, View view) {
        // Deletes through the presenter, then logs a TAP labelled DELETE with the favorite's type.
        // The dialog is dismissed only after both steps.
        presenter.deleteFavorite(favorite);
        AnalyticsEvent event = new AnalyticsEvent();
        event.withAction(AnalyticsEvent.EventAction.TAP);
        trackEvent(event.setLabel(AnalyticsEvent.EventLabel.DELETE)
                .putAttribute(AnalyticsEvent.EventKey.TYPE,
                        favorite.type));
        dialog.dismiss();
    }

    /**
     * Only dismisses the dialog: nothing is deleted or tracked.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public void onTransferFavorite(Favorite favorite) {
        navigator.onTransferFavorite(favorite);
    }

    /**
     * Contract the host activity must implement. Row actions are forwarded to it unchanged, and
     * errors are forwarded with a message.
     */
    public interface FavoriteNavigator extends BaseView {

        void onEditFavorite(Favorite favorite);

        void onViewFavorite(Favorite favorite);

        void onAddFavorite();

        void onError(String message, IxmeMexError error);

        void onTransferFavorite(Favorite favorite);

        void onEmptyList();
    }
}
