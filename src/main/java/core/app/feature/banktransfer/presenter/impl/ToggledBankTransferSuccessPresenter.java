package core.app.feature.banktransfer.presenter.impl;

/**
 * The dialog while the bank transfer flag is on: the recipient's mobile number is only told to
 * the bank, and the dialog does not repeat it.
 */
public class ToggledBankTransferSuccessPresenter extends DefaultBankTransferSuccessPresenter {

    @Override
    protected void showRecipientMobileNumber(String number) {
        view.hideRecipientMobileNumberGroup();
    }
}
