package e.a.a.l.b;

import com.ixmemex.domain.model.UserActivity;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.l.c.a.TransactionsView;

/**
 * Decides what the transaction history screen opens on.
 */
public interface TransactionsPresenter extends ViewAttachablePresenter<TransactionsView> {

    /** Opens on {@code userActivity} when the screen was started for one, else on the list. */
    void loadUserActivity(UserActivity userActivity);
}
