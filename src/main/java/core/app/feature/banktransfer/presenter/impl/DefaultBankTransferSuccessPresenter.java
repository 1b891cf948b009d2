package core.app.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.BankTransfer;

import app.core.base.mvp.BasePresenter;
import core.app.feature.banktransfer.presenter.BankTransferSuccessPresenter;
import core.app.feature.banktransfer.view.dialog.BankTransferSuccessView;

/** Fills the dialog of a sent bank transfer with what the backend filed. */
public class DefaultBankTransferSuccessPresenter extends BasePresenter<BankTransferSuccessView>
        implements BankTransferSuccessPresenter {

    @Override
    public void bindBankTransfer(BankTransfer bankTransfer) {
        view.showAccountType(bankTransfer.bankName);
        view.showAccountNumber(bankTransfer.accountNumber);
        view.showAccountName(bankTransfer.getAccountName());
        view.showAmount(Amounts.format(bankTransfer.amount));
        view.showTransferFee(Amounts.format(bankTransfer.fee));
        view.showReferenceId(bankTransfer.referenceId);
        view.showPurpose(bankTransfer.purpose);
        showRecipientMobileNumber(bankTransfer.recipientMobileNumber);
    }

    /** The recipient's mobile number, which the dialog leaves out when the form had none. */
    protected void showRecipientMobileNumber(String number) {
        if (number == null || number.isEmpty()) {
            view.hideRecipientMobileNumberGroup();
        } else {
            view.showRecipientMobileNumber(number);
            view.showRecipientMobileNumberGroup();
        }
    }
}
