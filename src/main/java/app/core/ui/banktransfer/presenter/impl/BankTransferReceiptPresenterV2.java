package app.core.ui.banktransfer.presenter.impl;

import app.core.data.repository.FavoriteRepository;

/** The receipt presenter of the new bank transfer flag; it fills the receipt as the first one does. */
public class BankTransferReceiptPresenterV2 extends BankTransferReceiptPresenter {

    public BankTransferReceiptPresenterV2(FavoriteRepository favoriteRepository) {
        super(favoriteRepository);
    }
}
