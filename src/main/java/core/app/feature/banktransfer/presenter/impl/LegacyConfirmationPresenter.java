package core.app.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import io.reactivex.rxjava3.subjects.Subject;

/** The confirmation while the bank transfer flag is off: the transfer goes without the name check. */
public class LegacyConfirmationPresenter extends ConfirmationPresenterImpl {

    public LegacyConfirmationPresenter(BankTransferUseCase bankTransferUseCase, FavoriteUseCase favoriteUseCase,
            AppConfig appConfig, Subject<IxmeMexError> errors) {
        super(bankTransferUseCase, favoriteUseCase, appConfig, errors);
    }

    @Override
    protected boolean checksName() {
        return false;
    }
}
