/*
 * The presenter drives the list, the empty state, error retries and the paging spinners through
 * these calls.
 */
package app.core.feature.shop.view.contract;

import java.util.List;

import app.core.domain.model.PurchaseHistoryItem;

/** One tab of the shop history, as its presenter sees it. */
public interface PurchaseHistoryPageView {

    void showEmptyView();

    void hideEmptyView();

    void showRecyclerView();

    void hideRecyclerView();

    /**
     * From PurchaseHistoryPagePresenterImpl it receives a fresh copy on each call.
     */
    void updateItems(List<? extends PurchaseHistoryItem> items);

    void hideProgress();

    void reloadItems();

    void hideRefreshing();

    void showErrorWithRetry();

    void showLoadErrorWithRetry();

    void stopLoadingMore();

    void startLoadingMore();

    void setStatus(String theStatus);

    void showRandomEmptyMessage();
}
