/*
 * Confirms a built bank transfer and sends it, in that order.
 */
package core.app.feature.banktransfer.presenter;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.banktransfer.view.contract.BankTransferConfirmationView;

/** Shows a bank transfer to confirm, and sends it. */
public interface ConfirmationPresenter extends ViewAttachablePresenter<BankTransferConfirmationView> {

    /**
     * Must come first: the implementation stores these for submitTransfer.
     */
    void setTransfer(BankTransfer transfer, Bank bank);

    /**
     * Sends the transfer stored by setTransfer.
     */
    void submitTransfer();
}
