/*
 * Fills the received-money success view from one WesternUnionTransaction in a single pass. The
 * MTCN, sender and reference ID go to the view as they are. The amount and the updated balance are
 * first formatted by the presenter's own AddMoneyFormatter.
 */
package core.app.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.base.mvp.BasePresenter;
import core.app.data.service.AddMoneyFormatter;
import core.app.feature.addmoney.presenter.ReceiveMoneySuccessPresenter;
import core.app.feature.addmoney.view.dialog.ReceiveMoneySuccessView;

public class ReceiveMoneySuccessPresenterImpl extends BasePresenter<ReceiveMoneySuccessView>
        implements ReceiveMoneySuccessPresenter {

    public final AddMoneyFormatter formatter = new AddMoneyFormatter();

    @Override
    public void setTransaction(WesternUnionTransaction transaction) {
        view.showMtcn(transaction.mtcn);
        view.showSender(transaction.sender);
        view.showAmount(formatter.formatAmount(transaction.amount));
        view.showReferenceId(transaction.referenceId);
        view.showUpdatedBalance(formatter.formatAmount(transaction.balance));
    }
}
