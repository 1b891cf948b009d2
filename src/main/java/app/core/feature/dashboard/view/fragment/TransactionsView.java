package app.core.feature.dashboard.view.fragment;

import android.view.View;

import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;

import app.core.domain.model.ActivityItem;

/**
 * The transaction history list: its rows, the loading, refreshing and paging states, and the
 * errors of each.
 */
public interface TransactionsView {

    void updateTransactions(List<? extends ActivityItem> transactions);

    void showContentView();

    void showLoadingView();

    /** The whole list failed to load: the error view of {@code errorType} with a retry. */
    void showErrorView(int errorType, String message, View.OnClickListener retry);

    /** The backend refused the request: its message in a dialog. */
    void showError(IxmeMexError ixmeMexError);

    /** A refresh or a further page failed while rows show: they stay, with a short note. */
    void showSnackbar(String errorMessage);

    void onRetry();

    void stopRefreshing();

    void showLoadMore();

    void hideLoadMore();

    /** Holds off further pages for a moment, so a failing page is not asked for on every scroll. */
    void showLoadingTemporarily();
}
