/*
 * Turns a transfer into the receipt's text. Each amount is shown as its currency and its display
 * form.
 */
package core.app.feature.negosyo.presenter.impl;

import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.PadalaTransfer;

import app.core.base.mvp.BasePresenter;
import core.app.feature.negosyo.presenter.PadalaSuccessPresenter;
import core.app.feature.negosyo.view.dialog.PadalaSuccessView;

/** Fills the sent padala's receipt: reference, amount, fee, the agent's commission and new balance. */
public class PadalaSuccessPresenterImpl extends BasePresenter<PadalaSuccessView> implements PadalaSuccessPresenter {

    @Override
    public void loadTransfer(PadalaTransfer transfer) {
        // A null transfer leaves the receipt as it was.
        if (transfer == null) {
            return;
        }
        view.showReferenceNumber(transfer.reference);
        view.showAmount(money(transfer.amount));
        view.showTransferFee(money(transfer.fee));
        view.showCommission(money(transfer.commission));
        // The balance is the only amount that is checked for null, and without it the balance row
        // is not filled.
        if (transfer.balance != null) {
            view.showBalance(money(transfer.balance));
        }
    }

    private static String money(Amount amount) {
        // Joins the currency and the display string with one space, e.g. currency PHP gives "PHP "
        // followed by toDisplayString().
        return amount.currency + " " + amount.toDisplayString();
    }
}
