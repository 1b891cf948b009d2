/*
 * Confirms and sends one bank transfer. setTransfer must run first: it stores the transfer and
 * bank and fills the view; submitTransfer then sends the stored transfer and routes the answer to
 * one of two views. Whether the bank checks names comes from checksName, which subclasses
 * override.
 */
package core.app.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import core.app.feature.banktransfer.presenter.ConfirmationPresenter;
import core.app.feature.banktransfer.view.contract.BankTransferConfirmationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the transfer to confirm and sends it, asking the bank to check the recipient's names
 * against the account holder's first.
 */
public class ConfirmationPresenterImpl extends BasePresenter<BankTransferConfirmationView>
        implements ConfirmationPresenter {

    public final BankTransferUseCase bankTransferUseCase;
    public final FavoriteUseCase favoriteUseCase;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errors;
    /**
     * Set by setTransfer and read by submitTransfer; null before setTransfer.
     */
    public BankTransfer transfer;
    public Bank bank;

    public ConfirmationPresenterImpl(BankTransferUseCase bankTransferUseCase, FavoriteUseCase favoriteUseCase,
            AppConfig appConfig, Subject<IxmeMexError> errors) {
        this.bankTransferUseCase = bankTransferUseCase;
        this.favoriteUseCase = favoriteUseCase;
        this.appConfig = appConfig;
        this.errors = errors;
    }

    @Override
    public void setTransfer(BankTransfer transfer, Bank bank) {
        this.transfer = transfer;
        this.bank = bank;
        // Amounts arrive as strings: "1500.00" shows as "PHP 1,500.00", and a fee of "15" as "PHP
        // 15.00".
        view.showAmount(Amounts.format(transfer.amount));
        view.showTransferFee(Amounts.format(transfer.fee));
        view.showAccountType(bank.fullName());
        view.showAccountNumber(transfer.accountNumber);
        view.showAccountName(transfer.getAccountName());
        view.showPurpose(transfer.purpose);
        // Null and empty both mean no number was entered, and the whole group hides.
        if (transfer.recipientMobileNumber == null || transfer.recipientMobileNumber.isEmpty()) {
            view.hideRecipientMobileNumberGroup();
        } else {
            view.showRecipientMobileNumber(transfer.recipientMobileNumber);
            view.showRecipientMobileNumberGroup();
        }
    }

    @Override
    public void submitTransfer() {
        // checksName() is read when the transfer is sent; the subscription is kept through
        // addDisposables and observed on the main thread, so its callbacks may touch the view.
        addDisposables(bankTransferUseCase.sendBankTransfer(transfer, checksName())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A copMessage means the bank refused on the name check, so the view gets the
                    // transfer as sent with that message; without one the view gets the transfer
                    // from the response, not the local copy.
                    if (response.copMessage != null) {
                        view.showTransferResult(transfer, response.copMessage);
                    } else {
                        view.showTransferDetails(response.transfer);
                    }
                }, error -> view.showError(IxmeMexError.from(error))));
    }

    /** Whether the bank checks the recipient's names before it sends. */
    protected boolean checksName() {
        // Override point: LegacyConfirmationPresenter returns false to send without the name
        // check.
        return true;
    }
}
