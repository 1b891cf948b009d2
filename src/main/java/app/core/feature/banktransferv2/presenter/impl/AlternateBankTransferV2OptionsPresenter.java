package app.core.feature.banktransferv2.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.core.domain.repository.BankRepository;
import io.reactivex.rxjava3.subjects.Subject;

/** The options presenter of the alternate presenter flag; it loads and shows as the default does. */
public class AlternateBankTransferV2OptionsPresenter extends BankTransferV2OptionsPresenterImpl {

    public AlternateBankTransferV2OptionsPresenter(BankRepository bankRepository, FavoriteRepository favoriteRepository,
                                                   AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        super(bankRepository, favoriteRepository, appConfig, errorSubject);
    }
}
