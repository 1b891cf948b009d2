package app.core.feature.dashboard.view.fragment.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.ui.dashboard.view.fragment.impl.TransactionsFragment;

/**
 * Asks the transaction history for its next page as the user scrolls near the end of the list,
 * while the history loads pages by itself.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /** How many rows before the end the next page is asked for. */
    private static final int THRESHOLD = 3;

    private final TransactionsFragment fragment;

    public EndlessScrollListener(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || !fragment.mAutoLoadFlag) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - THRESHOLD) {
            fragment.mPresenter.loadMore();
        }
    }
}
