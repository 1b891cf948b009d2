/*
 * Fills the success dialog from a finished transfer: the recipient, one of two account-type
 * labels, the amount, the fee, the reference, the balance left and the note. Amounts go through
 * the receipt provider's formatter. Every method but attachView needs an attached view, since none
 * checks it for null.
 */
package core.app.features.sendmoney.presenter.impl;

import com.ixmemex.domain.model.Transfer;

import app.core.data.config.AppConfig;
import core.app.domain.usecase.ReceiptTransferProvider;
import core.app.features.sendmoney.presenter.SendMoneySuccessPresenter;
import core.app.features.sendmoney.view.dialog.SendMoneySuccessView;

/**
 * The success dialog: who got how much, the reference and the balance left.
 */
public class SendMoneySuccessPresenterImpl implements SendMoneySuccessPresenter {

    private final AppConfig appConfig;
    /**
     * Used here only to format the amount, the fee and the balance.
     */
    private final ReceiptTransferProvider amounts = new ReceiptTransferProvider();
    /**
     * Set by attachView and null after detach.
     */
    private SendMoneySuccessView view;

    public SendMoneySuccessPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void attachView(SendMoneySuccessView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void setTransfer(Transfer transfer) {
        // With a name this reads as "name (number)"; without one it is the number alone.
        view.setRecipient(transfer.recipientName != null
                ? transfer.recipientName + " (" + transfer.recipient + ")" : transfer.recipient);
        // The constant is compared first, so a null account type falls to label one.
        if (Transfer.ACCOUNT_SMART_MONEY.equals(transfer.accountType)) {
            view.showAccountTypeLabelTwo();
        } else {
            view.showAccountTypeLabelOne();
        }
        view.setAmount(amounts.formatAmount(transfer.amount));
        // A transfer with no fee shows the formatted "0".
        view.setTransferFee(amounts.formatAmount(transfer.fee != null ? transfer.fee : "0"));
        view.setReferenceId(transfer.referenceId);
        view.setUpdatedBalance(amounts.formatAmount(transfer.updatedBalance));
        // A null or empty note hides the message row.
        if (transfer.message != null && !transfer.message.isEmpty()) {
            view.setMessage(transfer.message);
        } else {
            view.hideMessage();
        }
    }

    @Override
    public void onClose() {
        view.closeDialog();
    }
}
