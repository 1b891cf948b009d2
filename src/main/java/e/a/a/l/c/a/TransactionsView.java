package e.a.a.l.c.a;

import com.ixmemex.domain.model.UserActivity;

/**
 * The transaction history screen: it shows either the whole list or, when it was opened for one
 * activity, that activity alone.
 */
public interface TransactionsView {

    void showTransactions();

    /** Shows {@code activity} as the screen's only content, its detail open. */
    void showUserActivityExpanded(UserActivity activity);
}
