package app.core.features.addmoney.presenter;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.features.addmoney.view.fragment.AddMoneyViaCardReceiptView;

/** Fills a card top-up's receipt; {@code mode} 0 is a successful top-up, 1 a failed one. */
public interface AddMoneyViaCardReceiptPresenter extends ViewAttachablePresenter<AddMoneyViaCardReceiptView> {

    void initialize(int mode, ExecutePullFunds pullFunds);
}
