package core.app.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.domain.usecase.ContactUseCase;
import core.app.domain.usecase.BalanceUseCase;
import core.app.domain.usecase.BankTransferUseCase;
import io.reactivex.rxjava3.subjects.Subject;

/** The form's presenter while the bank transfer flag is off: the form shows no balance. */
public class LegacyBankTransferPresenter extends BankTransferPresenterImpl {

    public LegacyBankTransferPresenter(ContactUseCase contactUseCase, BalanceUseCase balanceUseCase,
            BankTransferUseCase bankTransferUseCase, Subject<IxmeMexError> errors) {
        super(contactUseCase, balanceUseCase, bankTransferUseCase, errors);
    }

    @Override
    public void refresh() {
        view.hideBalanceContainer();
    }
}
