package core.app.ui.addmoney.presenter;

import com.ixmemex.domain.model.ExecutePullFunds;

/** Fills a bank pull's receipt dialog; {@code mode} is its status (see the impl). */
public interface BankPullFundsReceiptPresenter {

    void loadReceipt(int mode, ExecutePullFunds pullFunds);

    /** The dialog is going: drop it. */
    void destroy();
}
