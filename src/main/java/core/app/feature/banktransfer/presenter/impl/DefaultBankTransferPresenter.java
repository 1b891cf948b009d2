/*
 * Picks the bank transfer screen's first step: a recipient from getQrRecipient opens the form for
 * that recipient, and null opens the empty form.
 */
package core.app.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.QRBankTransferRecipient;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.banktransfer.presenter.BankTransferPresenter;
import core.app.feature.banktransfer.view.activity.BankTransferView;

/** Opens the bank transfer screen at the form, filled from a QR code when one opened it. */
public class DefaultBankTransferPresenter extends BasePresenter<BankTransferView>
        implements BankTransferPresenter<BankTransferView> {

    /**
     * Not read here; ToggledBankTransferPresenter reads it for the maintenance check.
     */
    public final AppConfig appConfig;

    public DefaultBankTransferPresenter(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadInitialScreen() {
        QRBankTransferRecipient recipient = view.getQrRecipient();
        if (recipient != null) {
            view.showBankTransferForRecipient(recipient);
        } else {
            view.showBankTransfer();
        }
    }
}
