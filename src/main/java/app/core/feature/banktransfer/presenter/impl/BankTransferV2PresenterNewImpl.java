package app.core.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.core.domain.usecase.ContactUseCase;
import core.app.domain.usecase.BalanceUseCase;
import core.app.domain.usecase.BankTransferUseCase;
import io.reactivex.rxjava3.subjects.Subject;

/** The form presenter of the new bank transfer flag; it checks and sends on as the first one does. */
public class BankTransferV2PresenterNewImpl extends BankTransferV2PresenterImpl {

    public BankTransferV2PresenterNewImpl(AppConfig appConfig, BalanceUseCase balanceUseCase,
                                          BankTransferUseCase bankTransferUseCase, FavoriteRepository favoriteRepository,
                                          ContactUseCase contactUseCase, Subject<IxmeMexError> errorSubject) {
        super(appConfig, balanceUseCase, bankTransferUseCase, favoriteRepository, contactUseCase, errorSubject);
    }
}
