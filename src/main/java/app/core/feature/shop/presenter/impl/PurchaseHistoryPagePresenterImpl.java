/*
 * Keeps one status tab's purchase list and paging state, driven by refresh and loadMore and fed by
 * one request at a time held in loading. Each response is merged on the main thread: page 1
 * replaces the list, later pages append, and the response's page and hasMore decide whether
 * loadMore may go on. setStatus must come before refresh, which does nothing without a status.
 */
package app.core.feature.shop.presenter.impl;

import com.ixmemex.data.api.model.ShopPurchasesResponse;
import com.ixmemex.domain.model.ShopPurchaseHistory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.feature.shop.presenter.PurchaseHistoryPagePresenter;
import app.core.feature.shop.view.contract.PurchaseHistoryPageView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Loads one tab of the shop history from the backend, newest first: a refresh starts over at page
 * 1, scrolling to the end adds the next page while there is one; an empty tab says so.
 */
public class PurchaseHistoryPagePresenterImpl extends BasePresenter<PurchaseHistoryPageView>
        implements PurchaseHistoryPagePresenter {

    public final AccountRepository accountRepository;
    public final AppConfig appConfig;

    public String status;
    public final List<ShopPurchaseHistory> purchases = new ArrayList<>();
    /**
     * Last page received; 0 before any response.
     */
    public int page;
    /**
     * False until a response says otherwise, so loadMore before the first page does nothing.
     */
    public boolean hasMore;
    /**
     * Non-null while a request runs; it keeps loadMore from starting a second fetch.
     */
    private Disposable loading;

    public PurchaseHistoryPagePresenterImpl(AccountRepository accountRepository, AppConfig appConfig) {
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
        view.setStatus(status);
    }

    @Override
    public void refresh() {
        if (status == null) {
            return;
        }
        if (loading != null) {
            // A refresh wins over a running page load, which is cancelled before page 1 is asked
            // for.
            loading.dispose();
        }
        // Rows already shown stay until page 1 arrives and replaces them.
        if (purchases.isEmpty()) {
            view.reloadItems();
        }
        load(1);
    }

    @Override
    public void loadMore() {
        if (loading != null || !hasMore) {
            return;
        }
        view.startLoadingMore();
        // E.g. after page 2 arrived with hasMore true, this asks for page 3.
        load(page + 1);
    }

    private void load(int pageToLoad) {
        loading = accountRepository.getPurchaseHistory(status, pageToLoad)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, this::onFailed);
        addDisposables(loading);
    }

    private void onLoaded(ShopPurchasesResponse response) {
        loading = null;
        // Clearing follows the response's page, not the request, so a fresh first page replaces
        // the old rows instead of joining them.
        if (response.page == 1) {
            purchases.clear();
        }
        if (response.purchases != null) {
            purchases.addAll(response.purchases);
        }
        page = response.page;
        hasMore = response.hasMore;
        view.stopLoadingMore();
        view.hideRefreshing();
        view.hideProgress();
        // The view gets a copy, so later appends to purchases do not change a list it already
        // holds.
        view.updateItems(new ArrayList<>(purchases));
        if (purchases.isEmpty()) {
            view.hideRecyclerView();
            view.showRandomEmptyMessage();
            view.showEmptyView();
        } else {
            view.hideEmptyView();
            view.showRecyclerView();
        }
    }

    /**
     * page, hasMore and purchases stay as they were, so a later loadMore asks for the same next
     * page.
     */
    private void onFailed(Throwable error) {
        loading = null;
        view.stopLoadingMore();
        view.hideRefreshing();
        if (error instanceof IOException) {
            view.showErrorWithRetry();
        } else {
            view.showLoadErrorWithRetry();
        }
    }
}
