/*
 * Opens the transaction history on one activity's expanded detail when one was passed in, and on
 * the full list when it is null.
 */
package e.a.a.l.b.t;

import com.ixmemex.domain.model.UserActivity;

import app.core.base.mvp.BasePresenter;
import e.a.a.l.b.TransactionsPresenter;
import e.a.a.l.c.a.TransactionsView;

public class TransactionsPresenterImpl extends BasePresenter<TransactionsView> implements TransactionsPresenter {

    @Override
    public void loadUserActivity(UserActivity userActivity) {
        if (userActivity != null) {
            view.showUserActivityExpanded(userActivity);
        } else {
            view.showTransactions();
        }
    }
}
