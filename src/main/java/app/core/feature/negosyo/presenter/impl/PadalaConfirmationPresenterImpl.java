/*
 * Shows a priced padala for the agent to confirm, then sends it. initTransfer keeps the transfer
 * and fills the view with its recipient, account, amount and fee. confirmTransfer sends that kept
 * transfer through bankTransferUseCase. The sending flag allows only one send at a time.
 */
package app.core.feature.negosyo.presenter.impl;

import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaTransfer;

import app.core.base.mvp.BasePresenter;
import app.core.feature.negosyo.presenter.PadalaConfirmationPresenter;
import app.core.feature.negosyo.view.contract.PadalaConfirmationView;
import core.app.domain.usecase.BankTransferUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the priced padala and sends it on the agent's word, once. */
public class PadalaConfirmationPresenterImpl extends BasePresenter<PadalaConfirmationView>
        implements PadalaConfirmationPresenter {

    public final BankTransferUseCase bankTransferUseCase;
    public final Subject<IxmeMexError> errors;
    public PadalaTransfer transfer;
    /**
     * Set when a send starts and cleared only on failure. After a successful send, every further
     * confirm is ignored, while a failed send can be confirmed again.
     */
    private boolean sending;

    public PadalaConfirmationPresenterImpl(BankTransferUseCase bankTransferUseCase, Subject<IxmeMexError> errors) {
        this.bankTransferUseCase = bankTransferUseCase;
        this.errors = errors;
    }

    @Override
    public void initTransfer(PadalaTransfer transfer, PadalaCreateTransfer createTransfer) {
        this.transfer = transfer;
        view.setRecipientName(transfer.recipientName);
        view.setRecipientNumber(transfer.recipientMobileNumber);
        view.setAmount(money(transfer.amount));
        view.setAccountNumber(transfer.accountNumber);
        view.setTransferFee(money(transfer.fee));
    }

    @Override
    public void confirmTransfer() {
        // A confirm that comes before initTransfer has no transfer to send, so it does nothing.
        if (transfer == null || sending) {
            return;
        }
        sending = true;
        addDisposables(bankTransferUseCase.sendPadala(transfer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    // The view may have been detached before the reply came back.
                    if (view != null) {
                        view.onTransferReady(sent);
                    }
                }, throwable -> {
                    sending = false;
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    /**
     * Joins the currency and the amount's display string with one space. For example, a currency
     * of PHP and a display string of 150.00 give PHP 150.00.
     */
    static String money(Amount amount) {
        return amount.currency + " " + amount.toDisplayString();
    }
}
