package core.app.ui.addmoney.presenter;

import com.ixmemex.domain.model.ExecutePullFunds;

/** Fills a card top-up's receipt dialog; {@code mode} is its status (see the impl). */
public interface AddMoneyViaCardReceiptPresenter {

    void loadReceipt(int mode, ExecutePullFunds pullFunds);

    /** The dialog is going: drop it. */
    void destroy();
}
