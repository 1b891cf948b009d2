/*
 * Masks all but the last four characters of the account number on the add-favorite form;
 * everything else comes from the parent.
 */
package app.main.feature.favorite.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.main.data.receipt.ReceiptRepository;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The add-favorite form of the secured flow: it shows only the last four digits of the account.
 */
public class AddFavoritePresenterSecured extends AddFavoritePresenterImpl {

    public AddFavoritePresenterSecured(FavoriteRepository favoriteRepository, ReceiptRepository receiptRepository,
            Subject<IxmeMexError> errors, AppConfig appConfig) {
        super(favoriteRepository, receiptRepository, errors, appConfig);
    }

    @Override
    protected String shown(String accountNumber) {
        // A null number, or one of up to four characters, is shown unchanged; for example, "1234"
        // stays "1234".
        if (accountNumber == null || accountNumber.length() <= 4) {
            return accountNumber;
        }
        // Each leading character becomes an asterisk, so "1234567890" shows as "******7890".
        return accountNumber.substring(0, accountNumber.length() - 4).replaceAll(".", "*")
                + accountNumber.substring(accountNumber.length() - 4);
    }
}
