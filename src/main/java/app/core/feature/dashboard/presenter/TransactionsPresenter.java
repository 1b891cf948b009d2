package app.core.feature.dashboard.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.dashboard.view.fragment.TransactionsView;

/**
 * Loads the transaction history a page at a time, newest first, grouped by day.
 */
public interface TransactionsPresenter extends ViewAttachablePresenter<TransactionsView> {

    /** The list's view is made: shows the rows loaded so far, or loads the first page. */
    void onViewReady();

    /** Loads the first page again, in place of all rows. */
    void refresh();

    /** Loads the next page, if there is one and no page is loading. */
    void loadMore();

    /** While set, no further page is asked for. */
    void setLoading(boolean loading);

    void markActivityRead(String activityId);
}
