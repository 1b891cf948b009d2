package app.core.features.addmoney.presenter;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.features.addmoney.view.fragment.BankPullFundsReceiptView;

/** Fills a bank pull's receipt; {@code mode} 0 is a successful pull, 1 a failed one. */
public interface BankPullFundsReceiptPresenter extends ViewAttachablePresenter<BankPullFundsReceiptView> {

    void initialize(int mode, ExecutePullFunds pullFunds);
}
