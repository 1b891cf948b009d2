package core.app.domain.repository;

import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.domain.model.AutoValue_Amount;
import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.domain.repository.AccountRepository;
import io.reactivex.rxjava3.core.Maybe;

/**
 * The loan the account is pre-approved for, which the backend gives with the account.
 */
public class LoansRepository {

    public final AccountRepository accountRepository;

    public LoansRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    /** The pre-approved loan of the account as last fetched; empty when there is none. */
    public Maybe<WhitelistedLoan> getWhitelistedLoan() {
        return accountRepository.getAccount().flatMapMaybe(account -> {
            AccountResponse.LoanOffer offer = account.loanOffer;
            return offer == null ? Maybe.empty()
                    : Maybe.just(WhitelistedLoan.create(offer.productKey, new AutoValue_Amount(offer.maxAmount, account.currency)));
        });
    }
}
