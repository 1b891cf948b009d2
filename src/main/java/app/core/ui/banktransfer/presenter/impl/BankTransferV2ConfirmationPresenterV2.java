package app.core.ui.banktransfer.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import io.reactivex.rxjava3.subjects.Subject;

/** The confirmation presenter of the new bank transfer flag; it sends as the first one does. */
public class BankTransferV2ConfirmationPresenterV2 extends BankTransferV2ConfirmationPresenterImpl {

    public BankTransferV2ConfirmationPresenterV2(BankTransferUseCase bankTransferUseCase, FavoriteUseCase favoriteUseCase,
                                                 AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        super(bankTransferUseCase, favoriteUseCase, appConfig, errorSubject);
    }
}
