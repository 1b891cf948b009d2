package app.core.feature.banktransfer.presenter.impl;

/** The success presenter of the bank transfer flag; it fills and closes as the default does. */
public class FlaggedBankTransferSuccessPresenter extends DefaultBankTransferSuccessPresenter {
}
